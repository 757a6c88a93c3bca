// Stand-in for Huawei Mobile Services push (com.huawei.hms; no registry serves it). No HMS is on this device: the
// app's push path here is the CIM client (com.farsunset.cim).
// A pushed message (the app only serializes it with Gson): its data.
package com.huawei.hms.push;

public class RemoteMessage {

    private String data;
}
