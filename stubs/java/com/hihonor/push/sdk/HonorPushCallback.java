// Stand-in for the Honor push SDK (com.hihonor.push.sdk; no registry serves it). No Honor push service is on this
// device: the app's push path here is the CIM client (com.farsunset.cim).
// The result of a push client request.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {

    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
