/*
 * Lists one resident's checked-in packages at an apartment complex, grouped by check-in day.
 * onCreateView sets up the decorated RecyclerView, shows the loading dialog and picks the complex
 * ID. onViewCreated subscribes to a deferred query that runs getCheckedInLogData on an IO thread.
 * That method reads the resident's user ID and building unit from the fragment arguments, pages
 * through Package rows and cuts each check-in date down to its day. onNext groups the entries by
 * that day on the main thread, gives the map to the adapter and closes the dialog.
 */
package com.talronia.individual_apartment.Packages.admin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talronia.R;
import com.talronia.adapters.FragmentCheckInOutResidentByDateLogAdapter;
import com.talronia.models.PackageLog;
import com.talronia.parse.ParseHelper;
import com.darkjaguar.dj_decor.header.DJDecorRecyclerView;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class SearchCheckInLogFragment extends Fragment {

    /**
     * Wraps a RecyclerView, reached through getRecyclerView, for the layout manager and adapter.
     */
    private DJDecorRecyclerView recyclerView;
    private Subscription subscription;
    /**
     * Read by the deferred query, so it must be set in onCreateView first.
     */
    private String apartmentID;
    private AlertDialog inProgressDialog;

    public SearchCheckInLogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_check_in_log, container, false);
        recyclerView = (DJDecorRecyclerView) rootView.findViewById(R.id.fragment_recyclerview_log_checkin_by_date_ID);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setLayoutManager(mLayoutManager);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        builder.setView(LayoutInflater.from(getActivity()).inflate(R.layout.loading_alert, null));
        inProgressDialog = builder.create();
        // Shown from onCreateView, before the query starts; onNext or onError dismisses it.
        inProgressDialog.show();
        inProgressDialog.setCancelable(false);
        // The same role split as the other log screens, but these roles read the complex from the
        // "aptIDPackageLogDataAfterSearchIntent" argument.
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            apartmentID = getArguments().getString("aptIDPackageLogDataAfterSearchIntent");
        } else {
            apartmentID = ParseHelper.getSelectedApartmentID();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The query runs on the IO scheduler, and both callbacks return to the main thread to
        // touch the list and dialog.
        subscription = getObservableData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<PackageLog>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are logged and the dialog is dismissed.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("donutData", "Loading check-in log failed", e);
                        inProgressDialog.dismiss();
                    }

                    @Override
                    public void onNext(List<PackageLog> packageLogs) {
                        Log.d("donutData", packageLogs.size() + " size");
                        // Builds a map from the day to that day's packages.
                        Map<String, List<PackageLog>> result = new HashMap<>();
                        for (PackageLog packageLog : packageLogs) {
                            // Keys are the Date's toString. Because dates were cut to midnight,
                            // every package from one day shares a key. The HashMap keeps no key
                            // order, while each day's list keeps the query's newest-first order.
                            if (!result.containsKey(packageLog.getCheckedDate().toString())) {
                                result.put(packageLog.getCheckedDate().toString(), new ArrayList<PackageLog>());
                            }
                            result.get(packageLog.getCheckedDate().toString()).add(packageLog);
                        }
                        FragmentCheckInOutResidentByDateLogAdapter adapter = new FragmentCheckInOutResidentByDateLogAdapter(getActivity(), result);
                        recyclerView.getRecyclerView().setAdapter(adapter);
                        // Called before notifyDataSetChanged.
                        recyclerView.setHideFloatingView(false);
                        adapter.notifyDataSetChanged();
                        inProgressDialog.dismiss();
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
     * Runs on the IO thread. It queries the complex's Package rows that are checked in and not
     * hidden, for the resident and building unit passed in the fragment arguments, newest check-in
     * first. It returns one PackageLog per row holding the ID, the type and the check-in day.
     */
    private List<PackageLog> getCheckedInLogData(String apartmentID) {
        List<PackageLog> packageLogList = new ArrayList<>();
        List<ParseObject> parse = new ArrayList<>();

        ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("Package");
        // An unsaved ParseUser that carries only the objectId is enough to match the recipient
        // pointer.
        ParseUser parseUser = new ParseUser();
        String userID = getArguments().getString("userID");
        String userBuildingUnitDataIntent = getArguments().getString("userBuildingUnit");
        parseUser.setObjectId(userID);
        // A not-equal test also keeps rows whose hidePackage is unset.
        parseQuery.whereNotEqualTo("hidePackage", true);
        parseQuery.whereEqualTo("isCheckedIn", true);
        parseQuery.addDescendingOrder("checkedInDate");
        parseQuery.whereEqualTo("aptComplexID", apartmentID);
        parseQuery.whereEqualTo("recipient", parseUser);
        parseQuery.whereEqualTo("buildingUnit", userBuildingUnitDataIntent);
        // Paging follows the same grow-by-100 loop as the other logs: another round runs only
        // while the accumulated count reaches top.
        parseQuery.setLimit(100);
        int skip = 0;
        int top = 100;
        try {
            List<ParseObject> parseObjectList = parseQuery.find();
            parse.addAll(parseObjectList);
            while (parseObjectList.size() >= top) {
                skip += top;
                top += 100;
                ParseQuery<ParseObject> query = ParseQuery.getQuery("Package");
                query.whereNotEqualTo("hidePackage", true);
                query.whereEqualTo("isCheckedIn", true);
                query.addDescendingOrder("checkedInDate");
                query.whereEqualTo("aptComplexID", apartmentID);
                query.whereEqualTo("recipient", parseUser);
                query.whereEqualTo("buildingUnit", userBuildingUnitDataIntent);
                query.setSkip(skip);
                query.setLimit(top);
                List<ParseObject> resultList = query.find();
                parseObjectList.addAll(resultList);
                int subListSize = resultList.size();
                int listSize = parseObjectList.size();
                parse.clear();
                parse.addAll(parseObjectList);
            }
            for (ParseObject object : parse) {
                String packageID;
                String packageType;
                Date checkedInDate;
                packageType = object.getString("packageType");
                checkedInDate = object.getDate("checkedInDate");
                packageID = object.getObjectId();
                PackageLog mPackageLog = new PackageLog();
                // Date.toString gives weekday, month, day, time, zone and year separated by
                // spaces. Indices 0, 1, 2 and 5 keep everything except the time and zone.
                String[] spiltDate = checkedInDate.toString().split(" ");
                // Locale.ENGLISH matches the English day and month names that Date.toString uses.
                // Parsing the rebuilt text yields midnight of that day in the default time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E MMM dd yyyy", Locale.ENGLISH);
                String dateToConvert = spiltDate[0] + " " + spiltDate[1] + " " + spiltDate[2] + " " + spiltDate[5];
                try {
                    Date date = simpleDateFormat.parse(dateToConvert);
                    mPackageLog.setCheckedDate(date);
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                mPackageLog.setPackageID(packageID);
                mPackageLog.setPackageTypeName(packageType);
                packageLogList.add(mPackageLog);
            }
        } catch (com.parse.ParseException e) {
            // Thrown inside defer's factory, so the failure reaches the subscriber's onError.
            throw new RuntimeException(e);
        }
        return packageLogList;
    }

    /**
     * defer makes the query run at subscription, on the IO thread chosen in onViewCreated, rather
     * than when this method is called.
     */
    public Observable<List<PackageLog>> getObservableData() {
        return Observable.defer(new Func0<Observable<List<PackageLog>>>() {
            @Override
            public Observable<List<PackageLog>> call() {
                return Observable.just(getCheckedInLogData(apartmentID));
            }
        });
    }

}
