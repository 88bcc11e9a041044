/*
 * Binds the entries of a ClassCircleEntity to item_class_circle rows: message, time, up to nine
 * photos and a share card. Each bind creates small helpers that hold this adapter.
 * LineCountRunnable2 measures the message and SeeMoreClickListener2 flips its expanded flag; both
 * write into the entry and call notifyDataSetChanged so the row is bound again. Other listeners
 * open the detail page, the image pager or the share page through the context field. Those helpers
 * look entries up by position in circleEntity.list, so replacing or reordering that list makes
 * them reach whichever entry now sits at that position.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ClassCircleEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCirclePicEntity;
import com.belsatra.weixiao6351.view.customview.SmileyManager;

import java.util.ArrayList;

public final class ClassCircleAdapter2 extends BaseAdapter {

	/**
	 * Package-visible so the listeners can read and update its entries; when it is null, no rows
	 * are shown.
	 */
	ClassCircleEntity circleEntity;
	
	Context context;
	
    private LayoutInflater inflater;
    
    public ClassCircleAdapter2(Context context, ClassCircleEntity circleEntity) {
        this.circleEntity = circleEntity;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    
    /**
     * Swaps the data and asks the list to bind every visible row again.
     */
    public void setCircleEntity(ClassCircleEntity circleEntity) {
        this.circleEntity = circleEntity;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (circleEntity == null || circleEntity.list == null)
            return 0;
        return circleEntity.list.size();
    }

    @Override
    public Object getItem(int position) {
        // Listeners reach entries through circleEntity rather than through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassCircleViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_class_circle, null);
            holder = new ClassCircleViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ClassCircleViewHolder) convertView.getTag();
        }
        ClassCircleItemEntity entity = circleEntity.list.get(position);
        if (StringUtils.isEmpty(circleEntity.list.get(position).message)) {
            holder.message.setVisibility(View.GONE);
            holder.seeMore.setVisibility(View.GONE);
        } else {
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setText(circleEntity.list.get(position).message);
            
            SmileyManager.getInstance().applySmileys(holder.message);
            
            // Posted so the line count is read after the new text has been laid out; the runnable
            // stores the count once and triggers a rebind if it is above three.
            holder.message.post(new LineCountRunnable2(this, holder, position));
            holder.seeMore.setOnClickListener(new SeeMoreClickListener2(this, position));
            // The label is reset on each bind and switched to the collapse text below when the
            // entry is expanded.
            holder.seeMore.setText("全文");
            
            // An expanded entry shows up to 1000 lines and the collapse label, whatever its
            // measured count.
            if (circleEntity.list.get(position).seeMore == true) {
                holder.message.setMaxLines(1000);
                holder.seeMore.setVisibility(View.VISIBLE);
                holder.seeMore.setText("收起");
            } else if (circleEntity.list.get(position).lineCount > 3) {
                holder.message.setMaxLines(3);
                holder.seeMore.setVisibility(View.VISIBLE);
            } else {
                // Counts of three or less, and entries not yet measured (count 0), show uncapped
                // text without a toggle; setting 1000 also removes a 3-line cap left on a recycled
                // view.
                if (circleEntity.list.get(position).lineCount <= 3)
                    holder.message.setMaxLines(1000);
                holder.seeMore.setVisibility(View.GONE);
            }
        }
        holder.classLeft.setVisibility(View.GONE);
        holder.userLeft.setVisibility(View.VISIBLE);
        holder.time.setVisibility(View.GONE);
        holder.rightTime.setVisibility(View.VISIBLE);
        // dateline is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic, so
        // 1500 becomes 1500000.
        holder.rightTime.setText(DateUtils.formatTime(entity.dateline*1000L));
        holder.delete.setVisibility(View.GONE);

        // INVISIBLE keeps the space of like and reply; blocked entries switch them to GONE further
        // down.
        holder.like.setVisibility(View.INVISIBLE);
        holder.reply.setVisibility(View.INVISIBLE);

        // Collects full-size URLs for the pager. Four pictures give a 4-element array; a null list
        // leaves count at 0 and the array null.
        ArrayList<ClassCirclePicEntity> picList = entity.pics;
        int count = 0;
        String[] photoUrls = null;
        if (picList != null) {
            count = picList.size(); // total pic count
            photoUrls = new String[count];
            for (int i = 0; i < count; i++)
                photoUrls[i] = picList.get(i).getBigPic();
        }
        // Only nine slots exist. With 12 pictures, slots 0 to 8 show thumbnails while the pager
        // still receives all 12 large URLs.
        for (int i = 0; i < 9; i++) {
            if (i < count) {
                holder.photos[i].setVisibility(View.VISIBLE);
                if (picList != null) {
                    holder.photos[i].setDefaultImageResId(R.drawable.img_school_news);
                    holder.photos[i].setErrorImageResId(R.drawable.img_school_news);
                    holder.photos[i].setImageUrl(picList.get(i).pic, MainApplication.getRequestQueue(), new ClassCirclePhotoListener(this));
                }
                // Each slot passes its own index, so the pager opens on the photo that was tapped.
                holder.photos[i].setOnClickListener(new ImagePagerClickListener(this, photoUrls, i));
            } else
                holder.photos[i].setVisibility(View.GONE);
        }
        holder.likesLayout.setVisibility(View.GONE);
        holder.background.setOnClickListener(new CircleDetailClickListener(this, entity));

        /****** 分享的ui *****/
        if (StringUtils.isEmpty(entity.shareUrl) || entity.isBlock()) {
        	// The share card is hidden when there is no share URL or the entry is blocked.
        	holder.shareLayout.setVisibility(View.GONE);
        } else { 
        	holder.shareLayout.setVisibility(View.VISIBLE);
        	holder.shareText.setText(entity.shareContent);
        	
        	holder.shareImage.setDefaultImageResId(R.drawable.icon_link);
    		holder.shareImage.setErrorImageResId(R.drawable.icon_link);
    		holder.shareImage.setImageUrl(entity.shareSnapshot, MainApplication.getRequestQueue(), new ShareImageListener(this));
    		
    		holder.shareLayout.setOnClickListener(new ShareClickListener2(this, entity));
        } 
        
        holder.background.setBackgroundResource(R.drawable.sel_bg_white_main);
        holder.reply.setBackgroundResource(R.drawable.bg_transparent);
        holder.like.setBackgroundResource(R.drawable.bg_transparent);

        // The first row shows the time icon and keeps the space of its name views with INVISIBLE;
        // the other rows collapse those views.
        if (position == 0) {
            holder.timeIcon.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.INVISIBLE);
            holder.nameLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.timeIcon.setVisibility(View.GONE);
            holder.name.setVisibility(View.GONE);
            holder.nameLayout.setVisibility(View.GONE);
        }
        holder.avatar.setVisibility(View.GONE);
        holder.reply1.setVisibility(View.GONE);
        holder.reply2.setVisibility(View.GONE);
        holder.reply3.setVisibility(View.GONE);
        holder.replyLine1.setVisibility(View.GONE);
        holder.replyLine2.setVisibility(View.GONE);
        holder.seeDetail.setVisibility(View.GONE);

        // A blocked row stays tappable only when its uid equals the stored current user id. Other
        // rows are enabled again explicitly because a recycled view may still be disabled from a
        // blocked row.
        if (entity.isBlock()) {	
        	if (entity.uid == PreferenceStore.getInstance().getUidLong()) {
        		holder.background.setEnabled(true);
        	} else {
        		holder.background.setEnabled(false);
        	}
        	// 被屏蔽时不显示点赞、评论
        	holder.like.setVisibility(View.GONE);
        	holder.reply.setVisibility(View.GONE);
        } else {
        	holder.background.setEnabled(true);
        }
        return convertView;
    }
    
}
