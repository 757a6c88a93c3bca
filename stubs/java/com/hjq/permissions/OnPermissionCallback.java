// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): the members the app calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted ones; all is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied ones; never is true when one of them may no longer be asked for. */
    void onDenied(List<String> permissions, boolean never);
}
