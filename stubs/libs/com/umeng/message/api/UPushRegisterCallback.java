// Stand-in for Umeng push's UPushRegisterCallback (newer than the served com.umeng.umsdk:push:6.0.1, which lacks the
// com.umeng.message.api package): only the members this app calls. It extends 6.0.1's IUmengRegisterCallback (same
// two methods), so PushAgent.register(IUmengRegisterCallback) of the served jar accepts it unchanged.
package com.umeng.message.api;

import com.umeng.message.IUmengRegisterCallback;

public interface UPushRegisterCallback extends IUmengRegisterCallback {
    @Override
    void onSuccess(String deviceToken);

    @Override
    void onFailure(String errCode, String errDesc);
}
