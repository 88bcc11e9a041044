/*
 * Backs a multi-select list of classes in which index 0 is a header row with a select-all toggle
 * and every later index is a selectable class. getView inflates the header or body layout by view
 * type and attaches click listeners that flip the entities' isSelected flags in place. The body
 * listener then calls syncSelectAll, so the header shows whether every body row is selected.
 * getSelectedClasses reads the same flags back, skipping the header, to build the chosen class
 * list.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.ClassEntity;
import com.belsatra.weixiao6351.model.jentity.MyClassEntity;

import java.util.ArrayList;
import java.util.List;

public final class MultiClassAdapter extends BaseAdapter {

    /**
     * Shared with the click listeners, which iterate over it and change its entities directly; the
     * entity at index 0 stands for the header row.
     */
    List<MyClassEntity> items;

    private LayoutInflater inflater;

    public MultiClassAdapter(List<MyClassEntity> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public ArrayList<ClassEntity> getSelectedClasses() {
        ArrayList<ClassEntity> selectedClasses = new ArrayList<ClassEntity>();
        // A null list gives an empty result rather than failing.
        if (items == null) {
            return selectedClasses;
        }
        int size = items.size();
        // Starting at 1 skips the header entity; each selected body entity is copied into a new
        // ClassEntity built from its tagid and tagname.
        for (int i = 1; i < size; i++) {
            MyClassEntity entity = items.get(i);
            if (entity.isSelected) {
                selectedClasses.add(new ClassEntity(entity.tagid, entity.tagname));
            }
        }
        return selectedClasses;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the list redraws only when
     * something else triggers it.
     */
    public void setItems(List<MyClassEntity> entities) {
        this.items = entities;
    }

    /**
     * Sets the header's flag to true only when no body entity is unselected. For example, three
     * body rows with one unchecked leave the header unchecked, and a list holding only the header
     * makes it selected. Expects items to hold at least the header at index 0.
     */
    public void syncSelectAll() {
        List<MyClassEntity> list = new ArrayList<MyClassEntity>();
        int size = items.size();
        for (int i = 1; i < size; i++) {
            list.add(items.get(i));
        }

        boolean isNotSelectAll = false;
        for (MyClassEntity entity : list) {
            if (entity.isSelected == false) {
                isNotSelectAll = true;
                break;
            }
        }

        items.get(0).isSelected = !isNotSelectAll;

        // Redraws so the header image picks up its new flag.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        int pos = position - 1;
        if (pos >= 0 && pos < items.size()) {
            return items.get(pos);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the list map to -1; 0 is the header type and 1 the body type, matching
        // the two types counted below.
        if (position >= items.size()) {
            return -1;
        } else {
            return position == 0 ? 0 : 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reads the entity straight from items by position, so the header row binds to the entity
        // at index 0.
        MyClassEntity entity = (MyClassEntity) items.get(position);
        switch (getItemViewType(position)) {
            case 0:
                MultiClassTitleHolder titleHolder = null;
                // Reuses the holder stored in a recycled view's tag; the list recycles views per
                // view type, so the cast matches the layout.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.layout_multi_msg_item_title, null);
                    titleHolder = new MultiClassTitleHolder(convertView);
                    convertView.setTag(titleHolder);
                } else {
                    titleHolder = (MultiClassTitleHolder) convertView.getTag();
                }

                titleHolder.titleText.setText("选中的部门可见");

                titleHolder.chooseImage
                        .setBackgroundResource(entity.isSelected ? R.drawable.icon_multi_choose_p : R.drawable.icon_multi_choose_all_d);

                // A new listener is bound on every bind so it refers to the entity now shown in
                // this possibly recycled view.
                titleHolder.chooseLayout.setOnClickListener(new MultiClassTitleClickListener(this, entity, titleHolder));
                break;
            case 1:
                MultiClassBodyHolder bodyHolder = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.layout_multi_msg_item_body, null);
                    bodyHolder = new MultiClassBodyHolder(convertView);
                    convertView.setTag(bodyHolder);
                } else {
                    bodyHolder = (MultiClassBodyHolder) convertView.getTag();
                }

                bodyHolder.nameText.setText(entity.tagname);

                AppNavigator.loadClassAvatar(bodyHolder.avatar, entity.pic);

                bodyHolder.chooseImage.setBackgroundResource(entity.isSelected ? R.drawable.icon_multi_choose_p
                        : R.drawable.icon_multi_choose_d);
                bodyHolder.chooseLayout.setOnClickListener(new MultiClassItemClickListener(this, entity, bodyHolder));
                break;
        }

        return convertView;
    }

}
