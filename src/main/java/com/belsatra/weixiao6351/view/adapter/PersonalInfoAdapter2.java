/*
 * Builds a profile list with one row per entry of the contact_info_list string array, filling
 * values from the account that AppNavigator.buildAccountEntity returns on each bind. For every
 * row, getView first restores a default visibility for each child view, then applies three passes
 * in order: content by position, group decoration by position, and finally role rules from
 * AppNavigator.isTeacherRole. Later passes overwrite earlier ones, so the order decides what is
 * shown. The user type from PreferenceStore changes the label and arrow of the name row.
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
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.AccountEntity;

public final class PersonalInfoAdapter2 extends BaseAdapter {

    private boolean withAvatar;
    private LayoutInflater inflater = null; // 使用此引用生成布局View对象
    private Context context;
    /**
     * Row labels; their count is the row count, and positions 0 to 11 each have their own branch
     * in getView.
     */
    private String[] labels;

    public PersonalInfoAdapter2(boolean withAvatar, Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.withAvatar = withAvatar;
        // Labels are read once here, so the row count stays fixed for the adapter's lifetime.
        labels = context.getResources().getStringArray(R.array.contact_info_list);
    }

    @Override
    public final int getCount() {
        return labels.length;
    }

    @Override
    public final Object getItem(int position) {
        // Out-of-range positions give null instead of an array index exception.
        return position >= labels.length ? null : labels[position];
    }

    @Override
    public final long getItemId(int id) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup) {

        PersonalInfoViewHolder _ViewHolder;
        if (convertView == null) {
            _ViewHolder = new PersonalInfoViewHolder(this);
            convertView = inflater.inflate(R.layout.item_personal_info, null);

            _ViewHolder.topRow = (LinearLayout) convertView.findViewById(R.id.ll_top);
            _ViewHolder.background = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            _ViewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            _ViewHolder.valueView = (TextView) convertView.findViewById(R.id.tv_value);
            _ViewHolder.avatar = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
            _ViewHolder.introView = (TextView) convertView.findViewById(R.id.tv_intro);
            _ViewHolder.arrow = (ImageView) convertView.findViewById(R.id.iv_right);
            _ViewHolder.divider = (LinearLayout) convertView.findViewById(R.id.ll_line);
            _ViewHolder.bottomRow = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            _ViewHolder.newBadge = (ImageView) convertView.findViewById(R.id.iv_new);
            convertView.setTag(_ViewHolder);
        } else {
            _ViewHolder = (PersonalInfoViewHolder) convertView.getTag();
        }

        // The account is rebuilt on every bind, so each row shows the values current when it is
        // drawn, not when the adapter was made.
        AccountEntity accountEntity = AppNavigator.buildAccountEntity();

        // Reset every toggled view to its default first; rows are recycled, so without this a view
        // last used as position 0 would keep its avatar and top spacer in another position.
        _ViewHolder.topRow.setVisibility(View.GONE);
        _ViewHolder.background.setVisibility(View.VISIBLE);
        _ViewHolder.arrow.setVisibility(View.VISIBLE);
        _ViewHolder.avatar.setVisibility(View.GONE);
        _ViewHolder.valueView.setVisibility(View.VISIBLE);
        _ViewHolder.introView.setVisibility(View.GONE);
        _ViewHolder.divider.setVisibility(View.VISIBLE);
        _ViewHolder.bottomRow.setVisibility(View.GONE);
        _ViewHolder.newBadge.setVisibility(View.GONE);

        // Placeholder text for any field that is empty or unset.
        String emptyString = context.getString(R.string.empty);

        _ViewHolder.titleView.setText(labels[position]);
        // Position 0 is the avatar row: the image replaces the value text and is loaded with the
        // default avatar.
        if (position == 0) {
            _ViewHolder.avatar.setVisibility(View.VISIBLE);
            _ViewHolder.valueView.setVisibility(View.GONE);
            AppNavigator.loadDefaultAvatar(_ViewHolder.avatar);
        } else if (position == 1) {
            // User type 6 relabels position 1 as 昵称 in place of the array label; other types keep
            // it.
            if (PreferenceStore.getInstance().getUserType() == 6) {
                _ViewHolder.titleView.setText("昵称");
            }
            _ViewHolder.valueView.setText(accountEntity.realName);
        } else if (position == 2) {
            if (StringUtils.isEmpty(accountEntity.school_job)) {
                _ViewHolder.valueView.setText(emptyString);
            } else {
                _ViewHolder.valueView.setText(accountEntity.school_job);
            }
            // Position 2 drops its divider in this pass; the role pass later may hide the whole
            // row.
            _ViewHolder.divider.setVisibility(View.GONE);
        } else if (position == 3) {
            if (StringUtils.isEmpty(accountEntity.school_course)) {
                _ViewHolder.valueView.setText(emptyString);
            } else {
                _ViewHolder.valueView.setText(accountEntity.school_course);
            }
            _ViewHolder.background.setVisibility(View.VISIBLE);
        } else if (position == 4) {
            if (StringUtils.isEmpty(accountEntity.tel)) {
                _ViewHolder.valueView.setText(emptyString);
            } else {
                _ViewHolder.valueView.setText(accountEntity.tel);
            }
        } else if (position == 5) {
            String qq = accountEntity.qq;
            if (StringUtils.isEmpty(qq)) {
                _ViewHolder.valueView.setText(emptyString);
            } else {
                _ViewHolder.valueView.setText(qq);
            }
        } else if (position == 6) {
            String studentId = accountEntity.studentId;
            if (StringUtils.isEmpty(studentId)) {
                _ViewHolder.valueView.setText(emptyString);
            } else {
                _ViewHolder.valueView.setText(studentId);
            }
        } else if (position == 7) {
            // Only sex value 2 shows 女; every other value, including 0, shows 男.
            if (accountEntity.sex == 2) {
                _ViewHolder.valueView.setText("女");
            } else {
                _ViewHolder.valueView.setText("男");
            }
        } else if (position == 8) {
            int birthday = accountEntity.birthday;
            // A zero birthday counts as unset; otherwise year, month and day are joined with
            // dashes without padding, so 2010, 3 and 5 give 2010-3-5.
            if (birthday != 0) {
                _ViewHolder.valueView.setText(accountEntity.birthyear + "-" + accountEntity.birthmonth + "-" + birthday);
            } else {
                _ViewHolder.valueView.setText(emptyString);
            }
        } else if (position == 9) {
            String province = accountEntity.sheng;
            String city = accountEntity.shi;

            // Province and city combine as follows: both set gives "province city"; only province
            // gives the province, since city is empty in that branch; only city leaves the city;
            // neither falls through to the placeholder.
            if (!StringUtils.isEmpty(province) && !StringUtils.isEmpty(city)) {
                city = province + " " + city;
            } else if (!StringUtils.isEmpty(province)){
                city = StringUtils.isEmpty(city) ? province : "";
            }

            if (StringUtils.isEmpty(city)) {
                _ViewHolder.valueView.setText(emptyString);
            } else {
                _ViewHolder.valueView.setText(city);
            }
        } else if (position == 10) {
            // Same combination as position 9, applied to the address province and city fields.
            String province = accountEntity.sheng_address;
            String city = accountEntity.shi_address;

            if (!StringUtils.isEmpty(province) && !StringUtils.isEmpty(city)) {
                city = province + " " + city;
            } else if (!StringUtils.isEmpty(province)){
                city = StringUtils.isEmpty(city) ? province : "";
            }

            if (StringUtils.isEmpty(city)) {
                _ViewHolder.valueView.setText(emptyString);
            } else {
                _ViewHolder.valueView.setText(city);
            }
        } else if (position == 11) {
            // Position 11 shows the multi-line intro view in place of the value text, with the
            // placeholder when the text is empty.
            _ViewHolder.introView.setVisibility(View.VISIBLE);
            _ViewHolder.valueView.setVisibility(View.GONE);
            String sign = accountEntity.whatsUp;
            if (StringUtils.isEmpty(sign)) {
                _ViewHolder.introView.setText(emptyString);
            } else {
                _ViewHolder.introView.setText(sign);
            }
        }

        // Second pass, group decoration: position 0 gets the top spacer, position 6 is hidden by
        // hiding its background and divider, and positions 5 and 11 end a group with no divider
        // and a bottom spacer.
        if (position == 0) {
            _ViewHolder.topRow.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            // The name row shows no arrow for user types 0 and 6; every other type keeps it.
            if (PreferenceStore.getInstance().getUserType() == 0 || PreferenceStore.getInstance().getUserType() == 6) {
                _ViewHolder.arrow.setVisibility(View.GONE);
            } else {
                _ViewHolder.arrow.setVisibility(View.VISIBLE);
            }
        } else if (position == 6) {
            _ViewHolder.background.setVisibility(View.GONE);
            _ViewHolder.divider.setVisibility(View.GONE);
        } else if (position == 5 || position == 11) {
            _ViewHolder.divider.setVisibility(View.GONE);
            _ViewHolder.bottomRow.setVisibility(View.VISIBLE);
        }

        // 非老师角色隐藏职务、课程两行
        if (AppNavigator.isTeacherRole()) {
            // For teachers, position 3 ends its group, so its divider is hidden and the bottom
            // spacer shown.
            if (position == 3) {
                _ViewHolder.divider.setVisibility(View.GONE);
                _ViewHolder.bottomRow.setVisibility(View.VISIBLE);
            }
        }
 else {
            // For other roles, rows 2 and 3 are hidden by hiding their background and divider;
            // this pass runs last, so it overrides the VISIBLE background set for position 3
            // earlier.
            if (position == 2 || position == 3) {
                _ViewHolder.background.setVisibility(View.GONE);
                _ViewHolder.divider.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
