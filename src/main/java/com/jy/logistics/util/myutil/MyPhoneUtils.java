/*
 * Places a phone call only after both permission and user confirmation. callPhone requests
 * CALL_PHONE through XXPermissions with the shared interceptor. On grant, it opens a confirmation
 * dialog whose button dismisses the dialog and dials the number, and on denial it only shows a
 * toast.
 */
package com.jy.logistics.util.myutil;

import android.Manifest;
import android.content.Context;

import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jy.logistics.util.permission.PermissionInterceptor;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.widget.dialog.CallPhoneDialog;
import com.jy.logistics.widget.dialog.CallPhoneDialogOnClickButton;

import java.util.List;

/**
 * 打电话功能类
 */
public class MyPhoneUtils {
    public static void callPhone(Context context,String phone){
        XXPermissions.with(context)
                .permission(Manifest.permission.CALL_PHONE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The click handler receives the dialog itself, so it can close it before
                        // dialing.
                        CallPhoneDialogOnClickButton mButton = (callPhoneDialog) -> {
                            callPhoneDialog.dismiss();
                            // Dials directly, which relies on CALL_PHONE having been granted
                            // above.
                            PhoneUtils.call(phone);
                        };
                        new CallPhoneDialog(context, phone, mButton).show();
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Any denial, permanent or not, ends here with a toast and no dialog.
                        EToastUtils.show("请允许使用电话权限");
                    }
                });
    }
}
