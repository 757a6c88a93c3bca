// Stand-in for the vivo push SDK (com.vivo.push; no registry serves it). No vivo push service is on this device:
// the app's push path here is the CIM client (com.farsunset.cim).
// A notification message: its content.
package com.vivo.push.model;

public class UPSNotificationMessage {

    private String content;

    public String getContent() {
        return content;
    }
}
