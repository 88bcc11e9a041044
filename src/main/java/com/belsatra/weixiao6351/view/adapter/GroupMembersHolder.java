/*
 * Caches the avatar, the add and remove icons, the remove mark, the blank placeholder and the name
 * of one member cell, and keeps the adapter that created it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class GroupMembersHolder {
    final GroupMembersAdapter owner;
    NetworkImageView avatar;    //图标
    ImageView addIcon;   //邀请
    ImageView removeIcon;  //删除
    ImageView removeMark;
    ImageView blankView;   //占位
    TextView nameView;  //名字

    GroupMembersHolder(GroupMembersAdapter owner) {
        this.owner = owner;
    }
}
