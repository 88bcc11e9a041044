/*
 * Routes taps on the menu rows to their screens by comparing the row's label with fixed titles.
 * The credit and message rows also clear their new markers.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.view.activity.circle.CircleUserActivity;
import com.belsatra.weixiao6351.view.activity.me.MyQRCodeActivity;
import com.belsatra.weixiao6351.view.activity.me.PrivacySettingActivity;
import com.belsatra.weixiao6351.view.activity.me.SchoolQRCodeActivity;
import com.belsatra.weixiao6351.view.activity.me.SystemMessageActivity;
import com.belsatra.weixiao6351.view.activity.me.SystemSettingActivity;
import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;
import com.belsatra.weixiao6351.view.activity.points.MyCreditActivity;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
  final MeFragment fragment;

  MenuItemClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The row id serves as an index into menuTitles, so the adapter's ids must equal positions in
    // that array. The header row gets id -1 from the list's header wrapper and is skipped by the
    // check below.
    int index = (int) id;

    if (index >= 0) {
      String title = fragment.menuTitles[index];

      // A title that matches no branch does nothing, so the labels here must equal the array
      // strings exactly.
      if ("我的二维码".equals(title)) {

        Intent intent = new Intent(fragment.getActivity(), MyQRCodeActivity.class);
        fragment.startActivity(intent);

      } else if ("学校二维码".equals(title)) {

        Intent intent = new Intent(fragment.getActivity(), SchoolQRCodeActivity.class);
        fragment.startActivity(intent);

      } else if ("我的积分".equals(title)) { // 积分

        // The marker is cleared and the list redrawn before opening, and the broadcast follows, so
        // both the row marker and the tab marker drop.
        PreferenceStore.getInstance().hideCreditNew();
        fragment.adapter.notifyDataSetChanged();

        Intent intent = new Intent(fragment.getActivity(), MyCreditActivity.class);
        intent.putExtra("title", title);
        fragment.startActivity(intent);

        fragment.sendTabNewBroadcast();

      } else if ("我的消息".equals(title)) { // 我的消息

        Intent intent = new Intent(fragment.getActivity(), SystemMessageActivity.class);
        intent.putExtra("title", title);
        fragment.startActivity(intent);

        // Resetting the count to 0 clears the message badge; the redraw and broadcast then update
        // the row and the tab.
        SettingStore.getInstance().setSystemMessageNewCount(0);
        fragment.adapter.notifyDataSetChanged();
        fragment.sendTabNewBroadcast();

      } else if ("我的动态".equals(title)) {

        Intent intent = new Intent(fragment.getActivity(), CircleUserActivity.class);
        intent.putExtra("title", title);
        // Opens the user's own feed by passing the stored uid as a long.
        long uid = PreferenceStore.getInstance().getUidLong();
        intent.putExtra("uid", uid);
        fragment.startActivity(intent);

      } else if ("账号及隐私".equals(title)) {

        Intent intent = new Intent(fragment.getActivity(), PrivacySettingActivity.class);
        intent.putExtra("title", fragment.getString(R.string.account_and_privacy));
        // Request code 0 sends the result to MeFragment.onActivityResult, which redraws the menu
        // on RESULT_OK.
        fragment.startActivityForResult(intent, 0);

      } else if ("用户帮助".equals(title)) { // 用户帮助

        fragment.adapter.notifyDataSetChanged();
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("title", "用户帮助");
        intent.putExtra("type", 3);
        // Chooses the test or the production host from AppConfig.testMode, then appends the help
        // path with the stored user type as the identity parameter.
        String url = AppConfig.testMode ? "http://test.campus.example"
            : "http://www.campus.example";
        url += "/about/about.php?identity=" + PreferenceStore.getInstance().getUserType();
        intent.putExtra("url", url);
        fragment.startActivity(intent);

      } else if ("系统设置".equals(title)) {

        Intent intent = new Intent(fragment.getActivity(), SystemSettingActivity.class);
        intent.putExtra("title", fragment.getString(R.string.system_settings));
        fragment.startActivityForResult(intent, 0);
      }
    }
  }
}
