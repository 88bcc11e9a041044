/*
 * Holds references to the child views of one group-message row so the adapter can bind a message
 * without repeated view lookups. The row layout contains an in-side block (ids mostly ending in
 * _in) and an out-side block, and the constructor resolves both sets at once. The unsuffixed
 * fields, such as messageInBubble and nameText, are not filled here; the adapter points them at
 * one side, and the long-click listeners anchor their menu on messageInBubble.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class MessageViewHolder {

    // views of the side (in or out) currently shown, assigned by the adapter
	LinearLayout messageInBubble;
    /**
     * Like messageInBubble, every field from here to voiceLengthText is left null by the
     * constructor, so code reading them must run after the adapter has assigned them.
     */
    TextView nameText;
    LinearLayout textLayout;
    TextView messageText;
    TextView eventText;
    ImageView eventIcon;
    NetworkImageView photoView;
    ImageView photoMaskIcon;
    ImageView shapeMaskIcon;
    ImageView sendFailedIcon;
    ImageView sendSuccessIcon;
    ProgressBar progressCircular;
    ProgressBar imageProgressBar;
	FrameLayout avatarFrame;
	NetworkImageView avatarView;
    ImageView messageInIcon;
    LinearLayout voiceLayout;
    TextView voiceLengthText;
	
	/**
	 * Both side containers sit in every row's layout and are looked up together with the date
	 * header.
	 */
	RelativeLayout messageInLayout;
    RelativeLayout messageOutLayout;
    LinearLayout dateLayout;
    TextView dateText;
    
    // 他人
    LinearLayout messageInBodyLayout;
    /**
     * nameInText has no out-side counterpart; the constructor finds no name view for the out
     * block.
     */
    TextView nameInText;
    LinearLayout textInLayout;
    TextView messageInText;
    
    TextView eventInText;
    ImageView eventInIcon;
    
    /**
     * newVoiceInIcon exists only on the in side; the out block has no matching view.
     */
    ImageView newVoiceInIcon;
    NetworkImageView photoInView;
    
    ImageView photoInMaskIcon;
    ImageView shapeMaskInIcon;
    ImageView sendSuccessInIcon;
    ImageView sendFailedInIcon;
    ProgressBar progressInCircular;
    ProgressBar imageInProgressBar;
	FrameLayout avatarInFrame;
	NetworkImageView avatarInView;
    ImageView hornInIcon;
    LinearLayout voiceInLayout;
    TextView voiceInLengthText;
    
    
    // 己方
    LinearLayout messageBodyLayout;
    /**
     * Out-side views, found in the constructor by ids such as tv_msg, iv_photo and
     * progress_circular.
     */
    LinearLayout textOutLayout;
    TextView messageOutText;
    
    TextView eventOutText;
    ImageView eventOutIcon;
    NetworkImageView photoOutView;
    ImageView photoOutMaskIcon;
    ImageView shapeMaskOutIcon;
    ImageView sendSuccessOutIcon;
    ImageView sendFailedOutIcon;
    ProgressBar progressOutCircular;
    ProgressBar imageOutProgressBar;
	FrameLayout avatarOutFrame;
	NetworkImageView avatarOutView;
    
    ImageView hornOutIcon;
    LinearLayout voiceOutLayout;
    TextView voiceOutLengthText;

	/**
	 * Root of the row as passed to the constructor; every lookup below searches inside it.
	 */
	View rootView;
    
	/**
	 * Each cast must match the view type declared in the layout, otherwise a ClassCastException is
	 * thrown when the holder is built; an id absent from the layout leaves its field null.
	 */
	public MessageViewHolder(View rootView) {
		this.rootView = rootView;
		
		// Row-wide views first, then the two side containers.
		dateText = (TextView) rootView.findViewById(R.id.tv_date);
        dateLayout = (LinearLayout) rootView.findViewById(R.id.ll_date);
        
        messageInLayout = (RelativeLayout) rootView.findViewById(R.id.rl_message_in);
        messageOutLayout = (RelativeLayout) rootView.findViewById(R.id.rl_message_out);
        
        // In block: body, name, text, event marker, new-voice badge, photo with its masks,
        // send-state icons, avatar, progress bars, horn and voice length.
        messageInBodyLayout = (LinearLayout) rootView.findViewById(R.id.ll_msg_body_in);
        nameInText = (TextView) rootView.findViewById(R.id.tv_name_in);
        textInLayout = (LinearLayout) rootView.findViewById(R.id.ll_text_in);
        messageInText = (TextView) rootView.findViewById(R.id.tv_msg_in);
        
        eventInText = (TextView) rootView.findViewById(R.id.tv_msg_event_in);
        eventInIcon = (ImageView) rootView.findViewById(R.id.iv_msg_event_in);
        
        newVoiceInIcon = (ImageView) rootView.findViewById(R.id.iv_amr_new);
        photoInView = (NetworkImageView) rootView.findViewById(R.id.iv_photo_in);
        
        photoInMaskIcon = (ImageView) rootView.findViewById(R.id.iv_photo_masking_in);

        shapeMaskInIcon = (ImageView) rootView.findViewById(R.id.iv_shape_mask_in);
        sendFailedInIcon = (ImageView) rootView.findViewById(R.id.iv_send_failed_in);
        sendSuccessInIcon = (ImageView) rootView.findViewById(R.id.iv_send_success_in);

		avatarInFrame = (FrameLayout) rootView.findViewById(R.id.fl_avatar_in);
        avatarInView = (NetworkImageView) rootView.findViewById(R.id.iv_avatar_in);
        progressInCircular = (ProgressBar) rootView.findViewById(R.id.progress_circular_in);
        imageInProgressBar = (ProgressBar) rootView.findViewById(R.id.pb_msg_img_in);
        hornInIcon = (ImageView) rootView.findViewById(R.id.icon_recive_horn_nor_top_in);
        voiceInLayout = (LinearLayout) rootView.findViewById(R.id.ll_voice_length_in);
        voiceInLengthText = (TextView) rootView.findViewById(R.id.tv_ptt_length_in);

        // The out block mirrors the in block without name or new-voice badge, mostly using the
        // same ids minus _in; ll_text_out and iv_shape_mask_out carry an _out suffix instead.
        messageBodyLayout = (LinearLayout) rootView.findViewById(R.id.ll_msg_body);
        textOutLayout = (LinearLayout) rootView.findViewById(R.id.ll_text_out);
        messageOutText = (TextView) rootView.findViewById(R.id.tv_msg);
        
        eventOutText = (TextView) rootView.findViewById(R.id.tv_msg_event);
        eventOutIcon = (ImageView) rootView.findViewById(R.id.iv_msg_event);

        photoOutView = (NetworkImageView) rootView.findViewById(R.id.iv_photo);
        
        photoOutMaskIcon = (ImageView) rootView.findViewById(R.id.iv_photo_masking);
        
        shapeMaskOutIcon = (ImageView) rootView.findViewById(R.id.iv_shape_mask_out);
        sendFailedOutIcon = (ImageView) rootView.findViewById(R.id.iv_send_failed);
        sendSuccessOutIcon = (ImageView) rootView.findViewById(R.id.iv_send_success);
        
        avatarOutFrame = (FrameLayout) rootView.findViewById(R.id.fl_avatar);
        avatarOutView = (NetworkImageView) rootView.findViewById(R.id.iv_avatar);
        progressOutCircular = (ProgressBar) rootView.findViewById(R.id.progress_circular);
        imageOutProgressBar = (ProgressBar) rootView.findViewById(R.id.pb_msg_img);
        hornOutIcon = (ImageView) rootView.findViewById(R.id.icon_recive_horn_nor_top);
        voiceOutLayout = (LinearLayout) rootView.findViewById(R.id.ll_voice_length);
        voiceOutLengthText = (TextView) rootView.findViewById(R.id.tv_ptt_length);
	}
}
