/*
 * Shows all members of a class as one flat list, split into groups, with selection per member and
 * per group. Each position is found by walking data.message in order and skipping null groups,
 * groups with a null list and null members, so getCount, getMemberAt, getGroupAt and the title
 * check in getView must skip the same entries to agree. Selection lives in the isSelected flags of
 * the member entities; the toggle and select methods flip those flags and call
 * notifyDataSetChanged. setData must supply non-null data before any method but getCount runs.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.ClassAllMembersEntity;
import com.belsatra.weixiao6351.model.jentity.ClassGroupMembersEntity;
import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;

public final class ClassMemberSelectAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ClassAllMembersEntity data;
    ResultCallback listener;

    public ClassMemberSelectAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Maps a flat position to a member by counting only non-null members across groups in order;
     * for groups A = [a1, null, a2] and B = [b1], index 2 gives b1. Returns null for an index past
     * the last member.
     */
    private ClassMemberEntity getMemberAt(int index) {
        int i = 0;
        for (ClassGroupMembersEntity group : data.message) {
            if (group == null || group.list == null) {
                continue;
            }

            for (ClassMemberEntity one : group.list) {
                if (one == null) {
                    continue;
                }

                if (i == index) {
                    return one;
                } else {
                    i++;
                }
            }
        }

        return null;
    }

    /**
     * Walks the groups the same way as getMemberAt but returns the group that holds the member at
     * that position, so index 2 in that example gives B.
     */
    final ClassGroupMembersEntity getGroupAt(int index) {
        int j = 0;
        for (ClassGroupMembersEntity one : data.message) {
            if (one == null || one.list == null) {
                continue;
            }

            for (ClassMemberEntity member : one.list) {
                if (member == null) {
                    continue;
                }

                if (j == index) {
                    return one;
                } else {
                    j++;
                }
            }
        }

        return null;
    }

    /**
     * True only if every entry of the row's group is non-null and selected, so an unselected
     * disabled member keeps it false. An empty group list gives true.
     */
    private boolean isGroupAllSelected(int index) {
        boolean flag = true;
        ClassGroupMembersEntity group = getGroupAt(index);
        for (ClassMemberEntity one : group.list) {
            flag = flag && one != null && one.isSelected;
        }

        return flag;
    }

    /**
     * Flips the flag only for an enabled member; a disabled one keeps its state and nothing is
     * redrawn.
     */
    public void toggleMember(int index) {
        ClassMemberEntity member = getMemberAt(index);
        if (member.enable) {
            member.isSelected = !member.isSelected;
            notifyDataSetChanged();
        }
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void setData(ClassAllMembersEntity data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Sets every enabled member to the given state and leaves disabled members as they are.
     */
    public void selectAll(boolean selected) {
        for (ClassGroupMembersEntity group : data.message) {
            if (group == null || group.list == null) {
                continue;
            }

            for (ClassMemberEntity member : group.list) {
                if (member == null || !member.enable) {
                    continue;
                }

                member.isSelected = selected;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public boolean isAllSelected() {
        // Unlike selectAll and getSelectedCount, this also checks disabled members, so one
        // unselected disabled member or any null entry in a list makes it false.
        boolean flag = true;
        for (ClassGroupMembersEntity group : data.message) {
            if (group == null || group.list == null) {
                continue;
            }

            for (ClassMemberEntity member : group.list) {
                flag = flag && member != null && member.isSelected;
            }
        }

        return flag;
    }

    /**
     * Counts only members that are both selected and enabled, so a disabled member whose flag is
     * set is left out.
     */
    public int getSelectedCount() {
        int count = 0;
        for (ClassGroupMembersEntity group : data.message) {
            if (group == null || group.list == null) {
                continue;
            }

            for (ClassMemberEntity member : group.list) {
                if (member == null || !member.isSelected || !member.enable) {
                    continue;
                }

                count += 1;
            }
        }

        return count;
    }

    public void toggleGroup(int index) {
        // Picks the new state before changing anything: a fully selected group is cleared, any
        // other group is selected. A group with an unselected disabled member therefore always
        // resolves to select.
        boolean selected = !isGroupAllSelected(index);
        ClassGroupMembersEntity group = getGroupAt(index);
        for (ClassMemberEntity member : group.list) {
            if (member == null || !member.enable) {
                continue;
            }

            member.isSelected = selected;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 until setData supplies a non-null message list.
        int count = 0;
        if (data != null && data.message != null) {
            for (ClassGroupMembersEntity group : data.message) {
                if (group == null || group.list == null) {
                    continue;
                }

                for (ClassMemberEntity member : group.list) {
                    if (member == null) {
                        continue;
                    }
                    count += 1;
                }
            }
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassMemberHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_class_group_member, null);
            holder = new ClassMemberHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ClassMemberHolder) convertView.getTag();
        }

        ClassMemberEntity member = getMemberAt(position);
        holder.nameText.setText(member.name);
        ClassGroupMembersEntity group = getGroupAt(position);
        holder.titleText.setText(group.role);
        AppNavigator.loadAvatarWithClick(holder.avatar, member.avatar, member.uid);
        if (!member.enable) {
            holder.checkIcon.setBackgroundResource(R.drawable.rb_gander_big_e);
        } else if (member.isSelected) {
            holder.checkIcon.setBackgroundResource(R.drawable.rb_gander_big_p);
        } else {
            holder.checkIcon.setBackgroundResource(R.drawable.rb_gander_big_d);
        }

        // The label and small check icon follow whether this row's whole group is selected,
        // switching between two fixed label strings.
        if (isGroupAllSelected(position)) {
            holder.titleCheckIcon.setBackgroundResource(R.drawable.rb_gander_small_p);
            holder.selectAllText.setText("\u53d6\u6d88\u5168\u90e8");
        } else {
            holder.titleCheckIcon.setBackgroundResource(R.drawable.rb_gander_small_d);
            holder.selectAllText.setText("\u9009\u62e9\u5168\u90e8");
        }

        // the group title is shown only above the first member of each group
        int j = 0;
        boolean showTitle = false;
        outer:
        for (ClassGroupMembersEntity ele : data.message) {
            if (ele == null || ele.list == null) {
                continue;
            }

            // k counts non-null members within the current group, so it is 0 exactly when the
            // position lands on the group's first listed member; null entries before it do not
            // count.
            int k = 0;
            for (ClassMemberEntity existingMember : ele.list) {
                if (existingMember == null) {
                    continue;
                }

                if (j == position) {
                    showTitle = k == 0;
                    break outer;
                } else {
                    j += 1;
                    k += 1;
                }
            }
        }

        if (showTitle) {
            holder.titleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }

        // Listeners are created on every bind so a recycled row acts on its current position and
        // member.
        holder.titleLayout.setOnClickListener(new GroupClickListener(this, position));
        holder.memberLayout.setOnClickListener(new MemberClickListener(this, member, position));

        return convertView;
    }

}
