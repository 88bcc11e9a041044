/*
 * Lays out up to nine group member avatars in a grid of three rows of image slots, loading each
 * one from the member's avatar address. setMembers looks up its child views by ID on every call,
 * so the layout's children must already exist. It shows two or three rows depending on the member
 * count, hides unused slots through applyAvatarVisibility, and starts a network load for each slot
 * that has a member. A null list leaves every child as it was.
 */
package com.belsatra.weixiao6351.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.GroupChatMemberEntity;

import java.util.ArrayList;

public class GroupAvatarLayout extends LinearLayout {
    /**
     * Slot views, filled by setMembers in ID order; index i shows members.get(i).
     */
    private NetworkImageView[] avatarViews = new NetworkImageView[9];
    /**
     * Row containers; the third row is shown only for five or more members.
     */
    private LinearLayout[] avatarLayouts = new LinearLayout[3];
    private ArrayList<GroupChatMemberEntity> members;

    public GroupAvatarLayout(Context context) {
        super(context);
    }

    public GroupAvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupAvatarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Slots from start up to to become INVISIBLE, so they keep their place in the grid, and slots
     * from to through 8 become GONE; when start is not below to, the first loop does nothing.
     */
    private void applyAvatarVisibility(int start, int to) {
        for (int i = start; i < to; i++) {
            avatarViews[i].setVisibility(View.INVISIBLE);
        }

        for (int i = to; i < 9; i++) {
            avatarViews[i].setVisibility(View.GONE);
        }
    }

    public void setMembers(ArrayList<GroupChatMemberEntity> members) {
        this.members = members;

        avatarViews[0] = (NetworkImageView) findViewById(R.id.iv_avatar_0);
        avatarViews[1] = (NetworkImageView) findViewById(R.id.iv_avatar_1);
        avatarViews[2] = (NetworkImageView) findViewById(R.id.iv_avatar_2);
        avatarViews[3] = (NetworkImageView) findViewById(R.id.iv_avatar_3);
        avatarViews[4] = (NetworkImageView) findViewById(R.id.iv_avatar_4);
        avatarViews[5] = (NetworkImageView) findViewById(R.id.iv_avatar_5);
        avatarViews[6] = (NetworkImageView) findViewById(R.id.iv_avatar_6);
        avatarViews[7] = (NetworkImageView) findViewById(R.id.iv_avatar_7);
        avatarViews[8] = (NetworkImageView) findViewById(R.id.iv_avatar_8);

        avatarLayouts[0] = (LinearLayout) findViewById(R.id.ll_avatar_0);
        avatarLayouts[1] = (LinearLayout) findViewById(R.id.ll_avatar_1);
        avatarLayouts[2] = (LinearLayout) findViewById(R.id.ll_avatar_2);

        if (this.members != null) {
            int length = members.size();

            // Up to four members fit in two rows; for example, 3 members hide the third row, leave
            // slot 3 invisible and make slots 4 to 8 gone.
            if (length < 5) {
                avatarLayouts[0].setVisibility(View.VISIBLE);
                avatarLayouts[1].setVisibility(View.VISIBLE);
                avatarLayouts[2].setVisibility(View.GONE);
                applyAvatarVisibility(length, 4);
            } else {
                avatarLayouts[0].setVisibility(View.VISIBLE);
                avatarLayouts[1].setVisibility(View.VISIBLE);
                avatarLayouts[2].setVisibility(View.VISIBLE);
                applyAvatarVisibility(length, 9);
            }

            // Only the first nine members are shown; for more than nine, applyAvatarVisibility
            // changes nothing and the extra entries are ignored.
            for (int i = 0; i < 9; i++) {
                if (i < length) {
                    avatarViews[i].setVisibility(View.VISIBLE);
                    NetworkImageView imageView = avatarViews[i];
                    String url = members.get(i).avatar + "&q=gc";
                    // The same group icon shows while the image loads and again if the load fails.
                    imageView.setDefaultImageResId(R.drawable.icon_avatar_group);
                    imageView.setErrorImageResId(R.drawable.icon_avatar_group);
                    //用组件自带的加载方法
                    imageView.setImageUrl(url, MainApplication.getRequestQueue(), null);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
    }
}
