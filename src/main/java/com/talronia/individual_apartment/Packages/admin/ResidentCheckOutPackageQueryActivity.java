package com.talronia.individual_apartment.Packages.admin;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.adapters.PackageCheckOutQueueAdapter;
import com.talronia.databinding.ActivityResidentCheckOutPackageQueryBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.PackageCheckOutQueue;
import com.talronia.parse.ParseHelper;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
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

/**
 * Lists the notified packages still waiting for pickup at one apartment, grouped per recipient,
 * with a type-ahead search by resident name.
 */
public class ResidentCheckOutPackageQueryActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    protected ParseHelper parseHelper;
    private ActivityResidentCheckOutPackageQueryBinding binding;
    private String apartmentID;
    private Subscription subscription;
    private AlertDialog.Builder inProgressBuilder;
    private AlertDialog inProgressDialog;
    private PullToRefreshView swipeRefreshLayout;
    private TextView noPackageText, packageOverlay;
    private AutoCompleteTextView searchEditText;

    private FrameLayout frameLayout;
    private ImageView clearImageView;
    private boolean isSearchFieldDisplayed = true;
    private PackageCheckOutQueueAdapter mPackageCheckOutQueueAdapter;

    /**
     * Two separate queries are kept: parseQuery fetches the first page and mParseQuery every later
     * page, so the skip and limit set on one never affect the other.
     */
    ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("Package");
    ParseQuery<ParseObject> mParseQuery = ParseQuery.getQuery("Package");

    /**
     * Static handle to the latest created instance; it is overwritten on each onCreate.
     */
    public static ResidentCheckOutPackageQueryActivity mResidentCheckOutPackageQueryActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_resident_check_out_package_query); //for data binding
        // The role checks below read the role through the binding, so the helper must be bound
        // before them.
        binding.setParseHelper(parseHelper);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.dark_teal_color);

        mResidentCheckOutPackageQueryActivity = this;

        // Admins and regional staff get the apartment ID from the intent, everyone else uses the selected apartment
        if ((binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) ||
            (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) ||
            (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF"))){
            // Only these three roles take the apartment from the intent. The check-out extra wins,
            // and the signature extra is used only when the check-out extra is absent.
            Intent intent = getIntent();
            apartmentID = intent.getStringExtra("aptIDForCheckOutPackage");

            if(intent.getStringExtra("aptIDForCheckOutPackage") != null){
                apartmentID = intent.getStringExtra("aptIDForCheckOutPackage");
            }else{
                apartmentID = intent.getStringExtra("aptIDFromPackageCheckOutSignatureIntent");
            }

        }else{
            // All other roles always use the globally selected apartment and ignore intent extras.
            apartmentID = ParseHelper.getSelectedApartmentID();
        }

        swipeRefreshLayout = (PullToRefreshView) findViewById(R.id.packageCHeckOut_swipeID);
        noPackageText = (TextView) findViewById(R.id.noPackagesTextID);
        packageOverlay = (TextView) findViewById(R.id.packageOverlayID);

        searchEditText = (AutoCompleteTextView)findViewById(R.id.checkout_search_ID);
        clearImageView = (ImageView)findViewById(R.id.checkout_search_clearID);
        frameLayout = (FrameLayout)findViewById(R.id.search_framelayout_ID);
        frameLayout.setVisibility(View.GONE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarID);
        setSupportActionBar(toolbar);
        toolbar.inflateMenu(R.menu.search);

        recyclerView = (RecyclerView) findViewById(R.id.packageCheckOut_recyclerViewID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        //add the layout manager to the RecyclerView
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // The loading dialog is not cancelable, so the screen stays blocked until onNext or
        // onError dismisses it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Shows a loading dialog while the data is being fetched
                inProgressBuilder = new AlertDialog.Builder(ResidentCheckOutPackageQueryActivity.this, R.style.AlertDialogTheme);
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                View view = inflater.inflate(R.layout.loading_alert, null);
                inProgressBuilder.setView(view);
                inProgressDialog = inProgressBuilder.create();
                inProgressDialog.show();
                inProgressDialog.setCancelable(false);
            }
        });
        // Starts the first fetch after the dialog is queued. A pull-to-refresh calls the same
        // method again, and each call replaces the stored subscription.
        loadDataInBackground(); // PROCESS REQUEST

        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //Reload the data in the background
                packageOverlay.setVisibility(View.VISIBLE);
                loadDataInBackground();
            }
        });
    }

    /**
     * Runs the blocking Parse queries on the io scheduler and delivers the single resulting list
     * on the main thread.
     */
    public void loadDataInBackground() {
        //Data will come completely in background
        subscription = getObservableData().subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(new Subscriber<List<PackageCheckOutQueue>>() {
                              @Override
                              public void onCompleted() {
                            }

                              @Override
                              public void onError(Throwable e) {
                                // Errors are logged and the refresh spinner, overlay and loading
                                // dialog are cleared; the list is left as it was.
                                Log.d("ResidentCheckOutPQA", String.valueOf(e.getMessage()));
                                swipeRefreshLayout.setRefreshing(false);
                                packageOverlay.setVisibility(View.GONE);
                                inProgressDialog.dismiss();
                               }

                              @Override
                              public void onNext(final List<PackageCheckOutQueue> packageCheckOutQueuesList) {
                                 for(int i = 0; i < packageCheckOutQueuesList.size(); i++){
                                   Log.d("daftPunkYo", packageCheckOutQueuesList.get(i).getUserName() + " :: " + packageCheckOutQueuesList.get(i).getPackageTypeName() + " :: " + packageCheckOutQueuesList.get(i).getUserID());
                                 }

                                swipeRefreshLayout.setRefreshing(false);
                                packageOverlay.setVisibility(View.GONE);

                                // An empty result shows the "no packages" text but still builds an
                                // empty adapter and dismisses the dialog.
                                if (packageCheckOutQueuesList.size() == 0) {
                                    noPackageText.setVisibility(View.VISIBLE);
                                } else {
                                    noPackageText.setVisibility(View.GONE);
                                }

                                // group packages by userID key
                                Map<String, List<PackageCheckOutQueue>> queueMap = new HashMap<String, List<PackageCheckOutQueue>>();
                                for(PackageCheckOutQueue checkOutQueue : packageCheckOutQueuesList){
                                    if (!queueMap.containsKey(checkOutQueue.getUserID())) {
                                        queueMap.put(checkOutQueue.getUserID(), new ArrayList<PackageCheckOutQueue>());
                                    }
                                    queueMap.get(checkOutQueue.getUserID()).add(checkOutQueue);
                                }
                                // A new adapter is built on every load, so search state held by
                                // the old adapter is dropped on refresh.
                                mPackageCheckOutQueueAdapter = new PackageCheckOutQueueAdapter(ResidentCheckOutPackageQueryActivity.this, queueMap, apartmentID);
                                recyclerView.setAdapter(mPackageCheckOutQueueAdapter);
                                mPackageCheckOutQueueAdapter.notifyDataSetChanged();

                                inProgressDialog.dismiss();

                                runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //ENABLE TYPE AHEAD SEARCH FOR NAME
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.autocomplete_text_dropdown_item, getDataForAutocompleteSearch(packageCheckOutQueuesList));
                                searchEditText.setAdapter(adapter);
                                searchEditText.setDropDownBackgroundDrawable(getResources().getDrawable(android.R.color.white, null));
                                adapter.notifyDataSetChanged();
                            }
                        });
                     }
                });
    }

    //-----------------------------------
    //ENABLE TYPE AHEAD SEARCH FOR NAME
    //-----------------------------------
    @Override
    protected void onResume() {
        super.onResume();

        searchEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a suggestion filters the adapter by the lower-cased full suggestion
                // text, which includes the unit.
                recyclerView.removeAllViews();
                String txtWatcher = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                mPackageCheckOutQueueAdapter.searchCheckOutResident(txtWatcher);
                hideKeyboard();
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Consumes the Enter key so it performs no editor action. Other actions fall
                // through to the default handling.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        clearImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sets empty text and then searches with it, so the adapter gets "" after
                // the field is reset.
                searchEditText.setText("");
                recyclerView.removeAllViews();
                String txtWatcher = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                mPackageCheckOutQueueAdapter.searchCheckOutResident(txtWatcher);
                hideKeyboard();
            }
        });
    }

    //Back button goes to the Package Menu
    @Override
    public void onBackPressed() {
        goBackToPackageMenuActivity();
    }

    private void goBackToPackageMenuActivity() {
        // Returns the apartment ID to the menu under its own extra key. CLEAR_TASK together with
        // CLEAR_TOP starts the menu in a fresh task, dropping this screen and everything under it.
        Intent intent = new Intent(this, PackageMenuActivity.class);
        intent.putExtra("aptIDPackageNotificationIntentFromCheckOut", apartmentID);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // Fetches the notified, not yet picked up packages of the apartment
    private List<PackageCheckOutQueue> getCheckedOutQueueData(String apartmentID) {
        List<PackageCheckOutQueue> packageCheckOutQueuesList = new ArrayList<PackageCheckOutQueue>();
        List<ParseObject> checkInPackageList = new ArrayList<ParseObject>();
        // "Not equal to true" also matches packages where the field is unset, while
        // isRecipientNotified must be explicitly true.
        parseQuery.whereNotEqualTo("hidePackage", true);
        parseQuery.whereNotEqualTo("orphanedPackage", true);
        parseQuery.whereEqualTo("isRecipientNotified", true);
        parseQuery.whereNotEqualTo("pickedUp", true);
        parseQuery.whereEqualTo("aptComplexID", apartmentID);
        // include() brings back recipient and parentPackage inline, so resident.fetchIfNeeded
        // below usually needs no extra round trip.
        parseQuery.include("recipient");
        parseQuery.include("parentPackage");
        parseQuery.setLimit(100); // first page; further pages are fetched with a skip query

        try {
            List<ParseObject> parseObjectList = parseQuery.find();
            checkInPackageList.addAll(parseObjectList); //contains all active Package

            // Worked numbers: a full first page of 100 gives skip 100 and limit 200. If that also
            // comes back full, the combined list has 300 entries, and the next pass uses skip 200
            // and limit 300.
            int iIndex = 0; // skip grows by the previous limit after every traversal
            int iIndexLimit = 100;

            // Query until the end of the package list
            while (parseObjectList.size() >= iIndexLimit) {
                iIndex = iIndex + iIndexLimit;
                iIndexLimit = iIndexLimit + 100;
                // The constraints are set again on every pass with the same values, so only skip
                // and limit change between passes.
                mParseQuery.whereNotEqualTo("hidePackage", true);
                mParseQuery.whereNotEqualTo("orphanedPackage", true);
                mParseQuery.whereEqualTo("isRecipientNotified", true);
                mParseQuery.whereNotEqualTo("pickedUp", true);
                mParseQuery.whereEqualTo("aptComplexID", apartmentID);
                mParseQuery.include("recipient");
                mParseQuery.include("parentPackage");
                mParseQuery.setSkip(iIndex);
                mParseQuery.setLimit(iIndexLimit);
                List<ParseObject> parseObjectAdditionalList = mParseQuery.find();
                parseObjectList.addAll(parseObjectAdditionalList);

                // checkInPackageList is replaced by the full accumulated list on each pass, so
                // after the loop it mirrors parseObjectList.
                checkInPackageList.clear();
                checkInPackageList.addAll(parseObjectList);
            }

            for (ParseObject object : checkInPackageList) {
                ParseObject resident = (ParseObject) object.getParseObject("recipient");
                // Packages without a recipient are dropped entirely and never appear in the queue.
                if (resident != null) {
                    PackageCheckOutQueue packageCheckOutQueue = new PackageCheckOutQueue();
                    // If fetching the resident fails, the entry is still added with whatever
                    // fields were set before the exception.
                    try {
                        packageCheckOutQueue.setUserName(((resident.fetchIfNeeded().getString("fullName"))));
                        packageCheckOutQueue.setUserID(resident.getObjectId());
                        packageCheckOutQueue.setBuildingUnit(object.getString("buildingUnit"));
                        packageCheckOutQueue.setPackageTypeName(object.getString("packageType"));
                        packageCheckOutQueue.setPackageID(object.getObjectId());
                        // getInt returns 0 when pinCode is missing.
                        packageCheckOutQueue.setPinCode(object.getInt("pinCode"));
                        packageCheckOutQueue.setDeliveryStatus(object.getString("deliveryStatus"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    packageCheckOutQueuesList.add(packageCheckOutQueue);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return packageCheckOutQueuesList;
    }

    public Observable<List<PackageCheckOutQueue>> getObservableData() {
        // defer runs the query only at subscribe time and once per subscription, so each refresh
        // queries again instead of reusing a cached result.
        return Observable.defer(new Func0<Observable<List<PackageCheckOutQueue>>>() {
            @Override
            public Observable<List<PackageCheckOutQueue>> call() {
                return Observable.just(getCheckedOutQueueData(apartmentID));
            }
        });
    }

    /**
     * Builds the suggestion strings. Entries whose name and unit match case-insensitively collapse
     * into one suggestion, even across different user IDs.
     */
    private List<String> getDataForAutocompleteSearch(List<PackageCheckOutQueue> checkOutList) { //Example of userList -> [{ID,name,unit}{ID,name,unit}...]
        List<String> autoCompleteCheckOutSearchList = new ArrayList<String>(); //Example of result -> [name   unit, name   unit, ...]
        List<String> arrayCheckOutUniqueDetails = new ArrayList<String>();

        for (int index = 0; index < checkOutList.size(); index++) {
            if (!arrayCheckOutUniqueDetails.contains(checkOutList.get(index).getUserID())) {
                // Each record is joined as id, name and unit with a control-character separator and
                // later split on it, so index 1 is the name and index 2 is the unit.
                arrayCheckOutUniqueDetails.add(checkOutList.get(index).getUserID() + "\u0001" + checkOutList.get(index).getUserName() + "\u0001" + checkOutList.get(index).getBuildingUnit());
            }
        }

        for (int index = 0; index < checkOutList.size(); index++) {
            String wholeCheckOutUserDetails = checkOutList.get(index).getUserID() + "\u0001" + checkOutList.get(index).getUserName() + "\u0001" + checkOutList.get(index).getBuildingUnit();

            for (int j = 0; j < arrayCheckOutUniqueDetails.size(); j++) {
                String userDetails = arrayCheckOutUniqueDetails.get(j);

                String[] userSplit = wholeCheckOutUserDetails.split("\u0001", -1);
                String[] ArrayUserSplit = userDetails.split("\u0001", -1);
                String compareWholeCheckOutUserDetails = userSplit[1] + userSplit[2]; //Name + Unit
                String compareUserWithList = ArrayUserSplit[1] + ArrayUserSplit[2];

                if ((compareWholeCheckOutUserDetails).equalsIgnoreCase(compareUserWithList)) {
                    // Suggestions use three spaces between name and unit, and each exact string is
                    // added only once. For example, "Ann Lee" in unit "4B" gives "Ann Lee   4B".
                    if (!autoCompleteCheckOutSearchList.contains((ArrayUserSplit[1]) + "   " + (ArrayUserSplit[2]))) {
                        autoCompleteCheckOutSearchList.add((ArrayUserSplit[1]) + "   " + (ArrayUserSplit[2]));
                    }
                }
            }
        }
        return autoCompleteCheckOutSearchList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //checking if the observable is available and not disposed, we should dispose it to avoid memory leaks
        if ((subscription != null) && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.search_action:
                // The first tap shows the search field and keyboard. A later tap hides it only
                // when the field is empty, and otherwise nothing changes.
                if(isSearchFieldDisplayed){
                    frameLayout.setVisibility(View.VISIBLE);
                    searchEditText.requestFocus();
                    showKeyboard();
                    isSearchFieldDisplayed = false;
                }else if(searchEditText.getText().length() < 1){
                    frameLayout.setVisibility(View.INVISIBLE);
                    hideKeyboard();
                    isSearchFieldDisplayed = true;
                }
        }

        // Hides the tapped item and asks for the menu to be rebuilt, which inflates the search
        // menu again.
        item.setVisible(false);
        invalidateOptionsMenu();
        return super.onOptionsItemSelected(item);
    }

    public void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
    }

}
