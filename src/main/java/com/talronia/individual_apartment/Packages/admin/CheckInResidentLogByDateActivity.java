/*
 * Shows one resident's checked-in packages grouped by the day they were checked in. onCreate picks
 * the apartment, shows a loading dialog and subscribes to getObservableData, whose deferred call
 * runs getCheckedInLogData on an IO thread. The list returns on the main thread, is grouped by day
 * into a map and handed to CheckInResidentByDateLogAdapter. The intent supplies the resident:
 * checkInLogUserID selects packages and checkInLogUserName fills the toolbar in onResume.
 * onDestroy unsubscribes so a late result does not reach a destroyed screen.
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
import com.talronia.adapters.CheckInResidentByDateLogAdapter;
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

public class CheckInResidentLogByDateActivity extends AppCompatActivity {

    private DJDecorRecyclerView recyclerView;
    private TextView residentNameTextView;
    private String apartmentID;
    private Subscription subscription;
    private AlertDialog inProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_resident_log_by_date);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.teal_color);

        // Regional admins, company admins and regional staff take the apartment from the
        // aptIDCheckInResidentNameLogIntent extra; every other role uses the apartment selected
        // through ParseHelper.
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            apartmentID = getIntent().getStringExtra("aptIDCheckInResidentNameLogIntent");
        } else {
            apartmentID = ParseHelper.getSelectedApartmentID();
        }

        residentNameTextView = (TextView) findViewById(R.id.residentNameInCheckInLogToolbarID);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this,R.style.AlertDialogTheme);
        View loadingAlert = LayoutInflater.from(this).inflate(R.layout.loading_alert, null);
        dialogBuilder.setView(loadingAlert);
        inProgressDialog = dialogBuilder.create();
        inProgressDialog.show();
        // The dialog stays up until onNext or onError dismisses it.
        inProgressDialog.setCancelable(false);



        recyclerView = (DJDecorRecyclerView) findViewById(R.id.recyclerview_log_checkin_by_date_ID);
        LinearLayoutManager tempLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(tempLinearLayoutManager);


         // Nothing is queried until this subscribe, because defer postpones the call; the
         // Subscription is kept for onDestroy.
         subscription = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<PackageLog>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query arrives here as the RuntimeException thrown by
                        // getCheckedInLogData, or as any other error thrown inside the deferred
                        // call.
                        Log.d("CORLDA1", "failed at " + e.getMessage());
                        inProgressDialog.dismiss();

                    }

                    @Override
                    public void onNext(List<PackageLog> packageLogData) {


                        // Each PackageLog date was cut to midnight, so equal toString() values
                        // mean the same calendar day and each key gathers one day's packages; the
                        // HashMap itself keeps no order of days.
                        Map<String, List<PackageLog>> data = new HashMap<>();

                        for (PackageLog item : packageLogData) {
                            if (!data.containsKey(item.getCheckedDate().toString())) {
                                data.put(item.getCheckedDate().toString(), new ArrayList<PackageLog>());
                            }

                            data.get(item.getCheckedDate().toString()).add(item);
                        }

                        CheckInResidentByDateLogAdapter cInAdapterbyDate = new CheckInResidentByDateLogAdapter(CheckInResidentLogByDateActivity.this, data);

                        recyclerView.getRecyclerView().setAdapter(cInAdapterbyDate);
                        recyclerView.setHideFloatingView(false);

                        cInAdapterbyDate.notifyDataSetChanged();

                        inProgressDialog.dismiss();

                    }
                });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without the extra the toolbar text stays as the layout set it.
        String packageResidentName = getIntent().getStringExtra("checkInLogUserName");

        if (packageResidentName != null) {
            residentNameTextView.setText(packageResidentName.toUpperCase(Locale.ENGLISH) + "\nPackage Checked-Ins");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private List<PackageLog> getCheckedInLogData(String aptIDCastToArray) {
        List<PackageLog> checkedInLogData = new ArrayList<>();

        List<ParseObject> checkedInPackages = new ArrayList<>();

        ParseQuery<ParseObject> checkedInPackagesQuery = ParseQuery.getQuery("Package");

        // A ParseUser holding only an objectId is enough for whereEqualTo to match the recipient
        // pointer.
        ParseUser user = new ParseUser();
        user.setObjectId(getIntent().getStringExtra("checkInLogUserID"));

        // whereNotEqualTo keeps rows where hidePackage is false or absent, which matching on false
        // would drop.
        checkedInPackagesQuery.whereNotEqualTo("hidePackage", true);
        checkedInPackagesQuery.whereEqualTo("isCheckedIn", true);
        checkedInPackagesQuery.addDescendingOrder("checkedInDate");
        checkedInPackagesQuery.whereEqualTo("aptComplexID", aptIDCastToArray);
        checkedInPackagesQuery.whereEqualTo("recipient", user);


        int maxLimit = 100;
        int skip = 0;

        checkedInPackagesQuery.setLimit(maxLimit);

        try {

            List<ParseObject> fetchedPackages = checkedInPackagesQuery.find();

            checkedInPackages.addAll(fetchedPackages);

            // Each follow-up page skips everything requested so far and asks for a larger page
            while (fetchedPackages.size() >= maxLimit) {

                // Trace: a full first page of 100 sets skip 100 and limit 200, covering rows 100
                // to 299; if the accumulated 300 still reaches 200, the next page starts at 300
                // with limit 300. With 250 matching rows the accumulated 250 still reaches 200, so
                // one more query at skip 300 returns nothing before the loop stops.
                skip += maxLimit;
                maxLimit += 100;
                ParseQuery<ParseObject> supplementalCheckedInPackagesQuery = ParseQuery.getQuery("Package");

                supplementalCheckedInPackagesQuery.whereNotEqualTo("hidePackage", true);
                supplementalCheckedInPackagesQuery.whereEqualTo("isCheckedIn", true);
                supplementalCheckedInPackagesQuery.addDescendingOrder("checkedInDate");
                supplementalCheckedInPackagesQuery.whereEqualTo("aptComplexID", aptIDCastToArray);
                supplementalCheckedInPackagesQuery.whereEqualTo("recipient", user);

                supplementalCheckedInPackagesQuery.setSkip(skip);
                supplementalCheckedInPackagesQuery.setLimit(maxLimit);

                fetchedPackages.addAll(supplementalCheckedInPackagesQuery.find());

                // Rebuilt from the accumulated list on each pass, so after the loop it holds every
                // page once.
                checkedInPackages.clear();
                checkedInPackages.addAll(fetchedPackages);
            }

            for (ParseObject parseObject : checkedInPackages) {

                Date checkedDate = parseObject.getDate("checkedInDate");

                String packageID = parseObject.getObjectId();
                String packageTypeName = parseObject.getString("packageType");

                PackageLog packageLog = new PackageLog();

                // Date.toString() gives weekday, month, day, time, zone and year separated by
                // spaces; fields 0, 1, 2 and 5 keep weekday, month, day and year, and parsing them
                // yields midnight of that day in the default zone. A row without checkedInDate
                // throws here, which reaches onError through defer.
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

                checkedInLogData.add(packageLog);

            }
        } catch (com.parse.ParseException e) {
            e.printStackTrace();
            // Rethrowing unchecked lets the error leave the deferred call and reach onError, which
            // dismisses the dialog.
            throw new RuntimeException(e);
        }
        return checkedInLogData;
    }

    public Observable<List<PackageLog>> getObservableData() {
        return Observable.defer(new Func0<Observable<List<PackageLog>>>() {
            @Override
            public Observable<List<PackageLog>> call() {

                // just() receives an already computed list, so the blocking query runs when defer
                // calls this function at subscription, on the IO scheduler.
                return Observable.just(getCheckedInLogData(apartmentID));
            }
        });
    }


}
