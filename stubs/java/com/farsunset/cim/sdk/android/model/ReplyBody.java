// Stand-in for the CIM push SDK (com.farsunset:cim-android-sdk, not served): the server's reply to a request (bind).
package com.farsunset.cim.sdk.android.model;

import java.io.Serializable;

public class ReplyBody implements Serializable {

    private String key;
    private String code;
    private String message;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /** For a bind: the session id the server gave this connection. */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
