/*
 * Base activity that requests runtime permissions through PermissionsRequester and reports the
 * outcome to an optional one-shot callback. handlePermissions either settles the result at once
 * and notifies, or stores the request code in the static PERMISSIONS_REQUEST and waits;
 * onRequestPermissionsResult then matches that code, decides the result, may show a dialog, and
 * notifies.
 */
package com.talronia.wrappers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.talronia.helpers.PermissionsRequester;

public abstract class PermissionsActivity extends AnalyticsActivity {
	public interface PermissionsCallback {
		void onPermissionResults(boolean hasPermission);
	}
	
	/**
	 * Static, so it is shared by every instance; a result for this code, or for this code minus
	 * one when it carries results, is treated as this class's request.
	 */
	public static int PERMISSIONS_REQUEST;
	private PermissionsCallback mPermissionsCallback;
	private boolean hasPermission = false;

    @Override
    public void onResume() {
        super.onResume();
    }
    
    public abstract String[] getRequiredPermissions();
    
    public int handlePermissions(String[] permissions) {
		String[] unauthedPermissions = PermissionsRequester.getUnauthorizedPermissions(this, permissions);
	    // A null list from the requester is treated as failure: it is reported as denied and -1 is
	    // returned.
	    if (unauthedPermissions == null) {
	        hasPermission = false;
	    	notifyCallback();
	    	return -1;
	    } else {
	        hasPermission = true;
	    }
	    
	    PERMISSIONS_REQUEST = PermissionsRequester.requestPermission(this, unauthedPermissions);
	    // A -1 code is taken as granted and reported at once; any other code leaves hasPermission
	    // false until onRequestPermissionsResult.
	    if (PERMISSIONS_REQUEST == -1) {
	        hasPermission = true;
	    	notifyCallback();
	    } else {
	    	hasPermission = false;
	    }
	    
	    return PERMISSIONS_REQUEST;
    }
    
    public int handlePermissions(String[] permissions, PermissionsCallback permissionsCallback) {
    	this.mPermissionsCallback = permissionsCallback;
    	return handlePermissions(permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST
        		|| (requestCode == (PERMISSIONS_REQUEST - 1) && grantResults.length > 0)) {
            boolean showedCloseApp = false;
            // Granted only when every result was granted; a cancelled request has no results.
            hasPermission = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    // A false rationale check for the first permission, as after a permanent
                    // denial, triggers the settings dialog; showedCloseApp limits it to one
                    // showing per result.
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        AlertDialog mCloseAppDialog = builder.create();
                        mCloseAppDialog.setTitle("Permissions Not Granted");
                        mCloseAppDialog.setMessage("Some features are currently disabled. Please accept permissions in system settings and restart the app.");
                        mCloseAppDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
                            }
                        });
                        
                        if (!showedCloseApp) {
							mCloseAppDialog.show();
							showedCloseApp = true;
						}
                    }
                }
            }
        } else {
        	// Results for other request codes mark access as granted and return without notifying,
        	// so a pending callback stays registered.
        	hasPermission = true;
        	return;
        }
        notifyCallback();
    }
    
    public void notifyCallback() {
    	if(mPermissionsCallback != null) {
    		mPermissionsCallback.onPermissionResults(hasPermission);
    	}
    	
    	mPermissionsCallback = null;
    }
    public boolean hasPermission() {
    	return hasPermission;
    }
}
