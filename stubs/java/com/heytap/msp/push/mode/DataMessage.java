// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push; no registry serves it). No HeyTap push service is on
// this device: the app's push path here is the CIM client (com.farsunset.cim).
// A pushed data message: its content.
package com.heytap.msp.push.mode;

public class DataMessage {

    private String content;

    @Override
    public String toString() {
        return "DataMessage{content=" + content + "}";
    }
}
