/*
 * Static helpers around Android runtime permissions. getUnauthorizedPermissions narrows a
 * requested list to names the app's own package declares, reading that declared list through
 * getAllUnauthorizedPermissions, and looks at no grant state. requestPermission does check grant
 * state and asks the system only for permissions not yet granted.
 */
package com.talronia.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PermissionsRequester {

    private static final String TAG = PermissionsRequester.class.getSimpleName();
    private static int REQUEST_INCREMENTOR = 0;

    /**
     * Matching ignores case and returns the declared spelling; a duplicate in permissions yields a
     * duplicate in the result. Null, never an empty array, comes back for null or empty input, for
     * no declared permissions, and when nothing matches.
     */
    public static String[] getUnauthorizedPermissions(Context context, String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return null;
        }
        String[] unauthorizedPermissions = null;
        String[] permissionsOfPackage = getAllUnauthorizedPermissions(context);
        if (permissionsOfPackage == null || permissionsOfPackage.length == 0) {
            return null;
        }
        List<String> unauthorizedPermissionsList = new ArrayList<String>();
        for (String requestedPermission : permissions) {
            for (String installedPermission : permissionsOfPackage) {
                if (requestedPermission.equalsIgnoreCase(installedPermission)) {
                    unauthorizedPermissionsList.add(installedPermission);
                    break;
                }
            }
        }

        if (unauthorizedPermissionsList.size() != 0) {
            unauthorizedPermissions = new String[unauthorizedPermissionsList.size()];
            unauthorizedPermissionsList.toArray(unauthorizedPermissions);
        }
        return unauthorizedPermissions;
    }

    public static String[] getAllUnauthorizedPermissions(Context context) {
        String packageName = context.getApplicationContext().getPackageName();

        // Lists every installed package and picks the one named like this app;
        // requestedPermissions is null when the package declares none.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS);

        if (packageInfoList != null && packageInfoList.size() > 0) {
            for (PackageInfo packageInfo : packageInfoList) {
                if (packageInfo.packageName.equalsIgnoreCase(packageName)) {
                    return packageInfo.requestedPermissions;
                }
            }
        }
        return null;
    }

    /**
     * Returns -1 when everything is already granted, otherwise the request code passed to
     * ActivityCompat.requestPermissions, which the activity's permission result callback receives
     * back.
     */
    public static int requestPermission(Activity activity, String[] permissionNames) {
        List<String> unauthorizedPermissions = new ArrayList<String>();
        for (String permissionName : permissionNames) {
            if (ContextCompat.checkSelfPermission(activity, permissionName) != PackageManager.PERMISSION_GRANTED) {
                unauthorizedPermissions.add(permissionName);
            }
        }
        if (unauthorizedPermissions.size() == 0) {
            Log.d(TAG, "No permissions required");
            return -1;
        }

        // The shared static counter gives codes 0 through 255 on the first 256 requests; after
        // that it stays above 255, so every later request gets 0.
        int requestCode = REQUEST_INCREMENTOR > 255 ? 0 : REQUEST_INCREMENTOR;
        REQUEST_INCREMENTOR++;
        ActivityCompat.requestPermissions(activity, unauthorizedPermissions.toArray(new String[unauthorizedPermissions.size()]), requestCode);
        return requestCode;
    }

}
