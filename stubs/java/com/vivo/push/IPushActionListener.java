// Stand-in for the vivo push SDK (com.vivo.push; no registry serves it). No vivo push service is on this device:
// the app's push path here is the CIM client (com.farsunset.cim).
// The listener of a push client request (the app passes none).
package com.vivo.push;

public interface IPushActionListener {
}
