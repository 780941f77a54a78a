/*
 * Wraps the Parse SDK's current user and installation in static accessors that the rest of the app
 * calls. Most getters go through a cached ParseUser: getParseUserWithErrorCheck loads it via
 * refreshParseUser when empty and returns it only if authenticated, and the typed readers fall
 * back to "", null or a default otherwise. The active apartment and management are cached
 * statically too. getActiveApartment resolves the apartment from the user's tempAptComplexID, then
 * aptComplexID, by querying the Apartment class, and getActiveManagement follows that record's
 * management pointer. Notification choices live in the installation's channels list, while alert,
 * text and tab flags are stored on the user. Many methods make blocking network calls
 * (fetchIfNeeded, find, getFirst, save).
 */
package com.talronia.parse;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.talronia.helpers.MessageHelper;
import com.talronia.models.CMQApartment;
import com.talronia.models.CMQManagement;
import com.talronia.models.NewCommunityList;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static except boundActivity, which is reached through the one shared instance held
 * in self.
 */
public class ParseHelper {
    /**
     * Cached user: set on login, replaced by refreshParseUser and cleared by logoutParseUser; null
     * makes the next getParseUserWithErrorCheck reload it.
     */
    private static ParseUser PARSE_USER;
    /**
     * Null means "not resolved yet", so getActiveApartment will try to rebuild it from the user's
     * fields.
     */
    private static CMQApartment ACTIVE_APARTMENT;
    private static CMQManagement ACTIVE_MANAGEMENT;
    private static boolean CACHE_APARTMENTS_LIST;
    /**
     * Searched by the single-argument getApartmentFromId and getApartmentName; when it is null
     * they fall back to matching ACTIVE_APARTMENT.
     */
    private static ArrayList<CMQApartment> APARTMENTS_LIST;
    private static ParseHelper self;
    /**
     * Read only in getParseUserWithErrorCheck's error path, where a null activity makes it return
     * null before calling catchException.
     */
    private Activity boundActivity;

    /**
     * Constructor, not accessible externally
     */
    private ParseHelper() {
    }

    /**
     * Sets the boundActivity value
     *
     * @param activity Activity variable
     */
    public static ParseHelper bindActivity(Activity activity) {
        // Creates the shared instance lazily; a later bind replaces the previous activity rather
        // than keeping both.
        if (self == null)
            self = new ParseHelper();

        self.boundActivity = activity;
        return self;
    }

    public static ParseHelper getInstance() {
        if (self == null)
            self = new ParseHelper();

        return self;
    }

    /**
     * Keeps the instance but drops the activity, so later fetch errors in
     * getParseUserWithErrorCheck return null without reaching catchException.
     */
    public static void releaseActivityBinding() {
        if (self != null)
            self.boundActivity = null;
    }

    /**
     * Returns "" only when there is no authenticated user; for a user without the key, getString's
     * own result is returned.
     */
    private static String getStringByKey(String key) {
        return getParseUserWithErrorCheck() == null ? "" : getParseUserWithErrorCheck().getString(key);
    }

    /**
     * defaultValue applies only when there is no user; a user lacking the key yields getBoolean's
     * result, so wantsTextAlerts' default of true is used only when logged out.
     */
    private static boolean getBooleanByKey(String key, boolean defaultValue) {
        if (getParseUserWithErrorCheck() != null)
            return getParseUserWithErrorCheck().getBoolean(key);
        else
            return defaultValue;
    }

    private static List<ParseObject> getListByKey(String key) {
        return getParseUserWithErrorCheck() == null ? null :
                getParseUserWithErrorCheck().getList(key);
    }

    private static ParseFile getFileByKey(String key) {
        return getParseUserWithErrorCheck() == null ? null :
                getParseUserWithErrorCheck().getParseFile(key);
    }

