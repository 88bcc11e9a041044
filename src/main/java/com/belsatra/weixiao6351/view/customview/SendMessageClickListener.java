/*
 * Click listener for SendMessageView's input bar. It sets inputMode from the pressed button and
 * then refreshes the layout, soft keyboard and send buttons. The modes used here are 0 to 3. Face
 * and other toggle between their own mode and 0, while send, photo and camera always return to 0
 * around their action.
 */
package com.belsatra.weixiao6351.view.customview;

import android.view.View;

import com.belsatra.weixiao6351.R;

final class SendMessageClickListener implements View.OnClickListener {

    final SendMessageView sendMessageView;

    SendMessageClickListener(SendMessageView sendMessageView) {
        this.sendMessageView = sendMessageView;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // 表情
        if (id == R.id.btn_face) {
            // Toggle example: from mode 0, face sets 1, and a second press sets 0. The mode is
            // written before the update calls because they read it.
            if (this.sendMessageView.inputMode != 1) {
                this.sendMessageView.inputMode = 1;
            } else {
                this.sendMessageView.inputMode = 0;
            }
            this.sendMessageView.updateInputLayout();
            this.sendMessageView.updateSoftInput();
            this.sendMessageView.updateSendButtons();
            // 语音
        } else if (id == R.id.btn_mic) {
            // Voice always selects mode 2; pressing it again does not toggle back.
            this.sendMessageView.inputMode = 2;
            this.sendMessageView.updateInputLayout();
            this.sendMessageView.updateSoftInput();
            // 回复发送按钮
            this.sendMessageView.updateSendButtons();
            // 键盘
        } else if (id == R.id.btn_keyboard) {
            // The keyboard button refreshes the layout and soft input but not the send buttons.
            this.sendMessageView.inputMode = 0;
            this.sendMessageView.updateInputLayout();
            this.sendMessageView.updateSoftInput();
            // 更多按钮
        } else if (id == R.id.btn_other) {
            if (this.sendMessageView.inputMode != 3) {
                this.sendMessageView.inputMode = 3;
            } else {
                this.sendMessageView.inputMode = 0;
            }
            this.sendMessageView.updateInputLayout();
            this.sendMessageView.updateSoftInput();
            this.sendMessageView.updateSendButtons();
            // 发送
        } else if (id == R.id.btn_send) {
            // The mode is reset to 0 before the action runs, so the layout update that follows
            // shows the plain input state.
            this.sendMessageView.inputMode = 0;
            this.sendMessageView.sendTextMessage();
            this.sendMessageView.updateInputLayout();
            // 相册
        } else if (id == R.id.btn_photo) {
            this.sendMessageView.inputMode = 0;
            this.sendMessageView.openAlbum();
            this.sendMessageView.updateInputLayout();
            // 拍照
        } else if (id == R.id.btn_camera) {
            this.sendMessageView.inputMode = 0;
            this.sendMessageView.openCamera();
            this.sendMessageView.updateInputLayout();
        }
    }

}
