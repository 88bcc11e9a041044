/*
 * Turns a contact list reply into the list on screen. It replaces the fragment's shared list with
 * the reply, appends the fixed group entries, and gives every other contact a section letter from
 * its name's pinyin. It then sorts the list and binds or updates the adapter. Whatever the reply,
 * it ends the pull-to-refresh state, stamps the refresh time and hides the loading overlay.
 */
package com.belsatra.weixiao6351.view.fragment.msg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.view.customview.sortlistview.ContactAdapter;

final class LoadContactsCallback implements ResultCallback {
    final MsgContactsFragment fragment;

    LoadContactsCallback(MsgContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        if (result != null) {
            // The reply list itself becomes the shared list, so the entries added below go into it
            // and any earlier list is dropped.
            MsgContactsFragment.contacts = (List<ContactPersonEntity>) result;
            // Profile version 3 gets three group entries, any other version two; ItemClickListener
            // treats indexes below the profile version as these entries.
            if (ContactsController.getInstance().getProfileVersion() == 3) {

                if (MsgContactsFragment.contacts == null) {
                    MsgContactsFragment.contacts = new ArrayList<ContactPersonEntity>();
                }

                ContactPersonEntity ct = new ContactPersonEntity();
                ct.setName("家长");
                // The "@" marker keeps group entries out of the pinyin pass below; where they land
                // in the sort is up to the comparator.
                ct.sortLetters = "@";
                MsgContactsFragment.contacts.add(ct);

                ct = new ContactPersonEntity();
                ct.setName("老师");
                ct.sortLetters = "@";
                MsgContactsFragment.contacts.add(ct);

                ct = new ContactPersonEntity();
                ct.setName("我的同学");
                ct.sortLetters = "@";
                MsgContactsFragment.contacts.add(ct);

            } else {

                if (MsgContactsFragment.contacts == null) {
                    MsgContactsFragment.contacts = new ArrayList<ContactPersonEntity>();
                }

                ContactPersonEntity ct = new ContactPersonEntity();
                ct.setName("下属单位");
                ct.sortLetters = "@";
                MsgContactsFragment.contacts.add(ct);

                ct = new ContactPersonEntity();
                ct.setName("本单位");
                ct.sortLetters = "@";
                MsgContactsFragment.contacts.add(ct);

            }

            for (ContactPersonEntity p : MsgContactsFragment.contacts) {
                if (!"@".equals(p.sortLetters)) {
                    String converted = fragment.characterParser.toPinyin(p.getName());
                    // Takes the first pinyin character upper-cased, so a name whose pinyin starts
                    // with "z" gets "Z". An empty conversion, a leading digit or a symbol ends as
                    // "#".
                    String pinyin = converted.length() > 0 ? converted.substring(0, 1).toUpperCase() : "";
                    if (pinyin.matches("[A-Z]")) {
                        p.sortLetters = pinyin.toUpperCase();
                    } else {
                        p.sortLetters = "#";
                    }
                }
            }

            // 根据a-z进行排序源数据
            Collections.sort(MsgContactsFragment.contacts, fragment.pinyinComparator);
            // The adapter is built only on the first successful load, or again after onDestroy
            // cleared it; later loads hand the new list to the existing adapter.
            if (fragment.adapter == null) {
                fragment.adapter = new ContactAdapter(fragment.getActivity(), MsgContactsFragment.contacts);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.setContacts(MsgContactsFragment.contacts);
            }

        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        // These steps run after failures too, so the refresh header does not stay spinning.
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        String updateTime = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        fragment.listView.setRefreshTime(updateTime);

        fragment.loadingLayout.setVisibility(View.GONE);
    }
}
