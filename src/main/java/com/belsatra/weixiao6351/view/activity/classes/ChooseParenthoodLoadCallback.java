/*
 * Takes the result of loading the parenthood list and hides the loading layout. A
 * ParenthoodListEntity with a non-null message list is stored on the activity and bound to the
 * list view through a ParenthoodAdapter. Any other result, or a null list, shows the
 * network-or-server error toast.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ParenthoodListEntity;
import com.belsatra.weixiao6351.view.adapter.ParenthoodAdapter;

final class ChooseParenthoodLoadCallback implements ResultCallback {
    final ChooseParenthoodActivity activity;

    ChooseParenthoodLoadCallback(ChooseParenthoodActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onResult(Object data) {
        // The layout is hidden before the type check, so it goes away on success and failure
        // alike.
        activity.loadingLayout.setVisibility(View.GONE);
        if (data instanceof ParenthoodListEntity) {
            ParenthoodListEntity entity = (ParenthoodListEntity) data;
            // The stored list is the one ChooseParenthoodItemClick later indexes by tapped
            // position.
            activity.parenthoods = entity.message;
            if (activity.parenthoods != null) {
                String[] parenthoodNames = new String[activity.parenthoods.size()];
                int i = 0;
                for (ParenthoodListEntity parenthoodListEntity : activity.parenthoods) {
                    parenthoodNames[i] = parenthoodListEntity.name;
                    i++;
                }

                // 添加List适配器
                activity.adapter = new ParenthoodAdapter(activity.parenthoods, activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                // A response of the right type but with no list is treated like a failed request.
                ToastUtils.showLongToast(R.string.network_or_server_error);
            }
        } else {
            ToastUtils.showLongToast(R.string.network_or_server_error);
        }
    }
}
