// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk; no registry serves it). No Xiaomi push service is on
// this device: the app's push path here is the CIM client (com.farsunset.cim).
// A pushed message: its content.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {

    private String content;

    public String getContent() {
        return content;
    }
}
