/*
 * Joins the parts of a received SMS and passes the text to one listener. It is meant to be
 * registered at runtime by a screen that also sets the listener.
 */
package com.belsatra.weixiao6351.controller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * Registered by the code screens for android.provider.Telephony.SMS_RECEIVED; hands the text of
 * each incoming SMS (its parts joined) to the listener.
 */
public class SMSReceiver extends BroadcastReceiver {

    /**
     * With no listener set, onReceive returns at once and the SMS is ignored.
     */
    private SmsListener smsListener;

    public void setSmsListener(SmsListener smsListener) {
        this.smsListener = smsListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || smsListener == null) {
            return;
        }
        // The raw PDUs come from the broadcast extras. A long SMS arrives as several PDUs, in
        // order.
        Object[] pdus = (Object[]) extras.get("pdus");
        if (pdus == null) {
            return;
        }
        // This is the PDU encoding ("3gpp" or "3gpp2") read from the broadcast; it is passed to
        // createFromPdu as-is.
        String format = extras.getString("format");
        StringBuilder body = new StringBuilder();
        // The bodies are joined in arrival order, so two parts "Code is " and "1234" give "Code is
        // 1234". Parts with no body are skipped.
        for (Object pdu : pdus) {
            SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu, format);
            if (message != null && message.getMessageBody() != null) {
                body.append(message.getMessageBody());
            }
        }
        // The listener is called even when every part was unreadable, and then receives "".
        smsListener.onSmsReceived(body.toString());
    }
}
