/*
 * Lets the user search package-log entries and shows the matches in a RecyclerView. onCreate
 * resolves the apartment by the same role rule used elsewhere, shows a loading dialog and
 * subscribes to getObservableData. That observable copies the resident log strings held by
 * PackageLogActivity on an io thread and delivers them on the main thread. onNext builds the
 * adapter from the list and hides the list until the user types; the query listener set in
 * onResume then filters through the adapter. onDestroy unsubscribes so no result reaches a
 * destroyed screen.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.talronia.R;
import com.talronia.adapters.PackageLogSearchActivityAdapter;
import com.talronia.helpers.GeneralHelper;
import com.talronia.parse.ParseHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class PackageLogSearchActivity extends AppCompatActivity {
    private SearchView searchView;
    private RecyclerView recyclerView;
    private PackageLogSearchActivityAdapter packageLogSearchActivityAdapter;
    /**
     * Kept so onDestroy can stop a load still in flight.
     */
    private Subscription subscription;
    private AlertDialog inProgressDialog;

    String apartmentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_log_search);

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), android.R.color.white);

        if (!ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                && !ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                && !ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            apartmentID = ParseHelper.getSelectedApartmentID();
        } else {
            // The three admin and staff roles read the apartment from the "intentPackageLog"
            // extra; other roles use ParseHelper's selected apartment.
            apartmentID = getIntent().getStringExtra("intentPackageLog");
        }

        searchView = (SearchView) findViewById(R.id.searchViewID);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_log_searchID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View loadingView = inflater.inflate(R.layout.loading_alert, null);
        alertDialogBuilder.setView(loadingView);


        inProgressDialog = alertDialogBuilder.create();
        // The dialog cannot be cancelled; onNext or onError dismisses it once loading ends.
        inProgressDialog.show();
        inProgressDialog.setCancelable(false);

        // subscribeOn(io) runs the deferred copy off the main thread; observeOn(mainThread) lets
        // onNext and onError touch views and the dialog.
        subscription = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null, so a fixed message is logged with the throwable.
                        Log.d("PackageLogSearchActvty", "Loading package log failed", e);
                        inProgressDialog.dismiss();
                    }

                    @Override
                    public void onNext(List<String> packageLogData) {
                        // One adapter is built per load from the full list; later searches filter
                        // inside it through searchLogData rather than building a new adapter.
                        packageLogSearchActivityAdapter = new PackageLogSearchActivityAdapter(
                                PackageLogSearchActivity.this, packageLogData, apartmentID);
                        recyclerView.setAdapter(packageLogSearchActivityAdapter);
                        recyclerView.setHasFixedSize(true);
                        packageLogSearchActivityAdapter.notifyDataSetChanged();
                        // The full list stays hidden after loading, so nothing is shown until a
                        // query is typed.
                        recyclerView.setVisibility(View.INVISIBLE);
                        inProgressDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus goes to the search box so the user can start typing at once.
        searchView.requestFocus();

        // The listener is set in onResume, but the adapter is only created in onNext; until then,
        // and after a failed load, typing does nothing.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (packageLogSearchActivityAdapter == null) {
                    return false;
                }
                recyclerView.removeAllViews();
                // The list is shown before filtering, then hidden again below if the query is
                // empty.
                recyclerView.setVisibility(View.VISIBLE);

                packageLogSearchActivityAdapter.searchLogData(newText);
                packageLogSearchActivityAdapter.notifyDataSetChanged();

                // Clearing the query, for example by deleting the last letter, hides the results
                // again.
                if (newText.length() == 0) {
                    recyclerView.setVisibility(View.INVISIBLE);
                }

                // Returning false leaves SearchView's own handling of the event in place.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a late onNext from touching the views and dialog of a finished
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private List<String> getResidentPackageLogData() {
        List<String> residentPackageLogDataList = new ArrayList<>();
        // Reads the static PackageLogActivity.packageLogActivity and copies its entries into a new
        // list, so the adapter works on its own list object.
        residentPackageLogDataList.addAll(PackageLogActivity.packageLogActivity.getDataOfResidentLog());
        return residentPackageLogDataList;
    }

    public Observable<List<String>> getObservableData() {
        // defer puts off calling getResidentPackageLogData until subscription, so it runs on the
        // io thread; Observable.just alone would call it on the main thread in onCreate. An
        // exception thrown here reaches onError, which dismisses the dialog.
        return Observable.defer(new Func0<Observable<List<String>>>() {
            @Override
            public Observable<List<String>> call() {
                return Observable.just(getResidentPackageLogData());
            }
        });
    }
}
