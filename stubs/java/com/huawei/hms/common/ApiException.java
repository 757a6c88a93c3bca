// Stand-in for Huawei Mobile Services push (com.huawei.hms; no registry serves it). No HMS is on this device: the
// app's push path here is the CIM client (com.farsunset.cim).
// The failure of an HMS request.
package com.huawei.hms.common;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
