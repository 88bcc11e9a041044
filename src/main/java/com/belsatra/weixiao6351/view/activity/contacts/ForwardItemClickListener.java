/*
 * Turns a tap on a recent chat in the forward screen into a one-entry contact list and asks for
 * confirmation. ForwardConfirmListener receives that list and forwards only if the user accepts.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.ContactEntity;
import com.belsatra.weixiao6351.model.jentity.TChat;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

import java.util.ArrayList;

final class ForwardItemClickListener implements AdapterView.OnItemClickListener {

  final ForwardMessageActivity forwardActivity;

  ForwardItemClickListener(ForwardMessageActivity forwardActivity) {
    this.forwardActivity = forwardActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ArrayList<ContactEntity> contacts = new ArrayList<ContactEntity>();
    // The row id, not the position, indexes the adapter; a negative id is ignored and no dialog
    // opens.
    if (id >= 0) {
      TChat chat = (TChat) forwardActivity.adapter.getItem((int) id);
      // Avatar, name and user id are copied from the chat so the forward call can address it like
      // any contact.
      ContactEntity contact = new ContactEntity();
      contact.setAvatar(chat.avatar);
      contact.setName(chat.name);
      contact.setUid(chat.userId);
      contacts.add(contact);
      Dialog dialog = CustomDialogs.createCommonDialogWithTitle(
          forwardActivity,
          "确定发送给：",
          chat.name,
          "确定",
          "取消",
          new ForwardConfirmListener(this, contacts));
      CustomDialogs.alignTitleLeft(dialog);
      dialog.show();
    }
  }
}
