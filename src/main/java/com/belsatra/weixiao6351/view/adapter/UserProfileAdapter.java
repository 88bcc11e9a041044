/*
 * Lists profile fields as rows of title and value, and makes rows with valid mobile numbers
 * tappable. getView builds a UserProfileViewHolder once per inflated view and keeps it in the tag.
 * A mobile field whose value passes RegisterActivity.isValidPhone gets a
 * UserProfileClickListener4, which opens a call-or-copy dialog handled by ContactDialogListener;
 * both listeners reach the context field through this adapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.UserProfileFieldEntity;
import com.belsatra.weixiao6351.view.activity.login.RegisterActivity;

import java.util.List;

public final class UserProfileAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * Kept as passed in; when it is null, getCount returns 0.
     */
    private List<UserProfileFieldEntity> fields;

    /**
     * Package-visible so the listeners can build dialogs and start activities from it.
     */
    Context context;

    public UserProfileAdapter(List<UserProfileFieldEntity> fields, Context context) {
        inflater = LayoutInflater.from(context);
        this.fields = fields;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fields == null ? 0 : fields.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every row, so callers read fields from
        // their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserProfileViewHolder holder = null;
        if (null == convertView) {
            holder = new UserProfileViewHolder();
            convertView = inflater.inflate(R.layout.item_user_details, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.value = (TextView) convertView.findViewById(R.id.tv_message);
            holder.arrow = (ImageView) convertView.findViewById(R.id.iv_right);
            holder.line = (ImageView) convertView.findViewById(R.id.iv_line);

            holder.background = (LinearLayout) convertView.findViewById(R.id.ll_bg);

            convertView.setTag(holder);
        } else {
            holder = (UserProfileViewHolder) convertView.getTag();
        }
        UserProfileFieldEntity entity = fields.get(position);

        holder.title.setText(entity.title);
        holder.value.setText(entity.value);

        // "mobile" is the receiver of equals, so a null type simply fails the test.
        if ("mobile".equals(entity.type) && RegisterActivity.isValidPhone(entity.value)) {
            holder.arrow.setVisibility(View.VISIBLE);

            // A new listener on each bind ties the tap to this position's entity.
            convertView.setOnClickListener(new UserProfileClickListener4(this, entity));
            
            holder.background.setBackgroundResource(R.drawable.sel_bg_gary);
        } else {
            // Clearing matters for recycled views, because a view that once showed a mobile row
            // would otherwise keep its listener for the earlier number.
            convertView.setOnClickListener(null);
            holder.arrow.setVisibility(View.GONE);
            // Resets the background to plain white so the mobile row's selector does not carry
            // over.
            holder.background.setBackgroundColor(context.getResources().getColor(R.color.white_6_ffffff));
        }

        return convertView;
    }

}
