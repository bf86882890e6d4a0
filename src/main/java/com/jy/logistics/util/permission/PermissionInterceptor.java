package com.jy.logistics.util.permission;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * Interceptor given to every XXPermissions request. It keeps the library's default steps (ask the
 * system, then report to the caller's callback), whose onDenied explains a refusal itself.
 */
public class PermissionInterceptor implements IPermissionInterceptor {
}