    /**
     * Sets the ParseUser object on login or signup
     *
     * @param user to set
     */
    public static void setParseUserOnLogin(ParseUser user) {
        if (user == null) {
            Log.e(ParseHelper.class.getSimpleName(), "Unable to set parse user to null");
            return;
        }

        // Taken before the try so the catch block can still save the installation in the
        // background.
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();

        try {
            // fetchIfNeeded blocks on the network when the user is not yet loaded, so this must
            // not run on the main thread.
            PARSE_USER = user.fetchIfNeeded();

            // Points the installation at the user and copies fullName only when it is set, so an
            // existing userFullName is not overwritten with null.
            installation.put("user", PARSE_USER);
            if (PARSE_USER.get("fullName") != null)
                installation.put("userFullName", PARSE_USER.get("fullName"));
            // getActiveApartment may query the server, and it may return null when no apartment ID
            // is set on the user; the name and the pointer both come from that one apartment.
            CMQApartment apartment = getActiveApartment();
            if (apartment != null && apartment.name != null) {
                installation.put("aptName", apartment.name);
                installation.put("apartment", ParseObject.createWithoutData("Apartment", apartment.objectID));
            }

            // Blocking save; if any step above throws ParseException, the catch saves whatever
            // fields were already put, in the background.
            installation.save();
        } catch (ParseException e) {
            installation.saveInBackground();
            catchException(e, null);
        }
    }

    /**
     * Refreshes the local ParseUser object from the web
     *
     * @return current user if logged in or null if not
     */
    public static ParseUser refreshParseUser() {
        try {
            // Replaces the cache even when the SDK has no current user, so calling this while
            // logged out clears PARSE_USER.
            PARSE_USER = ParseUser.getCurrentUser();
            if (PARSE_USER != null)
                return PARSE_USER.fetchIfNeeded();
            else
                return null;
        } catch (ParseException e) {
            catchException(e, null);
            return null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gets the PARSE_USER object
     *
     * @return ParseUser or null if none available
     */
    public static ParseUser getParseUserWithErrorCheck() {
        Activity activity = self == null ? null : self.boundActivity;
        try {
            // Reloads only when the cache is empty; a cached user is reused without checking
            // getCurrentUser again.
            if (PARSE_USER == null)
                refreshParseUser();

            // A cached user that is not authenticated yields null, so every caller treats it as
            // logged out.
            return PARSE_USER != null && PARSE_USER.fetchIfNeeded().isAuthenticated() ?
                    PARSE_USER.fetchIfNeeded() : null;
        } catch (ParseException e) {
            e.printStackTrace();
            // With no instance or no bound activity, the error is printed and null returned
            // without catchException.
            if (self == null || self.boundActivity == null)
                return null;

            catchException(e, activity);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the active user in the background
     *
     * @param callback SaveCallback to execute
     */
    public static void saveParseUserInBackground(SaveCallback callback) {
        // With no user this does nothing, and the callback is never invoked.
        if (getParseUserWithErrorCheck() != null)
            getParseUserWithErrorCheck().saveInBackground(callback);
    }

    /**
     * Saves the active user
     */
    private static void saveParseUser() {
        if (getParseUserWithErrorCheck() != null)
            try {
                getParseUserWithErrorCheck().save();
            } catch (ParseException e) {
                catchException(e, null);
            }
    }

    /**
     * Calls ParseUser.logOut and sets the static PARSE_USER to null
     *
     * @param callback SaveCallback to execute when done
     */
    public static void logoutParseUser(final SaveCallback callback) {
        // Runs on an AsyncTask background thread because the user lookup may block on the network.
        new AsyncTask<Void, Void, ParseException>() {
            @Override
            protected ParseException doInBackground(Void... params) {

                // With a null apartment setActiveApartment only clears the cache and saves
                // nothing, so no callback is involved.
                setActiveApartment(null, null);
                setActiveManagement(null);

                if (getParseUserWithErrorCheck() != null) {
                    getParseUserWithErrorCheck();
                    ParseUser.logOut();
                }

                // Cleared whether or not an authenticated user existed, so the next getter reloads
                // from the SDK.
                PARSE_USER = null;
                // The only return is null, so the callback's done always receives null.
                return null;
            }

            @Override
            protected void onPostExecute(ParseException result) {
                // onPostExecute runs on the main thread, so the callback may touch UI.
                if (callback != null)
                    callback.done(result);
            }
        }.execute();
    }

    /**
     * returns the objectID of the user
     *
     * @return PARSE_USER.objectID value or ""
     */
    public static String getObjectId() {
        return getParseUserWithErrorCheck() == null ? "" :
                getParseUserWithErrorCheck().getObjectId();
    }

    /**
     * Writes to the user passed in, not the cached one; the save result is only logged.
     */
    public static void setUserIsActive(final ParseUser parseUser, boolean isActive) {
        parseUser.put("isActive", isActive);
        parseUser.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    Log.d("isActive", "Inserted successfully!");

                } else {
                    Log.d("isActive", "Insertion failed!");
                }
            }
        });
    }

