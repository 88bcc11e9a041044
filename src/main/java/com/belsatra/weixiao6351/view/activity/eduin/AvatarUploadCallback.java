/*
 * Receives the avatar upload result and shows the server's message; a successful result hands
 * control to SetInspectorAvatarActivity.notifyAvatarSaved, and other outcomes close the loading
 * dialog.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class AvatarUploadCallback implements ResultCallback {
    final AvatarClickListener parent;
    AvatarUploadCallback(AvatarClickListener parent){
        super();
        this.parent = parent;
    }
    @Override
    public final void onResult(Object object) {
        // A null result means the request got no usable reply; it is reported as a network or
        // server error.
        if (object != null) {
            ResultEntity result = (ResultEntity)object;
            ToastUtils.showToast(result.getMessage());
            if(result.isResult()){
                // On success this callback leaves the dialog open and calls notifyAvatarSaved.
                SetInspectorAvatarActivity.notifyAvatarSaved(parent.activity);
            }else{
                // A failed upload keeps the screen open with the chosen avatar, so done can be
                // pressed again.
                parent.activity.loadingDialog.dismiss();
            }
        }else{
            parent.activity.loadingDialog.dismiss();
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
