/*
 * Shows the residents who have checked-in package flags for one apartment complex. onCreateView
 * prepares the views, both layout managers, a loading dialog and the complex ID. onViewCreated
 * then subscribes to getObservableData, whose deferred query runs getCheckedInResidentData on an
 * IO thread and returns a list of "userID,fullName,buildingUnit" strings on the main thread.
 * onNext fills the RecyclerView or shows the empty-state text, closes the dialog and passes the
 * same list to the host, which onAttach requires to implement GetResidentLogDataListener.
 * onDestroy unsubscribes so results stop reaching the views.
 */
package com.talronia.individual_apartment.Packages.admin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.adapters.CheckInResidentNameLogAdapter;
import com.talronia.models.NotificationPackageQueue;
import com.talronia.parse.ParseHelper;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class CheckInLogFragment extends Fragment {

    /**
     * Set in onAttach from the host context and called at the end of onNext.
     */
    private GetResidentLogDataListener mGetResidentLogDataListener;
    private TextView textView;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private CheckInResidentNameLogAdapter checkInResidentNameLogAdapter;
    /**
     * Created in onCreateView and only appended to afterward, by getCheckedInResidentData on the
     * IO thread.
     */
    private List<NotificationPackageQueue> checkedInResidentList;
    /**
     * Chosen in onCreateView and read by the deferred query, so it must be set before
     * onViewCreated subscribes.
     */
    private String apartmentID;
    /**
     * Kept so onDestroy can stop delivery to this fragment's views.
     */
    private Subscription subscription;
    private AlertDialog inProgressDialog;

    public CheckInLogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_check_in_log, container, false);
        textView = (TextView) rootView.findViewById(R.id.checkin_log_textID);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.checkin_resident_list_recyclerviewID);
        // Both managers are built up front, and onNext picks one by the size of the result.
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        // Two columns.
        gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        checkedInResidentList = new ArrayList<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        builder.setView(inflater.inflate(R.layout.loading_alert, null));
        inProgressDialog = builder.create();
        // Admin and regional-staff roles, compared ignoring case, take the complex from the
        // fragment arguments under "aptIDPackageLogActivityIntent". Any other role uses the
        // complex that ParseHelper holds as selected.
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            apartmentID = getArguments().getString("aptIDPackageLogActivityIntent");
        } else {
            apartmentID = ParseHelper.getSelectedApartmentID();
        }
        return rootView;
    }

    /**
     * Receives exactly the list the RecyclerView shows, in "userID,fullName,buildingUnit" form.
     */
    public interface GetResidentLogDataListener {
        void getResidentLogData(List<String> subList);
    }

    @Override
    public void onAttach(Context context) {
            super.onAttach(context);
        // A host that lacks the listener fails here at attach time, not later with a null listener
        // when onNext runs.
        if (context instanceof GetResidentLogDataListener) {
            mGetResidentLogDataListener = (GetResidentLogDataListener) context;
        } else {
            throw new IllegalArgumentException("Containing activity must implement OnSearchListener interface");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shown before the query starts and made non-cancelable, so it stays up until onNext or
        // onError dismisses it.
        inProgressDialog.show();
        inProgressDialog.setCancelable(false);
        // subscribeOn moves the blocking Parse queries off the main thread. observeOn brings
        // onNext and onError back to it, because they touch views and the dialog.
        subscription = getObservableData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed here too, so an error does not leave it on screen.
                        inProgressDialog.dismiss();
                        Log.d("Failed", "Something terribly went wrong at CheckInLogFragment");
                    }

                    @Override
                    public void onNext(List<String> checkedInResidentNames) {
                        // An empty result hides the list and shows the text view instead.
                        if (checkedInResidentNames.size() > 0) {
                            textView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        checkInResidentNameLogAdapter = new CheckInResidentNameLogAdapter(getContext(), checkedInResidentNames, apartmentID);
                        recyclerView.setAdapter(checkInResidentNameLogAdapter);
                        checkInResidentNameLogAdapter.notifyDataSetChanged();
                        // Zero or one entry uses the linear manager, and two or more use the
                        // two-column grid. For example, three names fill two grid rows.
                        if (checkedInResidentNames.size() <= 1) {
                            recyclerView.setLayoutManager(linearLayoutManager);
                        } else {
                            recyclerView.setLayoutManager(gridLayoutManager);
                        }
                        inProgressDialog.dismiss();
                        // Called only after the views and dialog are updated, with the unchanged
                        // list.
                        mGetResidentLogDataListener.getResidentLogData(checkedInResidentNames);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Runs on the IO thread through getObservableData. It pages through the PackageFlag rows
     * checked in for the complex, newest update first. It turns each row that has a recipient into
     * a NotificationPackageQueue and returns "userID,fullName,buildingUnit" strings with no string
     * repeated.
     */
    private List<String> getCheckedInResidentData(String apartmentID) {
        List<String> uniqueCheckedInNames = new ArrayList<>();
        List<String> sortedList = new ArrayList<>();
        List<ParseObject> parse = new ArrayList<>();
        ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("PackageFlag");
        parseQuery.whereEqualTo("hasPackageCheckedIn", true);
        parseQuery.whereEqualTo("aptComplexID", apartmentID);
        parseQuery.addDescendingOrder("updatedAt");
        parseQuery.include("recipient");
        // The first page is 100 rows. The loop below asks for more only while the accumulated
        // count reaches the current top.
        parseQuery.setLimit(100);
        int skip = 0;
        int top = 100;
        try {
            List<ParseObject> parseObjectList = parseQuery.find();

            parse.addAll(parseObjectList);

            // Example with 150 matching rows: the first find returns 100, so skip becomes 100 and
            // top 200. The next find returns 50, the total of 150 is below 200, and the loop ends.
            // Each round appends its rows, and parse is rebuilt from the accumulated list.
            while (parseObjectList.size() >= top) {
                skip += top;
                top += 100;
                ParseQuery<ParseObject> query = ParseQuery.getQuery("PackageFlag");
                query.whereEqualTo("hasPackageCheckedIn", true);
                query.whereEqualTo("aptComplexID", apartmentID);
                query.addDescendingOrder("updatedAt");
                query.include("recipient");
                query.setSkip(skip);
                query.setLimit(top);
                List<ParseObject> resultList = query.find();
                parseObjectList.addAll(resultList);
                parse.clear();
                parse.addAll(parseObjectList);
            }
            for (ParseObject object : parse) {
                NotificationPackageQueue notificationPackageQueue = new NotificationPackageQueue();
                ParseObject parseObject = object.getParseObject("recipient");
                // Flags without a recipient pointer are skipped and never reach the result.
                if (parseObject != null) {
                    // fetchIfNeeded goes to the server only when the recipient's data is not
                    // already present, which include("recipient") above aims to avoid. It can
                    // throw ParseException, which the catch below handles.
                    notificationPackageQueue.setFullName(parseObject.fetchIfNeeded().getString("fullName"));
                    notificationPackageQueue.setUserName(parseObject.fetchIfNeeded().getString("username"));
                    notificationPackageQueue.setUserID(parseObject.getObjectId());
                    notificationPackageQueue.setBuildingUnit(parseObject.fetchIfNeeded().getString("buildingUnit"));
                    notificationPackageQueue.setAptComplexID(object.getString("aptComplexID"));
                    checkedInResidentList.add(notificationPackageQueue);
                }
            }
        } catch (com.parse.ParseException e) {
            // A failed query goes to the subscriber's onError, not on as an empty log.
            throw new RuntimeException(e);
        }
        // Joins each resident into one comma-separated string. The loops below split on commas, so
        // a comma inside a name or unit would shift the fields.
        for (int i = 0; i < checkedInResidentList.size(); i++) {
            if (!uniqueCheckedInNames.contains(checkedInResidentList.get(i).getUserID())) {
                uniqueCheckedInNames.add(checkedInResidentList.get(i).getUserID()
                        + "," + checkedInResidentList.get(i).getFullName() + "," + checkedInResidentList.get(i).getBuildingUnit());
            }
        }
        // Groups the entries by name and unit. For each resident in query order, every joined
        // string whose fullName+buildingUnit matches (ignoring case) is appended once. Example:
        // rows id1/A/101, id2/B/202, id1/A/101 give id1,A,101 and then id2,B,202.
        for (int k = 0; k < checkedInResidentList.size(); k++) {
            String userNameBuildUnitPosition = checkedInResidentList.get(k).getUserID()
                    + "," + checkedInResidentList.get(k).getFullName() + "," + checkedInResidentList.get(k).getBuildingUnit();
            for (int j = 0; j < uniqueCheckedInNames.size(); j++) {
                String userNameBuildUnitInUniqueList = uniqueCheckedInNames.get(j);
                // A limit of -1 keeps trailing empty fields, so an empty building unit still
                // yields index 2.
                String[] splitUserNamePosition = userNameBuildUnitPosition.split(",", -1);
                String[] splitUserNamePositionUnique = userNameBuildUnitInUniqueList.split(",", -1);
                // The userID is not compared here, so different users with the same name and unit
                // end up next to each other.
                if ((splitUserNamePosition[1] + splitUserNamePosition[2]).equalsIgnoreCase(splitUserNamePositionUnique[1] + splitUserNamePositionUnique[2])) {
                    if (!sortedList.contains(splitUserNamePositionUnique[0] + "," + splitUserNamePositionUnique[1] + "," + splitUserNamePositionUnique[2])) {
                        sortedList.add(splitUserNamePositionUnique[0] + "," + splitUserNamePositionUnique[1] + "," + splitUserNamePositionUnique[2]);
                    }
                }
            }
        }
        return sortedList;
    }

    /**
     * defer holds the query back until subscription, so it runs on the scheduler chosen by
     * subscribeOn. Observable.just alone would run the query on the calling thread as soon as this
     * method is called.
     */
    public Observable<List<String>> getObservableData() {
        return Observable.defer(new Func0<Observable<List<String>>>() {
            @Override
            public Observable<List<String>> call() {
                return Observable.just(getCheckedInResidentData(apartmentID));
            }
        });
    }


}
