/*
 * Keeps one process-wide cache of the residents of a single apartment complex, loaded from Parse
 * in pages of 1000 users with userRole "Resident", sorted by fullName. The static instance is tied
 * to CURR_APARTMENT_COMPLEX. initialize always replaces it; initializeAndWait replaces it only
 * when it is missing, has no list, or belongs to another complex; getInstance builds one from the
 * selected apartment. Callers wait for data through areResidentsPrepped: listeners queue while a
 * fetch runs and are each told once, on success or failure. The instance also holds a temporary
 * sublist and a selected resident for screens to share.
 */
package com.talronia.managers;

import android.text.TextUtils;
import android.util.Log;

import com.talronia.parse.ParseHelper;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

public class ValidResidentsManager {
    /**
     * Static and overwritten by each constructor call, so creating a new instance also changes the
     * complex used by any later fetch of an older one.
     */
    private static String CURR_APARTMENT_COMPLEX;
    private static ValidResidentsManager instance;
    private List<MinimalResidentItem> allResidents;
    /**
     * True only after the last page arrives, or at once when there is no complex ID.
     */
    private boolean residentsFetchComplete;
    /**
     * Prevents areResidentsPrepped from starting a second fetch while one is running; it is
     * cleared on completion and on failure.
     */
    private boolean fetchInProgress;
    private List<MinimalResidentItem> tempSublist;
    private MinimalResidentItem selectedResident;

    /**
     * Null when no listener is waiting; sendResponseToListeners sets it back to null after
     * notifying.
     */
    private List<OnResidentsReadyListener> prepListeners;
    private ParseQuery<ParseUser> query;

    private ValidResidentsManager(String aptComplexID) {
        CURR_APARTMENT_COMPLEX = aptComplexID;
        initializeResidents();
    }

    /**
     * Precondition: an instance must already exist. This reloads into a fresh list.
     */
    public static void resetME() {
        instance.initializeResidents();
    }

    public static ValidResidentsManager initialize(String currApt) {
        instance = new ValidResidentsManager(currApt);
        return instance;
    }

    public static ValidResidentsManager initializeAndWait(String currApt, OnResidentsReadyListener listener) {
        // The comparison ignores case. A new instance starts its fetch in the constructor, so the
        // areResidentsPrepped call below only queues the listener, because fetchInProgress is
        // already true.
        if (instance == null || instance.allResidents == null || !CURR_APARTMENT_COMPLEX.equalsIgnoreCase(currApt)) {
            instance = new ValidResidentsManager(currApt);
        }
        instance.areResidentsPrepped(listener);
        return instance;
    }

    public static ValidResidentsManager getInstance() {
        if (instance == null) {
            // With no instance, the selected apartment is used; if none is selected, null is
            // returned.
            String selectedApt = ParseHelper.getSelectedApartmentID();
            if (selectedApt != null) {
                return initialize(selectedApt);
            } else {
                return null;
            }
        } else {
            return instance;
        }
    }

    public List<MinimalResidentItem> getResidentsList() {
        return allResidents;
    }

    public void setTempSublist(int starAt, int stopAt) {
        // subList is a view on allResidents with an exclusive end, so (0, 20) gives the first 20.
        // After initializeResidents swaps in a new list, the view still shows the old one.
        this.tempSublist = allResidents.subList(starAt, stopAt);
    }

    public void setTempSublist(List<MinimalResidentItem> sublist) {
        this.tempSublist = sublist;
    }

    public void clearTempSublist() {
        this.tempSublist = null;
    }

    public List<MinimalResidentItem> getTempSublist() {
        return tempSublist;
    }

    public void setSelectedResident(int index) {
        // The index refers to allResidents, not to tempSublist.
        selectedResident = allResidents.get(index);
    }

    public void setSelectedResident(MinimalResidentItem selected) {
        selectedResident = selected;
    }

    public void clearSelectedResident() {
        selectedResident = null;
    }

    public MinimalResidentItem getSelectedResident() {
        return selectedResident;
    }


    public boolean areResidentsPrepped(OnResidentsReadyListener listener) {
        // If no fetch is running, for example after a failed one, a new fetch starts; otherwise
        // the listener just waits in the queue.
        if (!residentsFetchComplete) {
            if (prepListeners == null) {
                prepListeners = new ArrayList<>();
            }
            prepListeners.add(listener);

            if (!fetchInProgress) {
                initializeResidents();
            }
        } else {
            // residentsFetchComplete is true here, so the listener is always told success right
            // away.
            listener.onResidentsFetched(residentsFetchComplete);
        }

        // The return value says whether the data was ready at the time of the call, not whether a
        // fetch later succeeds.
        return residentsFetchComplete;
    }

