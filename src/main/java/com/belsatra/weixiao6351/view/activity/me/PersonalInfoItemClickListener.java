/*
 * Turns a tap on a row of the personal info list into the matching editor, chosen only by row
 * position. Most rows start an activity for a result. Avatar, name, job, subject, QQ and student
 * id use request code 1, while phone, gender, both addresses and intro use 0, so the activity's
 * result handling can tell them apart by that code. Row 8 instead builds and shows the activity's
 * date picker. Titles come from activity.contactInfoItems at the same position.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.view.activity.login.ResetPhoneActivity;

final class PersonalInfoItemClickListener implements AdapterView.OnItemClickListener {

    final PersonalInfoActivity activity;

    PersonalInfoItemClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        boolean hasPhone;
        // Row 0 opens SetAvatarActivity tagged with the action "personal_info".
        if (position == 0) {
            Intent intent = new Intent(activity, SetAvatarActivity.class);
            intent.setAction("personal_info");
            activity.startActivityForResult(intent, 1);
        } else if (position == 4) {    // 手机号码
            // The phone row reports 22002 when a phone number is already stored and 22001 when
            // none is. It passes the same flag to ResetPhoneActivity as hasPhone.
            hasPhone = !StringUtils.isEmpty(PreferenceStore.getInstance()
                    .getUserTel());

            if (hasPhone) {
                UsageReporter.getInstance().report(22002);
            } else {
                UsageReporter.getInstance().report(22001);
            }

            Intent intent = new Intent(activity, ResetPhoneActivity.class);
            intent.putExtra("hasPhone", hasPhone);
            activity.startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(activity, EditPersonalInfoTextActivity.class);
            // Every position other than 0 and 4 indexes contactInfoItems before any check, so the
            // array needs an entry for each such position the list can report.
            String titleString = activity.contactInfoItems[position];
            intent.putExtra("title", titleString);

            if (position == 1) {    // 用户真实姓名
                // Name editing opens only when the stored user type is neither 0 nor 6; for those
                // two types the tap does nothing.
                if (PreferenceStore.getInstance().getUserType() != 0 && PreferenceStore.getInstance().getUserType() != 6) {

                    intent.putExtra("field", "name");
                    intent.putExtra("value", activity.account.realName);
                    intent.putExtra("hint", activity.getString(R.string.please_input) + titleString);
                    activity.startActivityForResult(intent, 1);
                }
            } else if (position == 2) {    // 职务
                // Job and subject rows call SettingStore's clear method for that item. They then
                // open their own picker activity instead of the text editor.
                SettingStore.getInstance().clearJobNew();

                Intent intent2 = new Intent(activity, SetJobActivity.class);
                intent2.putExtra("title", titleString);
                activity.startActivityForResult(intent2, 1);
            } else if (position == 3) {    // 任教学科
                SettingStore.getInstance().clearSubjectNew();

                Intent intent2 = new Intent(activity, SetSubjectActivity.class);
                intent2.putExtra("title", titleString);
                activity.startActivityForResult(intent2, 1);
            } else if (position == 5) {    // QQ
                intent.putExtra("field", "qq");
                intent.putExtra("value", activity.account.qq);
                intent.putExtra("hint", "");
                activity.startActivityForResult(intent, 1);
            } else if (position == 6 && !activity.isSelf) {
                intent.putExtra("field", "studentid");
                intent.putExtra("value", activity.account.studentId);
                intent.putExtra("hint", activity.getString(R.string.please_input) + titleString);
                activity.startActivityForResult(intent, 1);
            } else if (position == 7) { // 性别
                Intent intent2 = new Intent(activity, ChooseGenderActivity.class);
                intent2.putExtra("title", activity.contactInfoItems[position]);
                intent2.putExtra("gender", activity.account.sex);
                activity.startActivityForResult(intent2, 0);
            } else if (position == 8) { // 出生年月
                PersonalInfoActivity.createDatePicker(activity);
                activity.datePicker.show();
            } else if (position == 9) { // 地址，type 0
                // Rows 9 and 10 share EditPersonalInfoAddressActivity: type 0 gets sheng and shi,
                // type 1 gets sheng_address and shi_address.
                Intent intent2 = new Intent(activity, EditPersonalInfoAddressActivity.class);
                intent2.putExtra("title", activity.contactInfoItems[position]);
                intent2.putExtra("type", 0);
                intent2.putExtra("province", activity.account.sheng);
                intent2.putExtra("city", activity.account.shi);
                activity.startActivityForResult(intent2, 0);
            } else if (position == 10) { // 地址，type 1
                Intent intent2 = new Intent(activity, EditPersonalInfoAddressActivity.class);
                intent2.putExtra("title", activity.contactInfoItems[position]);
                intent2.putExtra("type", 1);
                intent2.putExtra("province", activity.account.sheng_address);
                intent2.putExtra("city", activity.account.shi_address);
                activity.startActivityForResult(intent2, 0);
            } else if (position == 11) { // 个人简介
                Intent intent2 = new Intent(activity, EditPersonalIntroActivity.class);
                intent2.putExtra("title", activity.contactInfoItems[position]);
                intent2.putExtra("field", "spacenote");
                intent2.putExtra("value", activity.account.whatsUp);
                intent2.putExtra("hint", activity.getString(R.string.personal_intro_hint));
                activity.startActivityForResult(intent2, 0);
            } else if (!activity.isSelf) {
                ToastUtils.showToast(activity.getString(R.string.please_wait));
            }
        }
    }
}
