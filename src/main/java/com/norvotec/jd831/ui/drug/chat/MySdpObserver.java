/*
 * Turns both SdpObserver failure callbacks into no-op defaults for implementing classes.
 */
package com.norvotec.jd831.ui.drug.chat;

import org.webrtc.SdpObserver;

public interface MySdpObserver extends SdpObserver {
    @Override
    default void onCreateFailure(String error) {
    }

    @Override
    default void onSetFailure(String error) {
    }
}
