/*
 * Shows a flat contact list in which title entries become header rows and all others become
 * selectable contact rows, each kind with its own recycled layout. Selection is stored on the
 * ContactEntity objects themselves, so it survives scrolling and row reuse, and getSelected only
 * has to scan the list. setData replaces the list and redraws.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.ContactEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts to send to, grouped under title rows (isTitleBar). A tap on a contact row toggles
 * isSelected; getSelected gives the chosen contacts in list order.
 */
public final class ContactSelectAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Never null: it starts empty, setData turns null into an empty list, and the caller's list is
     * kept without copying.
     */
    private List<ContactEntity> contacts = new ArrayList<ContactEntity>();

    public ContactSelectAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<ContactEntity> contacts) {
        this.contacts = contacts != null ? contacts : new ArrayList<ContactEntity>();
        notifyDataSetChanged();
    }

    public List<ContactEntity> getSelected() {
        List<ContactEntity> selected = new ArrayList<ContactEntity>();
        for (ContactEntity contact : contacts) {
            // Title rows are skipped even when flagged as selected.
            if (!contact.isTitleBar && contact.isSelected) {
                selected.add(contact);
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a title and type 1 a contact; with getViewTypeCount at 2, the list only hands
        // back a convertView of the same type, so the holder casts below match.
        return contacts.get(position).isTitleBar ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ContactEntity contact = contacts.get(position);
        if (contact.isTitleBar) {
            MultiClassTitleHolder titleHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_multi_msg_item_title, null);
                titleHolder = new MultiClassTitleHolder(convertView);
                convertView.setTag(titleHolder);
            } else {
                titleHolder = (MultiClassTitleHolder) convertView.getTag();
            }
            titleHolder.titleText.setText(contact.getTitle());
            // Title rows in this list never show the choose control.
            titleHolder.chooseLayout.setVisibility(View.GONE);
        } else {
            final MultiClassBodyHolder bodyHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_multi_msg_item_body, null);
                bodyHolder = new MultiClassBodyHolder(convertView);
                convertView.setTag(bodyHolder);
            } else {
                bodyHolder = (MultiClassBodyHolder) convertView.getTag();
            }
            bodyHolder.nameText.setText(contact.getName());
            AppNavigator.loadAvatar(bodyHolder.avatar, contact.getAvatar());
            // The icon is set from the stored flag, because a recycled row may still show another
            // contact's state.
            bodyHolder.chooseImage.setBackgroundResource(contact.isSelected ? R.drawable.icon_multi_choose_p
                    : R.drawable.icon_multi_choose_d);
            // A new listener on every bind captures this row's contact and holder; it flips the
            // entity's flag and repaints only this icon, without notifyDataSetChanged.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contact.isSelected = !contact.isSelected;
                    bodyHolder.chooseImage.setBackgroundResource(contact.isSelected ? R.drawable.icon_multi_choose_p
                            : R.drawable.icon_multi_choose_d);
                }
            });
        }
        return convertView;
    }
}
