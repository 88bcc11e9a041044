/*
 * Shows the items of a teacher's shop as rows of title, discount and price text, reading them
 * directly from the items list of the entity passed in at construction.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.WikiShopTeacherEntity;
import com.belsatra.weixiao6351.model.jentity.WikiShopTeacherItemEntity;

public final class ShopTeacherAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private WikiShopTeacherEntity teacherEntity;

    public ShopTeacherAdapter(Context mContext, WikiShopTeacherEntity entity) {
        inflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.teacherEntity = entity;
    }

    @Override
    public int getCount() {
        // A null entity or item list counts as empty. getView reads items without a check, so it
        // must only be called while both exist.
        return teacherEntity != null && teacherEntity.items != null ? teacherEntity.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return teacherEntity != null && teacherEntity.items != null ? teacherEntity.items.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShopTeacherHolder holder = null;

        // Rows are inflated once and then recycled, with the holder kept in the tag to avoid
        // repeated lookups. All three texts are overwritten on each bind, so no old values carry
        // over into a reused row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wiki_shop_teacher, null);
            holder = new ShopTeacherHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShopTeacherHolder) convertView.getTag();
        }

        WikiShopTeacherItemEntity entity = teacherEntity.items.get(position);
        holder.title.setText(entity.title);
        holder.discount.setText(entity.discount);
        holder.price.setText(entity.price);

        return convertView;
    }

}
