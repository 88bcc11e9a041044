/*
 * Keeps the list of chosen members and shows each only as an avatar. addMember and removeMember
 * edit the list and return the affected index, or -1 when nothing changed. getSelectedUids builds
 * a comma-separated id string from the entries. The list starts empty, and addMember recreates it
 * if it is ever null.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;

import java.util.ArrayList;

public final class SelectedMemberAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ClassMemberEntity> selected = new ArrayList();

    public SelectedMemberAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Removes the first entry with the same uid and returns its former index. Returning right
     * after remove keeps the for-each iterator from moving on over a changed list. Unlike
     * addMember, it does not call notifyDataSetChanged.
     */
    public int removeMember(ClassMemberEntity member) {
        if (selected != null) {
            int index = 0;
            for (ClassMemberEntity existingMember : selected) {
                if (existingMember.uid == member.uid) {
                    selected.remove(index);
                    return index;
                }
                index += 1;
            }
            return -1;
        }
        return -1;
    }

    /**
     * 得到选择的人员uid
     */
    public String getSelectedUids() {
        // Skips null, unselected and disabled entries. For uids 3 and 7 the loop builds "3,7," and
        // the last comma is cut, giving "3,7". If no entry is kept, nothing is cut.
        String uids = "";
        for (ClassMemberEntity member : selected) {
            if (member == null || !member.isSelected || !member.enable) {
                continue;
            }

            uids = uids + member.uid + ",";
        }

        return uids.length() > 0 ? uids.substring(0, uids.length() - 1) : uids;
    }

    public int addMember(ClassMemberEntity member) {
        if (selected == null) {
            selected = new ArrayList();
        }
        int pos = -1;
        // Duplicates are found with contains, which uses the entity's equals. A newly added
        // member's index is the last position.
        if (!selected.contains(member)) {
            selected.add(member);
            notifyDataSetChanged();
            pos = selected.size() - 1;
        }
        return pos;
    }

    @Override
    public int getCount() {
        return selected == null ? 0 : selected.size();
    }

    @Override
    public Object getItem(int position) {
        if (selected == null) {
            return null;
        } else {
            return selected.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectedMemberHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_class_group_member_selected, null);
            holder = new SelectedMemberHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (SelectedMemberHolder) convertView.getTag();
        }
        ClassMemberEntity member = (ClassMemberEntity) getItem(position);
        AppNavigator.loadAvatar(holder.avatar, member.avatar);

        return convertView;
    }

}