    /**
     * Returns the full name of the user from PARSE_USER
     *
     * @return user's full name
     */
    public static String getFullName() {
        return getStringByKey("fullName");
    }

    /**
     * Returns the username of the user from PARSE_USER
     *
     * @return user's username
     */
    public static String getUsername() {
        return getStringByKey("username");
    }

    /**
     * Returns the user's phone number
     *
     * @return user's phone number
     */
    public static String getPhoneNumber() {
        return getStringByKey("phone");
    }

    /**
     * Returns the user's email address
     *
     * @return user's email address
     */
    public static String getEmail() {
        return getStringByKey("email");
    }

    public static ParseFile getUserPhoto() {
        return getFileByKey("userPhoto");
    }

    public static boolean isAdmin() {
        // RESIDENT and INTERESTED_PARTY fall through to false.
        switch (getRole()) {
            case ADMIN:
            case COMPANY_ADMIN:
            case REGIONAL_ADMIN:
            case STAFF:
            case REGIONAL_STAFF:
                return true;
        }

        return false;
    }

    /**
     * Gets the hierarchical role of the user
     *
     * @return Role enum
     */
    public static Role getRole() {
        // Matching ignores case: "regionalstaff" gives REGIONAL_STAFF, while an empty, missing or
        // unknown value such as "Manager" gives RESIDENT.
        String role = getStringByKey("userRole");

        if (!TextUtils.isEmpty(role)) {
            if (role.equalsIgnoreCase("Admin"))
                return Role.ADMIN;

            if (role.equalsIgnoreCase("CompanyAdmin"))
                return Role.COMPANY_ADMIN;

            if (role.equalsIgnoreCase("RegionalAdmin"))
                return Role.REGIONAL_ADMIN;

            if (role.equalsIgnoreCase("InterestedParty"))
                return Role.INTERESTED_PARTY;

            if (role.equalsIgnoreCase("Staff"))
                return Role.STAFF;

            if (role.equalsIgnoreCase("RegionalStaff"))
                return Role.REGIONAL_STAFF;
        }

        return Role.RESIDENT;
    }

    /**
     * Returns a list of PARSE_USER objects associated with the current account
     *
     * @return ArrayList of PARSE_USER objects
     */
    public static List<ParseUser> getAssociatedUsers() {
        // associatedUsers holds object id strings; each is fetched by a separate blocking query.
        List<String> list = getParseUserWithErrorCheck().getList("associatedUsers");
        List<ParseUser> userList = new ArrayList<>();

        if (list != null) {
            if (list.size() > 0) {
                for (String associatedUserId : list) {
                    try {
                        userList.add(ParseUser.getQuery().get(associatedUserId));
                    } catch (ParseException e) {
                        // An id that cannot be fetched is skipped, so the result may be shorter
                        // than the id list.
                        e.printStackTrace();
                    }
                }
            }
        }

        // Returns null instead of an empty list: three ids that all fail to load give null.
        return userList == null || userList.size() <= 0 ? null : userList;
    }

    /**
     * Checks if the user has been assigned to multiple apartments
     *
     * @return true if this is the case
     */
    public static boolean isUserAssignedToMultipleApartments() {

        // Reads the SDK's current user directly as a JSON array, bypassing PARSE_USER and its
        // authentication check.
        ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser.getJSONArray("communities").length() > 1) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Gets the number of apartments assigned to PARSE_USER
     *
     * @return Array length
     */
    public static int getListOfApartmentsCount() {
        ParseUser currentUser = ParseUser.getCurrentUser();
        return currentUser.getJSONArray("communities").length();
    }

