/*
 * Fills the more-models list: a successful reply replaces the adapter's data, and a null reply
 * only shows an error toast.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

import java.util.List;

final class EduinMoreModelCallback implements ResultCallback {
    final EduinMoreModelActivity activity;
    EduinMoreModelCallback(EduinMoreModelActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(Object ret) {
        if(ret == null){
            ToastUtils.showToast(R.string.network_or_server_error);
        }else{
            // The raw list goes to the adapter unchecked; on failure the adapter keeps whatever
            // data it already held.
            List  list =   (List)ret;
            activity.adapter.setDatas(list);
        }
    }
}
