/*
 * The callback through which SMSReceiver hands over each received text.
 */
package com.belsatra.weixiao6351.controller.receiver;

/**
 * Hears the text of each SMS that SMSReceiver receives.
 */
public interface SmsListener {

    void onSmsReceived(String message);
}
