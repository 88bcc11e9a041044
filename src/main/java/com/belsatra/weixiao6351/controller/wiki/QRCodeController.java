/*
 * Singleton that starts three QR code requests: fetching a code for an id and type, fetching the
 * school's code, and parsing a scanned code. Each request is paired with a success and an error
 * listener that hold the caller's callback. The listeners call back into this controller's
 * inherited deliverResult, isSuccess and getMessage, so the callback receives an entity, a
 * ResultEntity or null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

public final class QRCodeController extends BaseController {
    
    private static QRCodeController instance;
    
    public static QRCodeController getInstance() {
        if (instance == null) {
            instance = new QRCodeController();
        }
        return instance;
    }
    
    /**
     * 获取二维码
     * 
     * @param id
     * @param type
     */
    public final void queryQRCode(long id, String type, ResultCallback callback) {
        CoreEngine.getInstance().loadQRCode(id, type, new QRCodeSuccessListener(this, callback),
                new QRCodeErrorListener(this, callback));
    }
    
    /**
     * 获取学校的二维码
     * 
     */
    
    public final void fetchSchoolQRCode(ResultCallback callback) {
        // The school code goes through the inherited api field rather than CoreEngine.
        api.loadSchoolQRCode(new SchoolQRCodeSuccessListener(this, callback), new SchoolQRCodeErrorListener(this,
                callback));
    }
    
    /**
     * 解析二维码
     * 
     * @param url
     * @param type
     * @param id
     */
    public final void parseQRCode(String url, String type, long id, ResultCallback callback) {
        CoreEngine.getInstance().parseQRCode(url, type, id, new ParseQRCodeSuccessListener(this, callback),
                new ParseQRCodeErrorListener(this, callback));
    }
}
