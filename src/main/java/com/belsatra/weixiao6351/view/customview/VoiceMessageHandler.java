/*
 * Handler that updates a SendMessageView's recording overlay and sends the finished voice message
 * through the owner's fields. Code 110 carries a level in arg1 and a number in arg2 for the
 * overlay. Code 111 turns owner.voicePath into a group or direct message depending on
 * owner.chatType.
 */
package com.belsatra.weixiao6351.view.customview;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.message.MessageController;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;
import com.belsatra.weixiao6351.analytics.UsageReporter;

final class VoiceMessageHandler extends Handler {

	final SendMessageView owner;
	
	VoiceMessageHandler(SendMessageView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 110: {
			// Dividing by 15 maps arg1 onto seven images, so arg1 50 gives 3, the fourth image.
			// arg1 200 gives 13 and arg1 -20 gives -1, and both fall back to the last image.
			int level = msg.arg1 / 15;
			// arg2 is shown only from 0 to 60, so 12 becomes 12"; outside that range the label is
			// hidden. The checks flip only between VISIBLE and INVISIBLE, so a GONE label stays
			// gone.
			if (msg.arg2 < 0 || msg.arg2 > 60) {
				if(owner.timeText.getVisibility() == View.VISIBLE) {
					owner.timeText.setVisibility(View.INVISIBLE);
				}
			} else {
				if(owner.timeText.getVisibility() == View.INVISIBLE) {
					owner.timeText.setVisibility(View.VISIBLE);
				}
				owner.timeText.setText(String.valueOf(msg.arg2) + "\"");
			}
			int[] resId = { R.drawable.icon_mic_1level,
					R.drawable.icon_mic_2level, R.drawable.icon_mic_3level,
					R.drawable.icon_mic_4level, R.drawable.icon_mic_5level,
					R.drawable.icon_mic_6level, R.drawable.icon_mic_7level };
			if (level >= 0 && level < resId.length) {
				owner.voiceLevelImage.setBackgroundResource(resId[level]);
			} else {
				owner.voiceLevelImage.setBackgroundResource(resId[resId.length - 1]);
			}
			break;
		}
		case 111: {
			// An empty path or a file that GroupChatManager rejects produces a toast and sends
			// nothing. The file is not deleted here.
			if (StringUtils.isEmpty(owner.voicePath)
					|| !GroupChatManager.getInstance().isFileValid(owner.voicePath)) {
				ToastUtils.showToast("录制语音失败");
			} else {
				if (owner.chatType == 0) {
					GroupMessageEntity voiceMessageEntity = new GroupMessageEntity();
					voiceMessageEntity.gid = owner.groupId;
					voiceMessageEntity.cid = owner.chatId;
					voiceMessageEntity.uid = PreferenceStore.getInstance().getUidLong();
					voiceMessageEntity.type = 2;
					voiceMessageEntity.path = owner.voicePath;
					voiceMessageEntity.message = "";
					// The group entity carries type 2 and stores the result of
					// VoicePlayer.getAudioSeconds in size.
					voiceMessageEntity.size = VoicePlayer.getAudioSeconds(voiceMessageEntity.path);
					voiceMessageEntity.msgid = MessageController.getInstance()
							.generateMsgId(owner.groupId,
									System.currentTimeMillis());
					GroupChatManager.getInstance().submitMessage(
							voiceMessageEntity);
				} else if (owner.chatType == 1) {
					MessageController.getInstance().sendAttachment(owner.groupId,
							2, owner.voicePath,
							MsgActivity.userName, MsgActivity.userAvatar);
					UsageReporter.getInstance()
							.report(9009);
				}
			}
			break;
		}
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