    public void initializeResidents() {
        // A null or empty complex ID gives an empty list that is marked complete, with no query
        // sent.
        if (TextUtils.isEmpty(CURR_APARTMENT_COMPLEX)) {
            allResidents = new ArrayList<>();
            residentsFetchComplete = true;
        } else {
            allResidents = new ArrayList<>();
            residentsFetchComplete = false;
            fetchInProgress = true;
            // The list is filled in place page by page, so getResidentsList can return a partial
            // list while loading.
            fetchResidents(0, allResidents);
        }
    }

    // Pages through the residents 1000 at a time until a partial page is returned
    private void fetchResidents(final int skipTo, final List<MinimalResidentItem> currResidents) {
        query = ParseUser.getQuery();
        query.addAscendingOrder("fullName");
        final ParseQuery<ParseUser> residentsQuery = ParseUser.getQuery();
        // The filter uses CURR_APARTMENT_COMPLEX, the apartment this manager was initialized for.
        residentsQuery.whereEqualTo("aptComplexID", CURR_APARTMENT_COMPLEX);
        residentsQuery.whereEqualTo("userRole", "Resident");
        residentsQuery.addAscendingOrder("fullName");
        Log.d("LIGHT",ParseHelper.getSelectedApartmentID());
        residentsQuery.setLimit(1000);
        residentsQuery.setSkip(skipTo);
        Log.d(getClass().getSimpleName(), "Trying to match " + ParseHelper.getSelectedApartmentID());

        residentsQuery.findInBackground(new FindCallback<ParseUser>() {
            @Override
            public void done(List<ParseUser> objects, ParseException e) {
                // On failure, residentsFetchComplete stays false, so the next areResidentsPrepped
                // call retries from the start with a new list.
                if (e != null) {
                    Log.e(getClass().getSimpleName(), e.getMessage());
                    fetchInProgress = false;
                    sendResponseToListeners(false);
                } else if (objects == null) {
                    Log.e(getClass().getSimpleName(), "Error loading users");
                    fetchInProgress = false;
                    sendResponseToListeners(false);
                } else {
                    for (ParseUser user : objects) {
                        MinimalResidentItem simpleResidentItem = new MinimalResidentItem(user);
                        currResidents.add(simpleResidentItem);
                    }

                    // A full page means more may follow. For example, 2500 residents take pages at
                    // skip 0, 1000 and 2000, and the 500-row page ends the loop. Exactly 1000
                    // residents need one extra query that returns 0 rows.
                    if (objects.size() >= 1000) {
                        fetchResidents(skipTo + 1000, currResidents);
                    } else {
                        Log.d(getClass().getSimpleName(), "Finished pulling in " + currResidents.size() + " residents");
                        residentsFetchComplete = true;
                        fetchInProgress = false;
                        sendResponseToListeners(true);
                    }
                }
            }
        });
    }

    /**
     * The queue is cleared after notifying so each listener is called only once.
     */
    private void sendResponseToListeners(boolean completed) {
        if (prepListeners == null) {
            return;
        }
        for (OnResidentsReadyListener listener : prepListeners) {
            listener.onResidentsFetched(completed);
        }

        prepListeners = null;
    }

    /**
     * Copies a resident's profile fields when it is built; later changes to the user do not update
     * them.
     */
    public static class MinimalResidentItem {
        private ParseUser associatedUser;
        private String userID;
        private String fullName;
        private String firstName;
        private String lastName;
        private String building;
        private String unit;
        private String buildingUnit;

        public MinimalResidentItem(ParseUser user) {
            // fetchIfNeeded is synchronous; if it fails, associatedUser is null, but the other
            // fields are still read from the user passed in.
            associatedUser = fetchUser(user);
            userID = user.getObjectId();
            fullName = (String) user.get("fullName");
            firstName = (String) user.get("firstName");
            lastName = (String) user.get("lastName");
            building = (String) user.get("building");
            unit = (String) user.get("unit");
            buildingUnit = (String) user.get("buildingUnit");
            aptComplexID = (String) user.get("aptComplexID");
        }

        private String aptComplexID;

        /**
         * Null input and a ParseException both give null, so callers must handle a null user.
         */
        private ParseUser fetchUser(ParseUser user) {
            if (user == null) {
                return null;
            }

            try {
                return user.fetchIfNeeded();
            } catch (ParseException e) {
                return null;
            }
        }

        public ParseUser getAssociatedUser() {
            // Each call fetches again if the stored user needs it; a stored null stays null.
            return fetchUser(associatedUser);
        }

        public String getUserID() {
            return userID;
        }

        public String getFullName() {
            return fullName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getBuilding() {
            return building;
        }

        public String getUnit() {
            return unit;
        }

        public String getBuildingUnit() {
            return buildingUnit;
        }

        public String getAptComplexID() {
            return aptComplexID;
        }
    }

    public interface OnResidentsReadyListener {
        /**
         * success is true only when every page loaded; it is false on a query error or a null
         * result.
         */
        void onResidentsFetched(boolean success);
    }
}
