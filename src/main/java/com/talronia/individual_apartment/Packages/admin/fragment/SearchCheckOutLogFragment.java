/*
 * Shows one resident's picked-up packages for an apartment complex, grouped by checkout day,
 * behind a loading dialog the user cannot cancel. onCreateView builds the views, shows the dialog
 * and chooses the apartment ID by user role. onViewCreated then subscribes to getObservableData,
 * which runs the paged Parse query of getCheckedOutLogData on an IO thread. The main-thread
 * subscriber groups the logs into a map keyed by day, gives it to the by-date adapter and
 * dismisses the dialog. onDestroy cancels a subscription that is still pending. The Android
 * lifecycle calls onCreateView before onViewCreated, so apartmentID is set before the query reads
 * it.
 */
package com.talronia.individual_apartment.Packages.admin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class SearchCheckOutLogFragment extends Fragment {
    private DJDecorRecyclerView recyclerView;
    /**
     * Kept so that onDestroy can stop result delivery if the fragment goes away before the query
     * finishes.
     */
    private Subscription subscription;
    private TextView textView;
    /**
     * Shown in onCreateView and dismissed by the subscriber, on either a result or an error.
     */
    private AlertDialog inProgressDialog;
    /**
     * Set in onCreateView and read when the deferred query runs, where it filters Package rows by
     * aptComplexID.
     */
    private String apartmentID;

    public SearchCheckOutLogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_check_out_log, container, false);
        textView = (TextView) view.findViewById(R.id.search_checkout_log_textID);
        recyclerView = (DJDecorRecyclerView) view.findViewById(R.id.fragment_recyclerview_log_checkout_by_date_ID);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // DJDecorRecyclerView wraps an inner RecyclerView, so the layout manager and, later, the
        // adapter are set on that inner view.
        recyclerView.getRecyclerView().setLayoutManager(mLayoutManager);

        //dialog
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.loading_alert, null);

        alertDialogBuilder.setView(view1);

        inProgressDialog = alertDialogBuilder.create();
        inProgressDialog.show();
        // Because the dialog cannot be cancelled, back presses and outside taps leave it open, and
        // only the subscriber's dismiss calls close it.
        inProgressDialog.setCancelable(false);

        //check who is view packages adding, which user type, and set the aptID
        String role = ParseHelper.getRole().toString();
        // Roles are compared ignoring case; these three roles take the complex ID from the
        // fragment arguments, and every other role uses the apartment currently selected in
        // ParseHelper.
        if (role.equalsIgnoreCase("REGIONAL_ADMIN") ||
                role.equalsIgnoreCase("COMPANY_ADMIN") ||
                role.equalsIgnoreCase("REGIONAL_STAFF")) {
            //its one of the users above so aptComplexID is passed in to the intent
            apartmentID = this.getArguments().getString("aptIDPackageLogDataAfterSearchIntent");
        } else {
            //it is single_apartment user, it is same as the selectedApartmentID
            apartmentID = ParseHelper.getSelectedApartmentID();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // subscribeOn(io) runs the deferred Parse query off the main thread, and
        // observeOn(mainThread) lets onNext and onError touch views.
        subscription = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<PackageLog>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Without this call the dialog, which cannot be cancelled, would stay on
                        // screen after a failed query.
                        inProgressDialog.dismiss();
                    }

                    @Override
                    public void onNext(List<PackageLog> values) {
                        // The empty-state text shows only when no logs came back; the adapter is
                        // still set, with an empty map.
                        if (values.size() > 0) {
                            textView.setVisibility(View.GONE);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                        }
                        // The key is the text of each log's checkout date, which
                        // getCheckedOutLogData has cut back to midnight, so all packages from one
                        // day share a key. A HashMap keeps no key order, so the order of the
                        // groups is left to the adapter.
                        Map<String, List<PackageLog>> packageMapByDate = new HashMap<String, List<PackageLog>>();

                        for (PackageLog packagelog: values) {
                            if (!packageMapByDate.containsKey(packagelog.getCheckedDate().toString())) {
                                packageMapByDate.put(packagelog.getCheckedDate().toString(),new ArrayList<PackageLog>());
                            }
                            packageMapByDate.get(packagelog.getCheckedDate().toString()).add(packagelog);
                        }

                        FragmentCheckInOutResidentByDateLogAdapter groupLogByDateFragmentCheckInAdapter = new FragmentCheckInOutResidentByDateLogAdapter(getActivity() ,packageMapByDate);
                        recyclerView.getRecyclerView().setAdapter(groupLogByDateFragmentCheckInAdapter);
                        recyclerView.setHideFloatingView(false);
                        groupLogByDateFragmentCheckInAdapter.notifyDataSetChanged();
                        // The loading dialog opened in onCreateView is dismissed here once results
                        // arrive, or in onError.
                        inProgressDialog.dismiss();
                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unsubscribing stops onNext and onError from reaching views of a destroyed fragment; the
        // null check covers a destroy before onViewCreated has run.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Needs "userID" and "userBuildingUnit" in the fragment arguments. A failed Parse query is
     * thrown on to the subscriber's onError.
     */
    private List<PackageLog> getCheckedOutLogData(String selectedAptID) {
        List<PackageLog> packageList = new ArrayList<PackageLog>();
        List<ParseObject> objects = new ArrayList<ParseObject>();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Package");
        int limitQuery = 100;
        int skipQuery = 0;
        // An unsaved ParseUser with only its objectId set serves as the pointer value for the
        // recipient equality match.
        ParseUser packageByUser = new ParseUser();

        String userID = getArguments().getString("userID");
        String buildingUnit = getArguments().getString("userBuildingUnit");
        packageByUser.setObjectId(userID);

        // Keeps rows not marked hidden and already picked up, for this complex, recipient and
        // unit, sorted by checkout date from oldest.
        query.whereNotEqualTo("hidePackage", true);
        query.whereEqualTo("pickedUp", true);
        query.addAscendingOrder("checkedOutDate");
        query.whereEqualTo("aptComplexID", selectedAptID);
        query.whereEqualTo("recipient", packageByUser);
        query.whereEqualTo("buildingUnit", buildingUnit);
        query.setLimit(limitQuery);

        try {
            List<ParseObject> messageList = query.find();
            objects.addAll(messageList);

            // keep fetching further pages, each one larger, while enough results came back
            while (messageList.size() >= limitQuery) {
                // The skip moves forward by the previous limit and the limit grows by 100. For
                // example, a full first page of 100 gives skip 100 and limit 200, and the loop
                // goes on only while the running total reaches the new limit.
                skipQuery = skipQuery + limitQuery;
                limitQuery = limitQuery + 100;

                query = ParseQuery.getQuery("Package");
                query.whereNotEqualTo("hidePackage", true);
                query.whereEqualTo("pickedUp", true);
                query.addAscendingOrder("checkedOutDate");
                query.whereEqualTo("aptComplexID", selectedAptID);
                query.whereEqualTo("recipient", packageByUser);
                query.whereEqualTo("buildingUnit", buildingUnit);
                query.setSkip(skipQuery);
                query.setLimit(limitQuery);

                messageList.addAll(query.find());

                messageList.size();

                // messageList gathers every page, so rebuilding objects from it leaves objects
                // holding all rows fetched so far.
                objects.clear();
                objects.addAll(messageList);

                objects.size();
            }
            for (ParseObject message : objects) {
                Date date = message.getDate("checkedOutDate");
                String packageID = message.getObjectId();
                String packageTypeName = message.getString("packageType");

                PackageLog packageLog = new PackageLog();

                // Date.toString gives the day name, month, day of month, time, zone and year as
                // separate tokens. Keeping tokens 0, 1, 2 and 5 and parsing them in English gives
                // midnight of that day in the device time zone, which drops the time of day so
                // that logs group per day.
                String[] dateToBeParse = date.toString().split(" ");
                String dateFinal = dateToBeParse[0] + " " + dateToBeParse[1] + " " + dateToBeParse[2] + " " + dateToBeParse[5];

                SimpleDateFormat format = new SimpleDateFormat("E MMM dd yyyy", Locale.ENGLISH);
                try {
                    Date dateWithoutTheTimeZone = format.parse(dateFinal);
                    packageLog.setCheckedDate(dateWithoutTheTimeZone);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                packageLog.setPackageID(packageID);
                packageLog.setPackageTypeName(packageTypeName);

                packageList.add(packageLog);
            }
        } catch (com.parse.ParseException e1) {
            // Wrapping the error in an unchecked exception lets it leave Func0.call, so RxJava
            // passes it to the subscriber's onError.
            throw new RuntimeException(e1);
        }

        return packageList;
    }

    public Observable<List<PackageLog>> getObservableData() {
        // defer holds off getCheckedOutLogData until subscription, so the query runs on the
        // subscribing scheduler, and each new subscription runs a fresh query.
        return Observable.defer(new Func0<Observable<List<PackageLog>>>() {
            @Override
            public Observable<List<PackageLog>> call() {
                List<PackageLog> packageLog = getCheckedOutLogData(apartmentID);
                return Observable.just(packageLog);
            }
        });
    }

}
