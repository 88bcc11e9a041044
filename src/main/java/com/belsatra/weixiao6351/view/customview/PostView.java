/*
 * Runs a post composer with title and body fields above a bottom panel that switches between
 * smiley pages, a photo grid, a voice recorder and the soft keyboard. switchMode drives it: each
 * mode sets which panel shows and which of the three toolbar icons is highlighted, then refreshes
 * the photo-count and voice badges and stores the mode in status. initViews must run first, and
 * setFaceView and setVoiceWapper must run before the face or voice modes. voicePath is shared by
 * recording, playback, deletion and saved state, and null or empty means no voice is attached.
 */
package com.belsatra.weixiao6351.view.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.PttAnimator;
import com.belsatra.weixiao6351.controller.media.PttRecorder;
import com.belsatra.weixiao6351.controller.media.RecordCallback;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.view.adapter.PhotoGridAdapter3;

public class PostView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener {
    /**
     * Mode values held in status. STATUS_NONE shows the smiley panel, STATUS_PHOTO the photo grid
     * and STATUS_PTT the voice area. STATUS_OTHER is keyboard typing with the toolbar active.
     * STATUS_NONE2 is keyboard typing with all three toolbar buttons greyed and their click
     * listeners removed.
     */
    private static final int STATUS_NONE = 1;
    private static final int STATUS_PHOTO = 2;
    private static final int STATUS_PTT = 3;
    private static final int STATUS_OTHER = 4;
    private static final int STATUS_NONE2 = 5;

    private final int MSG_110 = 110;
    private final int MSG_111 = 111;
    private final int MSG_112 = 112;

    // 功能控制
    private int status;

    /**
     * Body text field; smiley insertion, synthetic backspace and smiley replacement all act on
     * this field only.
     */
    EditText threadEdit;
    private EditText titleEdit;
    private RelativeLayout mediaLayout;

    private ImageButton faceButton; // 表情按钮

    private ImageButton imageButton; // 图片按钮
    private ImageButton voiceButton; // 语音按钮

    private LinearLayout faceView; // 底部表情布局

    private GridView gridView; // 图片选择布局

    // 语音部分的布局
    ImageView micImage;
    private ImageView hornImage1;
    private TextView pttLengthText;
    private LinearLayout voiceLayout;
    private RelativeLayout deleteMediaLayout;
    TextView timeText;
    Button voiceRecordButton;

    TextView imageCountText;
    TextView voiceFlagText;
    private CheckBox allowReplyBox;
    private ScrollView scrollView;

    Activity activity;
    PhotoGridAdapter3 adapter;
    private ScrollLayout faceScrollLayout;// 表情模板
    private GridView faceGridView;// 表情模板
    // 表情页码指示
    private ImageView faceButton1;
    private ImageView faceButton2;
    private ImageView faceButton3;
    private ImageView faceButton4;
    private ImageView faceButton5;
    /**
     * Path of the current recording, or null when none is attached; showVoiceViews, the voice
     * badge, deletion, playback and saveState all read it.
     */
    String voicePath;
    /**
     * Length in whole seconds read from the file at voicePath each time the voice views are shown.
     */
    private int voiceLength;

    private PttRecorder voiceRecorder;
    private VoicePlayer voicePlayer;
    private PttAnimator mediaStateHandler; //动画播放的类
    Context context;

    /**
     * Both constructors keep the context because string lookups, new smiley page grids and the
     * recorder all need it.
     */
    public PostView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public PostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Hides the record button together with the playback and delete views, so the whole voice area
     * disappears.
     */
    void hideVoiceButton() {
        voiceRecordButton.setVisibility(GONE);
        hideVoiceViews();
    }

    public final void hideGridView() {
        gridView.setVisibility(GONE);
    }

    private void hideVoiceViews() {

        voiceLayout.setVisibility(GONE);
        deleteMediaLayout.setVisibility(GONE);

    }

