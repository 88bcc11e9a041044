/*
 * Holds one send's picture path and two ids for SendModeHandler; the constructor takes id1 before
 * id2 and stores them as firstId and secondId.
 */
package com.belsatra.weixiao6351.view.customview;

final class SendRequest {
    final SendView owner;
    String resultValue;
    String secondId;
    String firstId;

    public SendRequest(SendView view, String value, String id1, String id2) {
        this.owner = view;
        this.resultValue = value;
        this.secondId = id2;
        this.firstId = id1;
    }
}
