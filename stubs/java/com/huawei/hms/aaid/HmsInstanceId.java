// Stand-in for Huawei Mobile Services push (com.huawei.hms; no registry serves it). No HMS is on this device: the
// app's push path here is the CIM client (com.farsunset.cim).
// Getting or deleting a token throws ApiException, as no HMS can issue or delete one.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("no HMS on this device");
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        throw new ApiException("no HMS on this device");
    }
}