    //显示语音录制界面
    final void showVoiceViews() {

        // With a recording present, shows playback and delete with the length, for example "5"
        // followed by the time suffix string, and hides the record button; with none, shows only
        // the record button.
        if (!TextUtils.isEmpty(voicePath)) {
            voiceLayout.setVisibility(View.VISIBLE);
            deleteMediaLayout.setVisibility(View.VISIBLE);
            voiceRecordButton.setVisibility(View.GONE);
            voiceLength = VoicePlayer.getAudioSeconds(voicePath);
            pttLengthText.setText(voiceLength + context.getString(R.string.media_ptt_time));
            voiceFlagText.setVisibility(View.VISIBLE);
        } else {
            hideVoiceViews();
            voiceRecordButton.setVisibility(View.VISIBLE);
        }
    }

    final void hideMediaLayout() {
        // mediaLayout is set only in initViews, so before that this is a no-op.
        if (mediaLayout != null && mediaLayout.getVisibility() == View.VISIBLE) {
            mediaLayout.setVisibility(GONE);
        }
    }

    final void hideFaceView() {
        faceView.setVisibility(GONE);
    }

    /**
     * Each flag picks the pressed or normal dot for one of the five page indicators, in order.
     */
    private void setPageIndicator(boolean bool0, boolean bool1, boolean bool2, boolean bool3, boolean bool4) {

        faceButton1.setBackgroundResource(bool0 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
        faceButton2.setBackgroundResource(bool1 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
        faceButton3.setBackgroundResource(bool2 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
        faceButton4.setBackgroundResource(bool3 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
        faceButton5.setBackgroundResource(bool4 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
    }

    //默认的表情选中标志
    final void selectFacePage(int id) {
        // The indicator views are looked up again on each call because they live inside faceView,
        // which is supplied from outside; ids outside 0 to 4 leave every dot as it was.
        faceButton1 = (ImageView) faceView.findViewById(R.id.face_iamge_button1);
        faceButton2 = (ImageView) faceView.findViewById(R.id.face_iamge_button2);
        faceButton3 = (ImageView) faceView.findViewById(R.id.face_iamge_button3);
        faceButton4 = (ImageView) faceView.findViewById(R.id.face_iamge_button4);
        faceButton5 = (ImageView) faceView.findViewById(R.id.face_iamge_button5);

        switch (id) {
            case 0:
                setPageIndicator(true, false, false, false, false);
                break;
            case 1:
                setPageIndicator(false, true, false, false, false);
                break;
            case 2:
                setPageIndicator(false, false, true, false, false);
                break;
            case 3:
                setPageIndicator(false, false, false, true, false);
                break;
            case 4:
                setPageIndicator(false, false, false, false, true);
                break;
            default:
                break;
        }
    }

    //切换键盘的状态，设置按钮的状态
    void switchMode(int mode) {
        // Asking for the current mode does nothing, and the badges are not refreshed either.
        if (mode != status) {
            switch (mode) {
                case STATUS_NONE:
                    gridView.setVisibility(View.GONE);
                    hideSoftInput(activity);
                    threadEdit.setFocusable(true);
                    threadEdit.setFocusableInTouchMode(true);
                    threadEdit.requestFocus();

                    // Entering face mode toggles the panel: if it is still visible it is hidden,
                    // otherwise it is shown.
                    if (faceView.getVisibility() == View.VISIBLE) {
                        hideFaceView();
                    } else {
                        faceView.setVisibility(View.VISIBLE);
                        // The five smiley pages are built only on the first show, as empty
                        // GridViews with 8-pixel spacing; faceGridView ends up pointing at the
                        // last one.
                        if (faceScrollLayout == null) {
                            faceScrollLayout = ((ScrollLayout) faceView.findViewById(R.id.scr));
                            faceScrollLayout.setPageCount(5);
                            if (faceGridView != null) {
                                faceScrollLayout.removeAllViews();
                            }
                            for (int i = 0; i < 5; i++) {
                                faceGridView = new GridView(context);
                                faceGridView.setHorizontalSpacing(8);
                                faceGridView.setVerticalSpacing(8);
                                faceScrollLayout.addView(faceGridView);
                            }
                            selectFacePage(0);
                            faceScrollLayout.setPageListener(new PostViewCallback(PostView.this));

                            // Each listed smiley id that resolves to an ImageView inside faceView
                            // gets the shared smiley click listener; ids that are missing or not
                            // images are skipped.
                            for (int i = 0; i < (SmileyManager.smileyButtonIds.length); i++) {
                                View smileyButton = faceView.findViewById(SmileyManager.smileyButtonIds[i]);
                                if (smileyButton != null && smileyButton instanceof ImageView) {
                                    smileyButton.setOnClickListener(faceButtonClickListener);
                                }
                            }
                        }
                    }
                    hideVoiceButton();
                    faceButton.setBackgroundResource(R.drawable.icon_send_face_blue);
                    imageButton.setBackgroundResource(R.drawable.icon_send_pic_d);
                    voiceButton.setBackgroundResource(R.drawable.icon_send_voice_d);
                    break;
                case STATUS_PHOTO: {
                    gridView.setVisibility(View.VISIBLE);
                    hideVoiceButton();
                    hideFaceView();
                    hideSoftInput(activity);

                    faceButton.setBackgroundResource(R.drawable.icon_send_face_d);
                    imageButton.setBackgroundResource(R.drawable.icon_send_pic_blue);
                    voiceButton.setBackgroundResource(R.drawable.icon_send_voice_d);
                    break;
                }
                case STATUS_PTT: {
                    gridView.setVisibility(View.GONE);
                    showVoiceViews();
                    hideFaceView();
                    faceButton.setBackgroundResource(R.drawable.icon_send_face_d);
                    imageButton.setBackgroundResource(R.drawable.icon_send_pic_d);
                    voiceButton.setBackgroundResource(R.drawable.icon_send_voice_blue);
                    break;
                }
                // Only this mode re-attaches the toolbar click listeners, so leaving STATUS_NONE2,
                // which removes them, needs a pass through here, for example by touching a text
                // field.
                case STATUS_OTHER:
                    showSoftInput(activity);

                    faceButton.setBackgroundResource(R.drawable.icon_send_face_d);
                    imageButton.setBackgroundResource(R.drawable.icon_send_pic_d);
                    voiceButton.setBackgroundResource(R.drawable.icon_send_voice_d);

                    faceButton.setOnClickListener(actionClickListener);
                    imageButton.setOnClickListener(actionClickListener);
                    voiceButton.setOnClickListener(this);
                    hideVoiceButton();
                    hideFaceView();
                    gridView.setVisibility(View.GONE);
                    break;
                // Start mode set by initViews: keyboard requested, toolbar greyed and unclickable.
                case STATUS_NONE2:
                    showSoftInput(activity);

                    faceButton.setBackgroundResource(R.drawable.icon_send_face_un);
                    imageButton.setBackgroundResource(R.drawable.icon_send_pic_un);
                    voiceButton.setBackgroundResource(R.drawable.icon_send_voice_un);

                    faceButton.setOnClickListener(null);
                    imageButton.setOnClickListener(null);
                    voiceButton.setOnClickListener(null);
                    break;
                default:
                    break;
            }
            // After any real mode change the photo badge shows AlbumManager2's count, or is hidden
            // when the album is empty.
            if (!AlbumManager2.isEmpty()) {
                imageCountText.setVisibility(View.VISIBLE);
                imageCountText.setText(String.valueOf(AlbumManager2.getCount()));
            } else {
                imageCountText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(voicePath)) {
                voiceFlagText.setVisibility(View.VISIBLE);
            } else {
                voiceFlagText.setVisibility(View.GONE);
            }

            // Stored last, so the branches above still compare against the previous mode.
            status = mode;
        }

    }

    /**
     * Hides only the panel owned by the current mode, resets all three icons and sets
     * STATUS_OTHER. It neither shows the keyboard nor re-attaches toolbar listeners, so calling it
     * from STATUS_NONE2 leaves the buttons unclickable.
     */
    public final void resetToIdle() {
        switch (status) {
            case STATUS_NONE:
                hideFaceView();
                break;
            case STATUS_PHOTO:
                gridView.setVisibility(View.GONE);
                break;
            case STATUS_PTT:
                hideVoiceButton();
                break;
            default:
                break;
        }
        faceButton.setBackgroundResource(R.drawable.icon_send_face_d);
        imageButton.setBackgroundResource(R.drawable.icon_send_pic_d);
        voiceButton.setBackgroundResource(R.drawable.icon_send_voice_d);
        status = STATUS_OTHER;

    }

    /**
     * Only action 0 does anything: it redraws the photo grid and the count badge. Any exception is
     * logged rather than thrown.
     */
    public final void refreshAdapter(int action) {
        switch (action) {
            case 0:
                try {
                    adapter.notifyDataSetChanged();
                    if (!AlbumManager2.isEmpty()) {
                        imageCountText.setVisibility(View.VISIBLE);
                        imageCountText.setText(String.valueOf(AlbumManager2.getCount()));
                    } else {
                        imageCountText.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    LogUtils.d("Exception", e.toString());
                }
                break;
            default:
                break;
        }
    }

    //软键盘的监听事件
    private OnTouchListener inputTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Touching either text field in any mode except STATUS_OTHER goes through the
                    // STATUS_OTHER branch.
                    if (status != STATUS_OTHER) {
                        switch (v.getId()) {
                            case R.id.et_thread:
                                switchMode(STATUS_OTHER);
                                break;
                            case R.id.et_title:
                                switchMode(STATUS_OTHER);
                                break;

                        }
                    }
                    // The scroll is posted so that it runs after the current touch has been
                    // handled, which lets the view scroll to the bottom once it has laid out
                    // again.
                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                        //大于4.0时滚动到下面
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }

                    break;
            }
            // Returns false so the EditText still gets the touch and handles focus and the cursor
            // itself.
            return false;
        }
    };
    //软键盘和类按钮右边的事件
    private OnClickListener actionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn:
                    // Visibility is read before switchMode because switchMode may hide the panel;
                    // when the panel was showing, the keyboard is brought back.
                    boolean isFace = faceView.getVisibility() == View.VISIBLE;
                    switchMode(STATUS_NONE);
                    if (isFace) {
                        showSoftInput(activity);
                    }

                    break;
                case R.id.btn_class_image:
                    // Same idea for photos: a grid that was already showing means the user is
                    // leaving it, so the keyboard is shown. Otherwise the keyboard and smiley
                    // panel are hidden.
                    boolean isPhoto = gridView.getVisibility() == View.VISIBLE;
                    switchMode(STATUS_PHOTO);
                    if (isPhoto) {
                        showSoftInput(activity);
                    } else {
                        hideSoftInput(activity);
                        hideFaceView();
                    }

                    break;
                default:
                    break;
            }
        }
    };

    // 添加表情图片->退格
    private OnClickListener faceButtonClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Backspace is checked before the smiley lookup and sends one delete to the body
            // field.
            if (id == R.id.btn_face_backspace) {
                deleteLastChar();
                return;
            }
            // Linear search of the clicked id among the smiley ids; a match appends that smiley's
            // text, which inputTextWatcher then sees as an insertion.
            for (int i = 0; i < SmileyManager.smileyButtonIds.length; i++) {
                if (id == SmileyManager.smileyButtonIds[i])

                {
                    threadEdit.append(SmileyManager.getInstance().getSmileyText(id));
                    break;
                }
            }
        }
    };

    // 向正文输入框发送一次退格键
    void deleteLastChar() {
        // Only a key-down is sent; the EditText removes the character before the cursor as a
        // hardware delete key would.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        threadEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    // 图片点击的监听事件
    private AdapterView.OnItemClickListener faceItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The last grid cell never opens the delete dialog; any other position asks before
            // removing that photo.
            if (position != adapter.getCount() - 1) {
                showDeletePhotoDialog(position);
            }
        }
    };

    // 删除图片的确认对话框
    void showDeletePhotoDialog(int position) {
        String message = context.getString(R.string.tip_del_photo);
        String ok = context.getString(R.string.ok);
        String cancel = context.getString(R.string.cancel);
        // The dialog listener gets this view and the position so it can act on the chosen photo
        // once confirmed.
        CustomDialogs.createCommonDialog(context, message, ok, cancel, new DeleteImageDialogListener(this, position)).show();
    }

    private TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            replaceSmileys(text, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    // 新输入的文字前后各多取4个字符，转换其中的表情
    void replaceSmileys(CharSequence text, int start, int before, int count) {
        // Acts only on pure insertions. The scan window is widened by 4 characters on each side
        // and clamped to the text. For example, with length 20, start 10 and count 2 it scans 6 to
        // 16; with start 1 it begins at 0.
        if (before == 0 && count > 0) {
            int end = start + count + 4 > text.length() ? text.length() : start + count + 4;
            int begin = start - 4 > 0 ? start - 4 : 0;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (SmileyManager.getInstance().appendSmileys(text, builder, begin, end) > 0) {
                // Runs only when appendSmileys reports at least one match. setText reports a
                // change with before equal to the old length, which is non-zero here, so the
                // watcher does not run this again. The cursor is then put after the inserted text.
                threadEdit.setText(builder);
                threadEdit.setSelection(start + count);
            }
        }
    }

    /**
     * Acts only when the input method manager reports active. toggleSoftInput flips the keyboard's
     * state, so a call while it is already showing can hide it.
     */
    private static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.isActive()) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    /**
     * Hides the keyboard using the token of the activity's decor view, so whichever field has
     * focus loses the keyboard.
     */
    private static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(activity.getWindow().peekDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Must run after inflation and before any other method, because it looks up every view and
     * creates the recorder, player and animator. isToday keeps the keyboard hidden at start and is
     * passed to the photo adapter.
     */
    public final void initViews(Activity activity, boolean isToday) {
        this.activity = activity;
        // 表情按钮
        faceButton = (ImageButton) findViewById(R.id.btn);
        faceButton.setOnClickListener(actionClickListener);

        threadEdit = (EditText) findViewById(R.id.et_thread);
        titleEdit = (EditText) findViewById(R.id.et_title);
        threadEdit.addTextChangedListener(inputTextWatcher);
        threadEdit.setOnTouchListener(inputTouchListener);
        titleEdit.setOnTouchListener(inputTouchListener);
        gridView = (GridView) findViewById(R.id.gridView);
        if (isToday) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        adapter = new PhotoGridAdapter3(context, isToday, gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new PostViewItemClickListener(this));
        voiceButton = (ImageButton) findViewById(R.id.btn_class_voice);
        voiceButton.setOnClickListener(this);
        // 录音布局
        mediaLayout = (RelativeLayout) findViewById(R.id.inc_media_layout);
        micImage = (ImageView) findViewById(R.id.mic_move);
        hornImage1 = (ImageView) findViewById(R.id.icon_recive_horn_nor);

        voiceLayout = (LinearLayout) findViewById(R.id.rl_voice);
        voiceLayout.setOnClickListener(this);
        pttLengthText = (TextView) findViewById(R.id.tv_ptt_length);
        //语音叉叉
        deleteMediaLayout = (RelativeLayout) findViewById(R.id.rl_delete_media);
        deleteMediaLayout.setOnClickListener(this);
        timeText = (TextView) findViewById(R.id.time_text);

        imageButton = (ImageButton) findViewById(R.id.btn_class_image);
        imageButton.setOnClickListener(actionClickListener);
        imageCountText = (TextView) findViewById(R.id.tv_send_iamge_num);
        voiceFlagText = (TextView) findViewById(R.id.tv_send_voice_flg);
        allowReplyBox = (CheckBox) findViewById(R.id.cb_allowed_reply);
        scrollView = (ScrollView) findViewById(R.id.sv_post);

        voiceRecorder = new PttRecorder(context);
        voicePlayer = new VoicePlayer();
        mediaStateHandler = new PttAnimator();

        // STATUS_NONE2 touches neither faceView nor the record button, so the view can start
        // before setFaceView and setVoiceWapper are called.
        switchMode(STATUS_NONE2);
    }

    /**
     * Saves the voice path and mode under "ptt" and "mStatus"; restoreState reads the same keys.
     */
    public final void saveState(Bundle bundle) {
        bundle.putString("ptt", voicePath);
        bundle.putInt("mStatus", status);
    }

    /**
     * The path is restored first so showVoiceViews in voice mode can find the recording. A saved
     * face mode is not re-entered.
     */
    public final void restoreState(Bundle bundle) {
        voicePath = bundle.getString("ptt");
        int thisStatus = bundle.getInt("mStatus");
        if (thisStatus != STATUS_NONE) {
            switchMode(thisStatus);
        }
    }

    public final View.OnTouchListener getInputTouchListener() {
        return inputTouchListener;
    }

    public final String getVoicePath() {
        return voicePath;
    }

    public final String getThreadText() {
        return threadEdit.getText().toString();
    }

    public final String getTitleText() {
        return titleEdit.getText().toString();
    }

    public final int getStatus() {
        return status;
    }

    public final boolean isAllowReply() {
        return allowReplyBox.isChecked();
    }

    /**
     * Adds the animator to the player; stopMedia removes it again, so the two calls form a pair.
     * It then focuses the active panel. In voice mode the record button gets focus last when it is
     * visible.
     */
    public final void focusCurrentMode() {
        voicePlayer.addListener(mediaStateHandler);
        switch (status) {
            case STATUS_NONE:
                if (faceView != null) {
                    faceView.setFocusable(true);
                    faceView.setFocusableInTouchMode(true);
                    faceView.requestFocus();
                }
                break;
            case STATUS_PHOTO:
                if (gridView != null) {
                    gridView.setFocusable(true);
                    gridView.setFocusableInTouchMode(true);
                    gridView.requestFocus();
                }
                break;
            case STATUS_PTT:
                if (voiceLayout != null && voiceLayout.getVisibility() == View.VISIBLE) {
                    voiceLayout.setFocusable(true);
                    voiceLayout.setFocusableInTouchMode(true);
                    voiceLayout.requestFocus();
                }
                if (voiceRecordButton != null && voiceRecordButton.getVisibility() == View.VISIBLE) {
                    voiceRecordButton.setFocusable(true);
                    voiceRecordButton.setFocusableInTouchMode(true);
                    voiceRecordButton.requestFocus();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops playback, ends an unfinished recording with stopAndSend rather than cancel, and
     * detaches both listeners. voiceRecorder is not null-checked, so initViews must have run.
     */
    public final void stopMedia() {
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
        if (voiceRecorder.isRecording()) {
            voiceRecorder.stopAndSend();
        }
        if (voicePlayer != null) {
            voicePlayer.removeListener(mediaStateHandler);
        }
        voiceRecorder.clearListener();
    }

    //点击后播放语音
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_class_voice:
                // Read before switchMode shows or hides the voice views; the keyboard and smiley
                // panel are hidden only when the record button was not already showing.
                boolean isVoice = voiceRecordButton.getVisibility() == VISIBLE;
                switchMode(STATUS_PTT);
                if (!isVoice) {
                    hideSoftInput(activity);
                    hideFaceView();
                }
                break;
            // Stops playback, deletes the file, clears the path, then showVoiceViews finds no path
            // and shows the record button again.
            case R.id.rl_delete_media:
                hideVoiceViews();
                if (voicePlayer.isPlaying()) {
                    voicePlayer.stop();
                }

                StorageFileUtils.deleteFile(voicePath);
                voiceFlagText.setVisibility(View.GONE);
                voicePath = null;
                showVoiceViews();
                break;
            case R.id.rl_voice:
                if (voicePlayer.isPlaying()) {
                    voicePlayer.stop();
                } else {
                    // Starts playback of the current recording, passing the horn image so the
                    // player can animate it.
                    voicePlayer.play(voicePath, false, hornImage1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            // A long press creates a new temp path, points voicePath at it before recording
            // starts, and keeps the screen on until ACTION_UP clears the flag. recordListener
            // receives the recorder's callbacks.
            case R.id.btn_media_voice:
                mediaLayout.setVisibility(View.VISIBLE);
                voiceRecorder.setListener(recordListener);
                voicePath = StorageFileUtils.createTempPath();
                voiceRecorder.start(voicePath);
                voiceRecordButton.setText(R.string.media_record_up_over);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持屏幕常亮
                LogUtils.d("owen", "[ start record ]");
                break;
        }

        // Returning false keeps the long click from being marked consumed.
        return false;
    }

    Handler voiceHandler = new PostViewVoiceHandler(this);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.btn_media_voice:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // A negative y means the finger is above the button's top edge, where
                        // releasing cancels instead of sending.
                        if (event.getY() < 0) {
                            voiceRecordButton.setText("手指松开取消录音");
                        } else {
                            voiceRecordButton.setText(R.string.media_record_up_over);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, above the edge cancels and anywhere else stops and sends.
                        // Either way the recorder listener is cleared and the recording overlay is
                        // hidden.
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        if (event.getY() < 0) {
                            voiceRecorder.cancel();
                        } else {
                            voiceRecorder.stopAndSend();
                        }
                        voiceRecorder.clearListener();

                        hideMediaLayout();
                        LogUtils.d("owen", "[ stop record ]");
                        voiceRecordButton.setText(R.string.media_record_press_to_talk);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A system cancel drops the recording and shows a notice, then after 400
                        // ms cancelVoice hides the overlay and deletes the file.
                        voiceRecorder.cancel();
                        voiceRecordButton.setText("录音已取消");
                        cancelHandler.sendEmptyMessageDelayed(0, 400);
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }

        // Returns false so the button still runs its own touch handling, which long-press
        // detection needs.
        return false;
    }

    /**
     * Any message runs cancelVoice; the Handler is bound to the Looper of the thread that
     * constructs this view.
     */
    private Handler cancelHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            cancelVoice();
        }

    };

    // 取消录音：隐藏录音布局并删除录音文件
    private void cancelVoice() {
        // Deletes the file at voicePath and then clears the path, so the voice badge and views no
        // longer show a recording.
        hideMediaLayout();
        StorageFileUtils.deleteFile(voicePath);
        voicePath = null;
        voiceFlagText.setVisibility(View.GONE);
    }

    //显示语音的布局，隐藏语音的按钮
    private RecordCallback recordListener = new PostViewRecordListener(this);

    /**
     * faceView lives outside this layout and must be set before face mode or focusCurrentMode uses
     * it.
     */
    public void setFaceView(LinearLayout faceView) {
        this.faceView = faceView;
    }

    /**
     * Gives the record button this view's touch and long-click handlers; without this call, voice
     * mode and the recording gestures fail.
     */
    public void setVoiceWapper(Button btn) {
        voiceRecordButton = btn;
        voiceRecordButton.setOnTouchListener(this);
        voiceRecordButton.setOnLongClickListener(this);

    }

}
