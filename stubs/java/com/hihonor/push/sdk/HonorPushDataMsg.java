// Stand-in for the Honor push SDK (com.hihonor.push.sdk; no registry serves it). No Honor push service is on this
// device: the app's push path here is the CIM client (com.farsunset.cim).
// A pushed data message (the app uses it as a type only).
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
}
