// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry here): only the members this app calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all is false when only some of the requested permissions were granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when the system will not ask again for at least one of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
