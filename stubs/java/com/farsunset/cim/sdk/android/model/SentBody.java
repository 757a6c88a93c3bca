// Stand-in for the CIM push SDK (com.farsunset:cim-android-sdk, not served): a request the client sent.
package com.farsunset.cim.sdk.android.model;

import java.io.Serializable;

public class SentBody implements Serializable {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
