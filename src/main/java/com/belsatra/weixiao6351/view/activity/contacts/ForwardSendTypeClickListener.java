/*
 * Routes a tap on one of the forward screen's recipient groups to the next picker. Teachers go to
 * class selection and others go to the multi-contact screen with their stored class id. The tapped
 * button sets extra_send_type, and hasPower decides between starting the intent and showing a
 * toast.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.classes.ChooseClassActivity;

final class ForwardSendTypeClickListener implements View.OnClickListener {

  final ForwardMessageActivity forwardActivity;

  ForwardSendTypeClickListener(ForwardMessageActivity forwardActivity) {
    this.forwardActivity = forwardActivity;
  }

  @Override
  public void onClick(View v) {    
    boolean allow = true;
    // Starts from the multi-contact screen; teachers replace it with the class chooser, while
    // others keep it and carry their stored class id.
    Intent intent = new Intent(forwardActivity.context, MultiMsgActivity.class);
    if (AppNavigator.isTeacherRole()) {
        intent = new Intent(forwardActivity.context, ChooseClassActivity.class);
    } else {
        intent.putExtra("extra_multi_cid", PreferenceStore.getInstance().getCid());
    }

    intent.putExtra("extra_msg", forwardActivity.msg);
    // The teacher, parent and classmate buttons (send types 4, 3 and 2) need checkSendPermission,
    // which returns silently on failure, and also hasPower; without hasPower a toast replaces the
    // launch.
    allow = AppNavigator.hasPower();
    switch (v.getId()) {
      case R.id.ll_teacher:
          if (ForwardMessageActivity.checkSendPermission()) {
              intent.putExtra("extra_send_type", 4);
          } else {
            return;
          }
          break;

      case R.id.ll_parent:
          if (ForwardMessageActivity.checkSendPermission()) {
              intent.putExtra("extra_send_type", 3);
          } else {
            return;
          }
          break;

      case R.id.ll_classmate:
          if (ForwardMessageActivity.checkSendPermission()) {
              intent.putExtra("extra_send_type", 2);
          } else {
            return;
          }
        break;

      // The friend button always launches: setClass forces the multi-contact screen even for
      // teachers, and allow is reset to true. Example: a teacher without power taps it and gets
      // MultiMsgActivity with send type 1, while a non-teacher's intent still carries
      // extra_multi_cid.
      case R.id.ll_friend:
          intent.setClass(forwardActivity.context, MultiMsgActivity.class);
          intent.putExtra("extra_send_type", 1);
          allow = true;
        break;
    }
    // A view id outside the four cases starts the intent with no send type whenever hasPower
    // allows.
    if (allow) {
        forwardActivity.startActivityForResult(intent, 0);
    } else {
        ToastUtils.showToast("请先加入一个班级");
    }
  }
}
