/*
 * Shows one resident's picked-up packages grouped by the day they were checked out. onCreate
 * chooses the apartment, sets up the list and a loading dialog, then subscribes to
 * getObservableData; its deferred call runs getCheckedOutLogData on an IO thread and delivers the
 * list on the main thread. onNext groups the logs by day into a map for
 * CheckOutResidentByDateLogAdapter. The intent extras checkOutLogUserID and checkOutLogUserName
 * pick the resident and the toolbar title, and onDestroy cancels the subscription so no result
 * arrives after the screen is gone.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.adapters.CheckOutResidentByDateLogAdapter;
import com.talronia.helpers.GeneralHelper;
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

public class CheckOutResidentLogByDateActivity extends AppCompatActivity {


    private DJDecorRecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private String apartmentID;
    private TextView residentNameTextView;
    private Subscription subscription;
    private AlertDialog inProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out_resident_log_by_date);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.teal_color);

        // Regional admins, company admins and regional staff read the apartment from the
        // aptIDCheckOutResidentNameLogIntent extra; other roles use the apartment selected through
        // ParseHelper.
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            apartmentID = getIntent().getStringExtra("aptIDCheckOutResidentNameLogIntent");
        } else {
            apartmentID = ParseHelper.getSelectedApartmentID();
        }

        residentNameTextView = (TextView) findViewById(R.id.residentNameInCheckOutLogToolbarID);

        mRecyclerView = (DJDecorRecyclerView) findViewById(R.id.recyclerview_log_checkout_by_date_ID);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this,R.style.AlertDialogTheme);
        View loadingAlert = LayoutInflater.from(this).inflate(R.layout.loading_alert, null);
        dialogBuilder.setView(loadingAlert);

        inProgressDialog = dialogBuilder.create();
        inProgressDialog.show();
        // Both onNext and onError dismiss the non-cancelable loading dialog.
        inProgressDialog.setCancelable(false);

        // defer holds the query back until this subscribe; the returned Subscription is what
        // onDestroy cancels.
        subscription = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<PackageLog>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here include the RuntimeException wrapping a Parse failure from
                        // getCheckedOutLogData.
                        e.printStackTrace();
                        Log.d("CORLDA", "failed at " + e.getMessage());
                        inProgressDialog.dismiss();
                    }

                    @Override
                    public void onNext(List<PackageLog> packageLogData) {

                        // Checked-out dates were reduced to midnight, so packages from the same
                        // day share one toString() key; the HashMap leaves the order of days
                        // unspecified.
                        Map<String, List<PackageLog>> data = new HashMap<>();

                        for (PackageLog item : packageLogData) {
                            if(!data.containsKey(item.getCheckedDate().toString())) {
                                data.put(item.getCheckedDate().toString(), new ArrayList<PackageLog>());
                            }

                            data.get(item.getCheckedDate().toString()).add(item);
                        }

                        CheckOutResidentByDateLogAdapter adapter = new CheckOutResidentByDateLogAdapter(CheckOutResidentLogByDateActivity.this, data);
                        mRecyclerView.getRecyclerView().setAdapter(adapter);
                        mRecyclerView.setHideFloatingView(false);

                        adapter.notifyDataSetChanged();
                        inProgressDialog.dismiss();
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // If the extra is absent the toolbar keeps its layout text.
        String packageResidentName = getIntent().getStringExtra("checkOutLogUserName");

        if (packageResidentName != null) {
            residentNameTextView.setText(packageResidentName.toUpperCase(Locale.ENGLISH) + "\nPackage Checked-Outs");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private List<PackageLog> getCheckedOutLogData(String aptIDCastToArray) {
        List<PackageLog> checkedOutLogData = new ArrayList<>();

        List<ParseObject> checkedOutPackages = new ArrayList<>();
        ParseQuery<ParseObject> checkedOutPackagesQuery = ParseQuery.getQuery("Package");

        // Only the objectId is set; that is enough for the recipient pointer comparison in the
        // query.
        ParseUser user = new ParseUser();
        user.setObjectId(getIntent().getStringExtra("checkOutLogUserID"));

        // Rows with hidePackage false or unset both pass this filter.
        checkedOutPackagesQuery.whereNotEqualTo("hidePackage", true);
        checkedOutPackagesQuery.whereEqualTo("pickedUp", true);
        // Pages are read oldest check-out first.
        checkedOutPackagesQuery.addAscendingOrder("checkedOutDate");
        checkedOutPackagesQuery.whereEqualTo("aptComplexID", aptIDCastToArray);
        checkedOutPackagesQuery.whereEqualTo("recipient", user);


        int maxLimit = 100;
        int skip = 0;

        checkedOutPackagesQuery.setLimit(maxLimit);

        try {

            List<ParseObject> fetchedPackages = checkedOutPackagesQuery.find();

            checkedOutPackages.addAll(fetchedPackages);

            // Each follow-up page skips everything requested so far and asks for a larger page
            while (fetchedPackages.size() >= maxLimit) {

                // Skip grows by the limit just used and the limit by 100: after a full page of
                // 100, the next query reads rows 100 to 299, then rows from 300 with limit 300.
                // The loop compares the accumulated count with the new limit, so 250 matching rows
                // still trigger one more, empty query at skip 300.
                skip += maxLimit;
                maxLimit += 100;
                ParseQuery<ParseObject> supplementalCheckedOutPackagesQuery = ParseQuery.getQuery("Package");

                supplementalCheckedOutPackagesQuery.whereNotEqualTo("hidePackage", true);
                supplementalCheckedOutPackagesQuery.whereEqualTo("pickedUp", true);
                supplementalCheckedOutPackagesQuery.addAscendingOrder("checkedOutDate");
                supplementalCheckedOutPackagesQuery.whereEqualTo("aptComplexID", aptIDCastToArray);
                supplementalCheckedOutPackagesQuery.whereEqualTo("recipient", user);

                supplementalCheckedOutPackagesQuery.setSkip(skip);
                supplementalCheckedOutPackagesQuery.setLimit(maxLimit);

                fetchedPackages.addAll(supplementalCheckedOutPackagesQuery.find());

                // Refilled from the accumulated list each pass, so it ends with each fetched page
                // exactly once.
                checkedOutPackages.clear();
                checkedOutPackages.addAll(fetchedPackages);
            }

            for (ParseObject parseObject : checkedOutPackages) {

                Date checkedDate = parseObject.getDate("checkedOutDate");

                String packageID = parseObject.getObjectId();
                String packageTypeName = parseObject.getString("packageType");

                PackageLog packageLog = new PackageLog();

                // Tokens 0, 1, 2 and 5 of Date.toString() are weekday, month, day and year;
                // reparsing them drops the time and gives midnight in the default zone. A null
                // checkedOutDate throws here and ends the stream through onError.
                String fullDate = checkedDate.toString();
                String[] fullDateArray = fullDate.split(" ");
                String catDate = fullDateArray[0] + " " + fullDateArray[1] + " " + fullDateArray[2] + " " + fullDateArray[5];

                SimpleDateFormat parseFormat = new SimpleDateFormat("E MMM dd yyyy", Locale.ENGLISH);

                try {
                    packageLog.setCheckedDate(parseFormat.parse(catDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                packageLog.setPackageID(packageID);
                packageLog.setPackageTypeName(packageTypeName);

                checkedOutLogData.add(packageLog);

            }
        } catch (com.parse.ParseException e) {
            e.printStackTrace();
            // Wrapping in an unchecked exception lets defer pass the failure to onError so the
            // dialog is dismissed.
            throw new RuntimeException(e);
        }

        return checkedOutLogData;
    }

    public Observable<List<PackageLog>> getObservableData() {
        return Observable.defer(new Func0<Observable<List<PackageLog>>>() {
            @Override
            public Observable<List<PackageLog>> call() {

                // The list is computed before just() wraps it, so the blocking query runs at
                // subscription time on the IO scheduler.
                return Observable.just(getCheckedOutLogData(apartmentID));
            }
        });
    }



}
