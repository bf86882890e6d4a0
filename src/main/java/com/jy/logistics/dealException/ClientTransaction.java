package com.jy.logistics.dealException;

import android.os.IBinder;

public class ClientTransaction {
    // Placeholder: no token is available here.
    public IBinder getActivityToken() {
        // Always null, so any caller using this token must handle null.
        return null;
    }
}
