/*
 * Carries out the send for SendView. Each message's obj must be a SendRequest, and
 * sendView.replyType picks which controller call receives its ids. Each call gets a new forwarder
 * for its mode, which later hands the result to SendView's callBack. SendViewDataCallback builds
 * such requests with picPath as resultValue, and this handler never checks the message's what.
 */
package com.belsatra.weixiao6351.view.customview;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.controller.wiki.WikiController;

final class SendModeHandler extends Handler {
    final SendView sendView;

    SendModeHandler(SendView view) {
        this.sendView = view;
    }

    // Passes the send request to the controller that matches the current reply type
    @Override
    public final void dispatchMessage(Message msg) {
        // Default dispatch runs first, so a posted Runnable or handleMessage still sees the
        // message before the send starts.
        super.dispatchMessage(msg);
        // A null obj fails with NullPointerException, and a non-SendRequest obj with
        // ClassCastException, once a branch reads it; with a replyType outside 0 to 10 nothing is
        // sent and obj is never read.
        Object obj = msg.obj;
        if (this.sendView.replyType == 1) {
            // Types 0 to 3 share one argument order: firstId, secondId, threadId, circleId as a
            // string (42 becomes "42"), pttPath, and resultValue, which holds the picture path.
            this.sendView.dataController.addForumsReply(((SendRequest)obj).firstId, ((SendRequest)obj).secondId, this.sendView.threadId, this.sendView.circleId + "",
                    this.sendView.pttPath, ((SendRequest)obj).resultValue, new ModeOneResultForwarder(this));
        }
        else {
            if (this.sendView.replyType == 0) {
                this.sendView.dataController.updateForums(((SendRequest)obj).firstId, ((SendRequest)obj).secondId, this.sendView.threadId, this.sendView.circleId + "",
                        this.sendView.pttPath, ((SendRequest)obj).resultValue, new ModeZeroResultForwarder(this));
            }
            else if (this.sendView.replyType == 3) {
                this.sendView.dataController.addForums(((SendRequest)obj).firstId, ((SendRequest)obj).secondId, this.sendView.threadId, this.sendView.circleId + "",
                        this.sendView.pttPath, ((SendRequest)obj).resultValue, new ModeThreeResultForwarder(this));
            }
            else if (this.sendView.replyType == 4) {
                // From type 4 on, secondId comes before firstId and neither pttPath nor
                // resultValue is sent; type 4 keys on fid rather than threadId.
                this.sendView.noticeController.updateTitle(this.sendView.fid, ((SendRequest)obj).secondId, ((SendRequest)obj).firstId, new ModeFourResultForwarder(this));
            }
            else if (this.sendView.replyType == 5) {
                // String.valueOf turns threadId into text for the wiki call; WikiController is
                // reached through its singleton, not through a SendView field.
                WikiController.getInstance().getWikiTagInfo(String.valueOf(this.sendView.threadId), ((SendRequest)obj).secondId, ((SendRequest)obj).firstId, new ModeFiveResultForwarder(this));
            }
            else if (this.sendView.replyType == 6) {
                // Type 6 sends AppConfig.appCode along with fid.
                this.sendView.voiceController.submitNewsReply(AppConfig.appCode, this.sendView.fid, ((SendRequest)obj).secondId, ((SendRequest)obj).firstId, new ModeSixResultForwarder(this));
            }
            else if (this.sendView.replyType == 2) {
                this.sendView.dataController.updateForumsReply(((SendRequest)obj).firstId, ((SendRequest)obj).secondId, this.sendView.threadId, this.sendView.circleId + "",
                        this.sendView.pttPath, ((SendRequest)obj).resultValue, new ModeTwoResultForwarder(this));
            }
            else if (this.sendView.replyType == 7) {
                // Types 7 to 9 pass the same arguments, circleId, pendingId and threadId, and
                // differ only in the replyController method they call.
                this.sendView.replyController.addComment(this.sendView.circleId, this.sendView.pendingId, this.sendView.threadId, ((SendRequest)obj).secondId,
                        ((SendRequest)obj).firstId, new ModeSevenResultForwarder(this));
            }
            else if (this.sendView.replyType == 8) {
                this.sendView.replyController.addCommentCondition(this.sendView.circleId, this.sendView.pendingId, this.sendView.threadId, ((SendRequest)obj).secondId,
                        ((SendRequest)obj).firstId, new ModeEightResultForwarder(this));
            }
            else if (this.sendView.replyType == 9) {
                this.sendView.replyController.addCommentScore(this.sendView.circleId, this.sendView.pendingId, this.sendView.threadId, ((SendRequest)obj).secondId,
                        ((SendRequest)obj).firstId, new ModeNineResultForwarder(this));
            }
            else if (this.sendView.replyType == 10) {
                // Type 10 passes circleId as it is, unlike types 0 to 3, which convert it to a
                // string.
                this.sendView.dataController.loadForumsByTag(this.sendView.circleId, this.sendView.threadId, ((SendRequest)obj).secondId,
                        ((SendRequest)obj).firstId, new ModeTenResultForwarder(this));
            }
        }

    }
}
