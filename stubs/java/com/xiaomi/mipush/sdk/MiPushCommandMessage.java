// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk; no registry serves it). No Xiaomi push service is on
// this device: the app's push path here is the CIM client (com.farsunset.cim).
// A command's result: the command's name and its result code (0: success).
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {

    private String command;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }
}
