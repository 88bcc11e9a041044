/*
 * Routes a tap on the contacts list. Rows counted as group entries open a group or directory
 * screen after role and verification checks, and any other row opens a chat with that contact.
 * Group entries are the indexes below getProfileVersion() in the shared contacts list. The chosen
 * screen depends on whether the account is a bureau, whether the user is a teacher, and whether
 * the host activity supplied a class id.
 */
package com.belsatra.weixiao6351.view.fragment.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.view.activity.classes.ChooseClassActivity;
import com.belsatra.weixiao6351.view.activity.contacts.BureauGroupActivity;
import com.belsatra.weixiao6351.view.activity.contacts.BureauListActivity;
import com.belsatra.weixiao6351.view.activity.contacts.ContactsListActivity;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final MsgContactsFragment fragment;

    ItemClickListener(MsgContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the contacts index, so position 1 maps to index 0 and
        // position 0 gives -1.
        int index = position - 1;
        // With a profile version of 3, indexes 0 to 2 take this branch; any larger index falls
        // through to the chat screen.
        if (index >= 0 && index < ContactsController.getInstance().getProfileVersion()) {
            ContactPersonEntity ownUnit = MsgContactsFragment.contacts.get(index);

            String title = ownUnit.getName();
            Intent intent = null;

            if (AccountController.getInstance().isBureau()) {

                // Bureau accounts must both have the teacher role and a checked flag of 1;
                // otherwise only a toast is shown.
                if (!AppNavigator.isTeacherRole() || PreferenceStore.getInstance().getUserChecked() != 1)  {
                    ToastUtils.showToast(fragment.getString(R.string.only_checked_teacher));
                    return;
                }

                // Index 0 opens the group screen with type 1 and send type 5, and index 1 the unit
                // list with type 2; other indexes do nothing.
                if (index == 0) {
                    intent = new Intent(fragment.getActivity(), BureauGroupActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("title", title);
                    intent.putExtra("extra_send_type", 5);

                } else if (index == 1) { //本单位通讯录
                    intent = new Intent(fragment.getActivity(), BureauListActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("title", title);
                } else {
                    return;
                }

            } else {
                // classId is 0 when the host activity sent no cid, in which case a teacher must
                // first pick a class.
                if (AppNavigator.isTeacherRole() && fragment.classId == 0) {
                    if (PreferenceStore.getInstance().getUserChecked() != 1)  {
                        ToastUtils.showToast(fragment.getString(R.string.only_checked_teacher));
                        return;
                    }
                    intent = new Intent(fragment.getActivity(), ChooseClassActivity.class);
                    intent.setAction("CONTACT");
                    // The type is the index plus one, so index 0 becomes type 1.
                    intent.putExtra("type", index + 1);
                    intent.putExtra("title", title);
                    intent.putExtra("contactTitle", title);

                } else {

                    if (!AppNavigator.hasPower()) {
                        ToastUtils.showToast(fragment.getString(R.string.power_message_student));
                        return;
                    }

                    intent = new Intent(fragment.getActivity(), ContactsListActivity.class);
                    intent.putExtra("type", index + 1);
                    intent.putExtra("title", title);
                    // Falls back to the stored class id when the fragment was opened without one.
                    if (fragment.classId == 0) {
                        intent.putExtra("cid", PreferenceStore.getInstance().getCid());
                    } else {
                        intent.putExtra("cid", fragment.classId);
                    }
                }
            }

            fragment.startActivity(intent);
            return;
        }

        // Non-group rows start a chat, passing the contact's id, name and avatar.
        ContactPersonEntity person = MsgContactsFragment.contacts.get(index);
        Intent intent = new Intent(fragment.getActivity(), MsgActivity.class);
        intent.putExtra("extra_user_id", person.getUid());
        intent.putExtra("extra_user_name", person.getName());
        intent.putExtra("extra_user_avatar", person.getAvatar());
        fragment.startActivity(intent);

    }
}
