/*
 * Base activity that, on resume, checks that the device is online and then that a Parse user is
 * logged in, calling returnToLogin when none is. The session check runs on the first resume that
 * finds a network and never again for that instance. Static fields shared by every instance track
 * creations and destroys and limit the offline toast to one per process. The nested
 * VersioningModel holds an Update object's version, messages and required-from date, and compares
 * versions numerically, component by component.
 */
package com.talronia.wrappers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.talronia.parse.ParseHelper;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public abstract class ParseValidationActivity extends PermissionsActivity {
	/**
	 * While this dialog is showing, onBackPressed consumes back presses; onStop dismisses it if it
	 * is still shown.
	 */
	private AlertDialog mAlertDialog;

    private boolean validated = false;
    /**
     * Stays true until a resume finds the network up, so validateParseUser runs at most once per
     * instance.
     */
    private boolean initialLoad = true;

	/**
	 * Null before the first creation, set to 0 by it, then raised by each later onCreate and
	 * lowered by each onDestroy.
	 */
	private static Integer ACTIVITY_STACK;
	private static boolean NOTIFIED_OF_NETWORK_ISSUE;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(ACTIVITY_STACK == null) {
			ACTIVITY_STACK = 0;
		} else {
			ACTIVITY_STACK++;
		}
	}

    @Override
	public void onResume() {
		super.onResume();

        // Until a resume finds the device online, each one checks the network, and then the session.
        if (initialLoad && validateNetwork()) {
            initialLoad = false;
            // returnToLogin is a no-op here; because initialLoad is already false, later resumes
            // never recheck the session.
            validated = validateParseUser();
            if (!validated) {
                returnToLogin();
            }
        }
	}

    @Override
    public void onBackPressed() {
        if (mAlertDialog == null || !mAlertDialog.isShowing()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
    	ACTIVITY_STACK--;
        super.onDestroy();
    }

    protected boolean isValidated() {
        return validated;
    }

    // Performing a check to see whether or not the user's device is online.
    private boolean validateNetwork() {
        if (!isNetworkAvailable()) {
            // The flag is set on every offline check but only the first toast is shown, since the
            // flag is static for the whole process.
            if (!NOTIFIED_OF_NETWORK_ISSUE) {
                Toast.makeText(this, "Internet is required for this application. Please check your connection and try again.", Toast.LENGTH_LONG).show();
            }
            NOTIFIED_OF_NETWORK_ISSUE = true;
            return false;
        }
        return true;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Performing a check to see whether or not the user is logged into Parse.
    private boolean validateParseUser() {
        return ParseHelper.getParseUserWithErrorCheck() != null;
    }

    protected void bindActivity() {
        ParseHelper.bindActivity(this);
    }

    protected void unbindActivity() {
        ParseHelper.releaseActivityBinding();
    }

    // Performing a check to see whether or not the user has an active apartment.
    private boolean validateActiveApartment() {
        return ParseHelper.getActiveApartment() != null;
    }

    // Performing a check to see whether or not the user has an active management entity.
    private boolean validateActiveManagement() {
        return ParseHelper.getActiveManagement() != null;
    }

    // Performing a check to verify if the user is on the needed version of the app.
    private boolean validateVersion() {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Update");
        try {
            // getFirst runs the query synchronously, blocking the calling thread until Parse
            // answers.
            ParseObject versionObject = query.getFirst();

            VersioningModel versioningModel;
            if (versionObject == null) {
                versioningModel = null;
            } else {
                versioningModel = VersioningModel.parseModel(versionObject);
            }

            // True when there is no Update object or the running version is older; e.g. running
            // "1.2" against "1.10" compares 2 with 10, so it returns true. A query error returns
            // false.
            return versioningModel == null || !versioningModel.amUpToDate(getRunningVersion());

        } catch (ParseException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    // Obtains the current running version of the application and removes all non-digit characters from it for easy comparison.
    private String getRunningVersion() {
        String version = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return removeCharacters(version);
    }

    private static String removeCharacters(String str) {
    	// Keeps only digits and dots; e.g. "2.1.0-beta" becomes "2.1.0".
    	return str.replaceAll("[^\\d.]", "");
    }

    // Whether or not the activity needs version validation. Default is true.
    protected boolean needsVersionValidation() {
        return true;
    }

    /**
     * Called from onResume when no Parse user is found; it is empty here, so subclasses must
     * override it for anything to happen.
     */
    protected void returnToLogin() {
    }

    public static class VersioningModel {
    	private final String id;
        private final String version;
        private final String[][] versionSpecificMessages;
        private final String defaultMessage;
        private final boolean required;
        private final boolean forAndroid;
        private final Date requiredDate;

        protected static VersioningModel parseModel(ParseObject versionObject) {
        	String id = versionObject.getObjectId();
            String versionString = versionObject.getString("version");
            boolean required = versionObject.getBoolean("isRequiredUpdate");
            boolean forAndroid = versionObject.getBoolean("isAndroidUpdate");
            
            List<List<String>> messages = versionObject.getList("messages");
            String[][] versionSpecificMessages = new String[messages.size()][2];
            for(int i = 0; i < messages.size(); i++) {
            	// toArray fills the length-2 array in place for a two-element list, leaves a
            	// trailing null for a one-element list, and returns a new array for a longer one.
            	versionSpecificMessages[i] = messages.get(i).toArray(new String[2]);
            }
            
            String defaultMessage = versionObject.getString("message");
            
            String dateString = versionObject.getString("date");
            SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'");
    		Date date = null;
			try {
				// A missing or unparseable date falls back to now, so requiredDate is never null;
				// the quoted 'Z' is matched as a literal, so the time is read in the default time
				// zone.
				date = (dateString == null) ? new Date() : dateTimeFormatter.parse(dateString);
			} catch (java.text.ParseException e) {
				e.printStackTrace();
				date = new Date();
			}
    		
            return new VersioningModel(id, versionString, required, forAndroid, versionSpecificMessages, defaultMessage, date);
        }

        private VersioningModel(String id, String versionString, boolean required, boolean forAndroid, String[][] versionSpecificMessages, String defaultMessage, Date requiredDate) {
        	this.id = id;
        	// Stripped like the running version, so both sides hold digits and dots only.
        	this.version = removeCharacters(versionString);
        	this.versionSpecificMessages = versionSpecificMessages;
        	this.defaultMessage = defaultMessage;
        	this.required = required;
        	this.forAndroid = forAndroid;
        	this.requiredDate = requiredDate;
        }

        public boolean amUpToDate(String runningVersion) {
        	runningVersion = removeCharacters(runningVersion);
            // Each dot-separated component is compared numerically, so "10.0" sorts after "9.0".
            return compareVersions(runningVersion, version) >= 0;
        }

        private static int compareVersions(String a, String b) {
            String[] x = a.split("\\."), y = b.split("\\.");
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                String p = i < x.length ? x[i].replaceFirst("^0+", "") : "";
                String q = i < y.length ? y[i].replaceFirst("^0+", "") : "";
                // Leading zeros are dropped, then the longer component wins and equal lengths
                // compare as text, which matches numeric order; e.g. "10" vs "9" gives 1, and
                // "1.0" equals "1" because "0" strips to the same "" that a missing component
                // gets.
                int c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
                if (c != 0) return c;
            }
            return 0;
        }
        
        public boolean isRequired(Date bugDate) {
        	// True only for a required Android update whose required date has been reached, that
        	// is, when bugDate is on or after requiredDate.
        	return required && forAndroid && (requiredDate == null || bugDate.compareTo(requiredDate) >= 0);
        }
        
        public String getMessage(String version) {
        	// The first pair whose version matches, ignoring case, wins; with no pairs or no
        	// match, the default message is returned.
        	if(versionSpecificMessages != null)	{
	        	for(String[] versionSpecificMessage : versionSpecificMessages) {
	        		if(versionSpecificMessage[0].equalsIgnoreCase(version)) {
	        			return versionSpecificMessage[1];
	        		}
	        	}
        	}
        	
        	return defaultMessage;
        }
    }
}