    /**
     * Gets all the apartments assigned to PARSE_USER
     *
     * @return a string array of all the objectIds in the array
     */
    public static String[] getAllListOfApartmentsIDs() {
        ParseUser currentUser = ParseUser.getCurrentUser();
        JSONObject jsonObject;
        // Each communities entry must be a JSON object with an objectId; an entry that fails to
        // parse leaves null at its index.
        String[] parseUserApartmentIdList = new String[currentUser.getJSONArray("communities").length()];
        for (int i = 0; i < parseUserApartmentIdList.length; ++i) {
            try {
                jsonObject = (JSONObject) currentUser.getJSONArray("communities").get(i);
                parseUserApartmentIdList[i] = jsonObject.getString("objectId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return parseUserApartmentIdList;
    }

    /**
     * Gets the data of all the apartments with the given ids
     *
     * @param apartmentIds An array of apartmentIds
     * @param context      Activity context
     * @return List of community entries, empty if nothing was found
     */
    public static List<NewCommunityList> getDataOfAllApartments(String[] apartmentIds, Context context) {
        // One blocking query fetches all ids at once, so results follow the query's order, not the
        // input order, and unknown ids are simply absent.
        List<NewCommunityList> list = new ArrayList<>();
        String name, apartmentId;
        MessageHelper messageHelper = new MessageHelper();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Apartment");
        query.whereContainedIn("objectId", Arrays.asList(apartmentIds));
        try {
            List<ParseObject> objectList = query.find();
            List<ParseObject> groups = (List<ParseObject>) objectList;
            for (ParseObject parseObject : groups) {
                name = parseObject.getString("aptName");
                // Upper-cases only the first character: "oak court" becomes "Oak court".
                name = name.substring(0, 1).toUpperCase() + name.substring(1);
                apartmentId = parseObject.getObjectId();
                ParseFile imageParseFile = parseObject.getParseFile("aptPhoto");
                NewCommunityList currentList = new NewCommunityList();
                currentList.setmApartmentName(name);
                currentList.setmApartmentId(apartmentId);
                if (imageParseFile == null) {
                    // Apartments without aptPhoto get MessageHelper's default file built from
                    // context.
                    currentList.setApartmentImage(messageHelper.getCustomParseFile(context));
                } else {
                    currentList.setApartmentImage(imageParseFile);
                }
                list.add(currentList);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }

        return list;
    }

    /**
     * Returns true if the user has been assigned to multiple apartments
     * Checks the size of the communities array for PARSE_USER
     *
     * @return true if size > 1
     */
    public static boolean isAssignedToMultipleApartments() {
        // Null-safe alternative that reads communities through getList; two or more entries give
        // true.
        List l = getParseUserWithErrorCheck() == null ? null :
                getParseUserWithErrorCheck().getList("communities");

        return l != null && l.size() > 1;
    }

    /**
     * Gets the list of groups assigned to PARSE_USER
     *
     * @return List<ParseObject>
     */
    public static List<ParseObject> getGroups() {
        return getListByKey("groups");
    }

    /**
     * PARSE_USER's building
     *
     * @return building
     */
    public static String getBuilding() {
        return getStringByKey("building");
    }

    /**
     * PARSE_USER's unit
     *
     * @return unit
     */
    public static String getUnit() {
        return getStringByKey("unit");
    }

    public static String getBuildingUnit() {
        return getStringByKey("buildingUnit");
    }

    /**
     * Does nothing when there is no user; otherwise the flag is saved in the background and the
     * outcome is ignored.
     */
    private static void setTabUpToDate(String key, boolean upToDate) {
        if (getParseUserWithErrorCheck() == null)
            return;

        getParseUserWithErrorCheck().put(key, upToDate);
        saveParseUserInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {

            }
        });
    }

    public static boolean areMessagesUpToDate() {
        // Each tab flag reads false when no user is loaded.
        return getBooleanByKey("messagesUpToDate", false);
    }

    public static void setMessagesUpToDate(boolean upToDate) {
        setTabUpToDate("messagesUpToDate", upToDate);
    }

    public static boolean areEventsUpToDate() {
        return getBooleanByKey("eventsUpToDate", false);
    }

    public static void setEventsUpToDate(boolean upToDate) {
        setTabUpToDate("eventsUpToDate", upToDate);
    }

    public static boolean areNewsArticlesUpToDate() {
        return getBooleanByKey("newsUpToDate", false);
    }

    public static void setNewsArticlesUpToDate(boolean upToDate) {
        setTabUpToDate("newsUpToDate", upToDate);
    }

    public static boolean wantsEmailAlerts() {
        return getBooleanByKey("alerts", false);
    }

    public static void setWantsEmailAlerts(boolean wantsEmailAlerts, SaveCallback callback) {
        // The callback only runs when a user exists, since saveParseUserInBackground skips it
        // otherwise.
        if (getParseUserWithErrorCheck() != null)
            getParseUserWithErrorCheck().put("alerts", wantsEmailAlerts);

        saveParseUserInBackground(callback);
    }

    public static List<String> getDesiredNotifications() {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        // An installation without channels yields a fresh empty list, so the wants* checks never
        // see null.
        List<String> list = installation.getList("channels");
        return list == null ? new ArrayList<String>() : list;
    }

    public static boolean wantsNotifications() {
        List<String> list = getDesiredNotifications();
        // True when subscribed to either "All" or "Urgent".
        return list.size() > 0 &&
                (list.contains("All") || list.contains("Urgent"));
    }

    public static boolean wantsAllNotifications() {
        List<String> list = getDesiredNotifications();
        return list.size() > 0 && list.contains("All");
    }

    public static boolean wantsUrgentNotifications() {
        List<String> list = getDesiredNotifications();
        return list.size() > 0 && list.contains("Urgent");
    }

    public static void setWantsNotifications(boolean wantsNotifications,
                                             List<String> desiredNotifications,
                                             SaveCallback callback) {
        // Turning notifications off, or passing a null list, stores an empty channel list; (true,
        // ["Urgent"]) makes wantsUrgentNotifications true and wantsAllNotifications false.
        if (wantsNotifications && desiredNotifications != null)
            ParseInstallation.getCurrentInstallation().put("channels", desiredNotifications);
        else
            ParseInstallation.getCurrentInstallation().put("channels", new ArrayList<String>());

        // The installation, not the user, is saved, so these choices are per device.
        ParseInstallation.getCurrentInstallation().saveInBackground(callback);
    }

    public static boolean wantsTextAlerts() {
        return getBooleanByKey("texts", true);
    }

    public static void setWantsTextAlerts(boolean wantsTextAlerts, SaveCallback callback) {
        // The callback runs once: from the background save if a user exists, otherwise
        // immediately with null.
        Log.d("text alerts", String.valueOf(wantsTextAlerts));
        if (getParseUserWithErrorCheck() != null) {
            getParseUserWithErrorCheck().getBoolean("texts");
            getParseUserWithErrorCheck().put("texts", wantsTextAlerts);
            saveParseUserInBackground(callback);
        } else {
            callback.done(null);
        }
    }

    /**
     * Gives "" for a missing or null value, or when the object throws IllegalStateException on
     * access; other values use toString.
     */
    public static String getNonNullObjectString(ParseObject object, String key) {
        try {
            return object.get(key) == null ? "" : object.get(key).toString();
        } catch (IllegalStateException ex) {
            return "";
        }
    }

    public static CMQApartment getApartmentFromId(List<CMQApartment> apartments, String id) {
        // A null id matches nothing.
        if (id == null)
            return null;

        // Without a list, only the cached active apartment can match.
        if (apartments == null)
            return ACTIVE_APARTMENT != null && ACTIVE_APARTMENT.objectID.equals(id) ?
                    ACTIVE_APARTMENT : null;

        // Entries with a null objectID are skipped and the first match wins.
        for (CMQApartment apt : apartments)
            if (apt.objectID != null && apt.objectID.equals(id))
                return apt;

        return null;
    }

    public static CMQApartment getApartmentFromId(String id) {
        return getApartmentFromId(APARTMENTS_LIST, id);
    }

    /**
     * Null when no apartment with that id is found.
     */
    public static String getApartmentName(List<CMQApartment> apartments, String id) {
        CMQApartment apt = getApartmentFromId(apartments, id);
        return apt == null ? null : apt.name;
    }

    public static String getApartmentName(String id) {
        return getApartmentName(APARTMENTS_LIST, id);
    }

    /**
     * Removes null entries in place; if the list refuses removal, a filtered copy is returned
     * instead.
     */
    private static <T> ArrayList cleanList(ArrayList<T> list) {
        try {
            list.removeAll(Collections.singleton(null));
        } catch (UnsupportedOperationException ex) {
            ArrayList<T> temp = new ArrayList<>(list);
            temp.removeAll(Collections.singleton(null));
            return temp;
        }

        return list;
    }

    /**
     * Sets the current active apartment
     *
     * @param parseObject apartment to select
     * @param callback    SaveCallback
     */
    public static void adminSelectApartment(final CMQApartment parseObject,
                                            SaveCallback callback) {

        setActiveApartment(parseObject, callback);
    }

    public static void setActiveApartment(CMQApartment apartment, SaveCallback callback) {

        // The cache is updated even for null; only a non-null apartment is written to the user,
        // and only then is the callback run.
        ACTIVE_APARTMENT = apartment;
        if (apartment != null) {
            // tempAptComplexID is what getActiveApartment reads first, so it overrides
            // aptComplexID after a restart.
            getParseUserWithErrorCheck().put("tempAptComplexID", apartment.objectID);
            getParseUserWithErrorCheck().saveInBackground(callback);
        }
    }

    public static void setActiveApartment(CMQApartment apartment) throws ParseException {

        // Blocking variant: the cache changes before the save, so it is already updated if save
        // throws.
        ACTIVE_APARTMENT = apartment;

        if (apartment != null) {
            getParseUserWithErrorCheck().put("tempAptComplexID", apartment.objectID);
            getParseUserWithErrorCheck().save();
        }
    }

    public static CMQApartment getActiveApartment() {
        if (ACTIVE_APARTMENT != null)
            return ACTIVE_APARTMENT;

        if (getParseUserWithErrorCheck() == null)
            return null;

        // The temporary selection wins; the user's own aptComplexID is used only when no temporary
        // id is set.
        String apt = getStringByKey("tempAptComplexID");
        if (TextUtils.isEmpty(apt))
            apt = getStringByKey("aptComplexID");
        if (TextUtils.isEmpty(apt))
            return null;
        try {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Apartment");
            query.whereEqualTo("objectId", apt);
            // Blocking lookup; no match and network errors both arrive as ParseException.
            ParseObject apartment = query.getFirst();
            ACTIVE_APARTMENT = new CMQApartment(apartment);
            return ACTIVE_APARTMENT;
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("buildingItUp", "shoot");
            // The placeholder with objectID "parseException" is cached, so later calls return it
            // without querying, and haveSelectedApartment reports true.
            ACTIVE_APARTMENT = new CMQApartment();
            ACTIVE_APARTMENT.objectID = "parseException";
            return ACTIVE_APARTMENT;
        }
    }

    public static boolean haveSelectedApartment() {
        // May trigger the network lookup in getActiveApartment when nothing is cached.
        return !TextUtils.isEmpty(getSelectedApartmentID());
    }

    public static String getSelectedApartmentID() {
        if (ACTIVE_APARTMENT == null)
            getActiveApartment();

        // "" when no apartment could be resolved.
        return ACTIVE_APARTMENT == null ? "" : ACTIVE_APARTMENT.objectID;
    }

    public static boolean isApartmentWifiActive() {
        return ACTIVE_APARTMENT.wifiEnabled;
    }

    public static void setActiveManagement(CMQManagement management) {
        // Only replaces the cache; nothing is saved.
        ACTIVE_MANAGEMENT = management;
    }

    public static CMQManagement getActiveManagement() {
        if (ACTIVE_MANAGEMENT != null)
            return ACTIVE_MANAGEMENT;

        // Management is read through the active Apartment record's pointer, so it needs an active
        // apartment first. Failures return null and are not cached.
        if (getParseUserWithErrorCheck() == null || getActiveApartment() == null)
            return null;

        try {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Apartment");
            // Re-queries the Apartment record to read its management pointer, which the cached
            // CMQApartment is not used for.
            query.whereEqualTo("objectId", getActiveApartment().objectID);
            ParseObject apartment = query.getFirst();
            ACTIVE_MANAGEMENT = new CMQManagement(apartment.getParseObject("management"));
            return ACTIVE_MANAGEMENT;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void handleCurrentUserInstallationAssociations(final Context context,
                                                                 CMQApartment apartment,
                                                                 SaveCallback callback) {
    }

    public static void catchException(ParseException e, Activity activity) {
        // Prints the stack trace.
        e.getCode();
        e.printStackTrace();
    }

    /**
     * Values produced by getRole; isAdmin treats five of the seven as administrative.
     */
    public static enum Role {ADMIN, COMPANY_ADMIN, REGIONAL_ADMIN, RESIDENT, INTERESTED_PARTY, STAFF, REGIONAL_STAFF}
}
