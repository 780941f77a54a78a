/*
 * Drives the home screen: it loads the user's apartment off the main thread, then shows either a
 * network-problem layout with a retry button or the built menu. An object id of 'parseException'
 * marks a failed load and is checked in several places. The feed is fetched page by page into a
 * sorted master list, then copied into the adapter's list in slices of up to 999, with i, count
 * and mResult tracking progress. Package pickup or delivery, door unlocking with a countdown, and
 * header items whose single-sign-on URLs come from Parse cloud functions share one dialog field
 * and one subscription field.
 */
package com.talronia;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talronia.adapters.NewMsgNewsEventsAdapter;
import com.talronia.animation.NewCQAnimation;
import com.talronia.databinding.ActivityNewMenuBinding;
import com.talronia.databinding.AlertForPackageBinding;
import com.talronia.databinding.DormakabaAlertBinding;
import com.talronia.databinding.LogoutAlertBinding;
import com.talronia.databinding.MenuHeaderBinding;
import com.talronia.dormakaba.Dormakaba;
import com.talronia.helpers.CustomLink;
import com.talronia.helpers.GeneralHelper;
import com.talronia.helpers.MessageHelper;
import com.talronia.helpers.MessageNewsEventsHelper;
import com.talronia.individual_apartment.Packages.admin.PackageMenuActivity;
import com.talronia.individual_apartment.general_user.NewAccountActivity;
import com.talronia.models.CMQApartment;
import com.talronia.models.NewCMQMessageNewsEventItem;
import com.talronia.parse.ParseHelper;
import com.talronia.paylease.NewPayLeaseActivity;
import com.talronia.sTwoLock.STwoLockActivity;
import com.talronia.smartHome.NewSmartHomeActivity;
import com.talronia.smartHome.NewSmartHomeWebviewActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the adapter's load-more callback, so the adapter can ask this activity for the next
 * copied slice of the feed.
 */
public class NewMenuActivity extends AppCompatActivity implements NewMsgNewsEventsAdapter.OnLoadMoreMessageNewsEventDataListener {
    /**
     * Single-element recipient array, filled from ParseHelper.getObjectId() when the instance is
     * constructed and passed to every package call on messageHelper; it is not recomputed later in
     * the same instance.
     */
    String[] recipients = {ParseHelper.getObjectId()};
    LinearLayoutManager layoutManager;
    private SharedPreferences.Editor mSharedPrefEditor;
    private SharedPreferences mSharedPref;
    /**
     * Single-sign-on URLs filled in asynchronously by cloud-function callbacks and read only when
     * a header item is tapped; each stays null until its callback stores a value.
     */
    private String realPageUrl, payLeaseUrl;
    NewMsgNewsEventsAdapter newMsgNewsEventsAdapter;
    String[] aptComplexIdArray;
    protected ParseHelper parseHelper;
    CMQApartment cmq_Apartment;
    BluetoothAdapter bluetoothAdapter;
    ActivityNewMenuBinding binding;
    MenuHeaderBinding menuHeaderBinding;
    private AlertForPackageBinding alertForPackageBinding;
    /**
     * Holds only the most recently started Rx subscription: each subscribe below overwrites it,
     * and onDestroy unsubscribes just that one.
     */
    protected Subscription subscription;
    /**
     * Repeating timer used by the door-unlock receiver, which cancels and replaces it because a
     * cancelled java.util.Timer cannot schedule new tasks.
     */
    protected Timer timer;
    /**
     * Counts chained page fetches in getFeedData and getMoreMsgNewsEventData; chaining stops once
     * a result sees a value above 53, and the counter then goes back to 0.
     */
    private int count = 0;
    private String workOrderUrl;
    /**
     * Next feed page to request. It starts at 1, is advanced after every page that arrives, and is
     * reset to 1 by getFeedData when the chain ends.
     */
    private int i = 1;
    int numOfNotification = 0;
    Dormakaba dormakaba;
    /**
     * Number of master-list entries already copied into paginatedListOfMessageNewsEventItem;
     * displayMoreMessagesNewsEvents resumes copying from this index.
     */
    private int mResult = 0;
    List<NewCMQMessageNewsEventItem> newMNEItemList = new ArrayList<>();
    /**
     * Master feed list. Every fetched page is appended here and the whole list is re-sorted; it
     * must exist before any feed result arrives.
     */
    List<NewCMQMessageNewsEventItem> messageNewsEventItemList;
    /**
     * List backing the adapter. Items are only ever appended to it, copied from the master list at
     * most 999 per call.
     */
    List<NewCMQMessageNewsEventItem> paginatedListOfMessageNewsEventItem;
    /**
     * Shared by the package dialog and the unlock dialog; the receiver, packageAction and
     * packagePendingCheck dismiss whichever dialog was assigned last.
     */
    private AlertDialog dialog;
    private AlertDialog.Builder builder;
    /**
     * Ten-second countdown created by unlockDoor; the unlock receiver cancels it when the door
     * reports unlocked.
     */
    private CountDownTimer countDownTimer;
    String selectedAptId;
    String[] selectedAptIdArray;
    String apartmentIDOfTheSelectedApartment;
    String apartmentNameOfTheSelectedApartment;
    String apartmentImageFileSelectedToGoTo;
    public static NewMenuActivity mNewMenuActivity;
    MessageHelper messageHelper;
    LinearLayoutManager moreLayoutManager;
    SharedPreferences firebaseDeleteInstanceSharedPref;
    SharedPreferences.Editor firebaseDeleteInstanceEditor;
    String epproachSupportUrl;

    /**
     * Adapter callback: copies the next chunk of already-fetched items into the adapter list and
     * returns its argument unchanged.
     */
    @Override
    public int onLoadMoreMessageNewsEventData(int intDummyData) {
        displayMoreMessagesNewsEvents();
        return intDummyData;
    }

    /**
     * Startup order: the layout and helpers are bound, the shimmer starts, the Firebase step is
     * launched, the retry button is wired, and the first apartment load is subscribed last. Its
     * result arrives on the main thread after onCreate returns, so the views and listeners are in
     * place by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helpers are attached to the binding here because later code reads them back through
        // binding.getMsgNewsEventsHelper() and binding.getParseHelper().
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_menu);
        binding.setMsgNewsEventsHelper(new MessageNewsEventsHelper());
        binding.setParseHelper(parseHelper);
        GeneralHelper.setStatusBarColor(getWindow(), binding.getRoot().getContext(), R.color.home_toolbar_color);

        moreLayoutManager = new LinearLayoutManager(this);
        // The shimmer placeholder keeps running until a feed display, a retry success or a failed
        // first load stops it.
        binding.mainFeedLoadingContainer.startShimmer();

        // Deletes the Firebase instance ID unless that has already been done.
        subscription = getFirebaseRegistrationServiceObservableData()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    // All three callbacks are empty, so both the emitted value and any error are
                    // ignored; the work happens as a side effect of subscribing.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });

        mNewMenuActivity = this;
        layoutManager = new LinearLayoutManager(this);

        // A retry tap swaps the button for a spinner while retryToStartActivity queries the server
        // on an io thread; its result is delivered back on the main thread.
        binding.retryButton.setOnClickListener(view -> {
            binding.retryProgressbar.setVisibility(View.VISIBLE);
            binding.retryButton.setVisibility(View.GONE);

            subscription = getRetryValueObservableData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(String newObjectId) {
                    Log.d("doris90", newObjectId + "victory");

                    // 'parseException' is the sentinel id that retryToStartActivity returns when
                    // its Parse calls fail. The indefinite snackbar stays until dismissed, and the
                    // button comes back so the user can try again.
                    if (newObjectId.equalsIgnoreCase("parseException")) {
                        Snackbar snackbar = Snackbar.make(binding.getRoot(), "Network problem detected. Please try a different network.", Snackbar.LENGTH_INDEFINITE);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                        tv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                        snackbar.show();
                        binding.retryProgressbar.setVisibility(View.GONE);
                        binding.retryButton.setVisibility(View.VISIBLE);

                    } else {
                        GeneralHelper.saveApartmentOnceData(ParseHelper.getActiveApartment());
                        Log.d("TESTAPT", ParseHelper.getActiveApartment().objectID);
                        Toast.makeText(binding.getRoot().getContext(), "Success!", Toast.LENGTH_SHORT).show();
                        Snackbar snackbar = Snackbar.make(binding.getRoot(), "Welcome home!", Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                        tv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                        snackbar.show();

                        // The menu is set up for the apartment just loaded, as on a first load:
                        // feed, header, package and pay-lease.
                        new MenuSetupSubscriber(NewMenuActivity.this).onNext(newObjectId);
                        new MenuBuildSubscriber(NewMenuActivity.this).onNext(newObjectId);
                        // This branch removes the shimmer and the overlay itself after the menu
                        // has been built for the reloaded apartment.
                        binding.mainFeedLoadingContainer.stopShimmer();
                        binding.mainFeedLoadingContainer.setVisibility(View.GONE);
                        binding.newMenuActivityOverlayID.setVisibility(View.GONE);

                    }
                }
            });
        });


        // First load: reads the active apartment's object id on an io thread. If there is no
        // active apartment, the null dereference inside defer is routed to onError, which only
        // logs it.
        subscription = getRetryObservableData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.d("doris90EE", e.toString());
            }

            @Override
            public void onNext(String newObjectId) {
                Log.d("doris90", newObjectId + "victory");


                // Same sentinel check as the retry path. Here the network problem layout with its
                // retry button is shown, and the overlay, shimmer and pull-to-refresh spinner are
                // all stopped so the screen does not stay in a loading state.
                if (newObjectId.equalsIgnoreCase("parseException")) {
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), "Network problem detected.", Snackbar.LENGTH_INDEFINITE);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                    tv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                    snackbar.show();

                    binding.networkProblemLayout.setVisibility(View.VISIBLE);
                    setViewAction();
                    binding.mainFeedLoadingContainer.stopShimmer();
                    binding.mainFeedLoadingContainer.setVisibility(View.GONE);
                    binding.swipeRefreshMenuActivity.setRefreshing(false);

                } else {
                    GeneralHelper.saveApartmentOnceData(ParseHelper.getActiveApartment());
                    Log.d("TESTAPT", ParseHelper.getActiveApartment().objectID);
                    Toast.makeText(binding.getRoot().getContext(), "Success!", Toast.LENGTH_SHORT).show();
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), "Welcome home!", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                    tv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                    snackbar.show();
                    // Hides the problem layout in case an earlier attempt showed it.
                    binding.networkProblemLayout.setVisibility(View.GONE);
                    // The menu sets itself up for the loaded apartment (and loads the feed), then
                    // wires its header and listeners.
                    new MenuSetupSubscriber(NewMenuActivity.this).onNext(newObjectId);
                    new MenuBuildSubscriber(NewMenuActivity.this).onNext(newObjectId);


                }
            }
        });


    }


    /**
     * Defer postpones reading the active apartment until subscription, so the read runs on the io
     * scheduler chosen by the caller rather than when the Observable is built.
     */
    private Observable<String> getRetryObservableData() {
        return Observable.defer(() -> Observable.just(ParseHelper.getActiveApartment().objectID)

        );
    }

    /**
     * Defer runs triggerFirebaseRegistrationService at subscription time on the io scheduler. The
     * emitted 'done' is not used.
     */
    private Observable<String> getFirebaseRegistrationServiceObservableData() {
        return Observable.defer(() -> Observable.just(triggerFirebaseRegistrationService())

        );
    }

    /**
     * Decides whether the instance-ID deletion still has to run. The preferences XML is looked up
     * on disk under dataDir/shared_prefs: if the file is missing the task runs; if it exists, the
     * task runs only when 'fbdidsp' is not 'yes'. The method always returns 'done'.
     */
    private String triggerFirebaseRegistrationService(){
        File fileFirebaseDeleteInstanceIDSharedPref = new File(getApplicationInfo().dataDir + "/shared_prefs/firebaseDeleteInstanceIDSharedPref.xml");

        if (fileFirebaseDeleteInstanceIDSharedPref.exists()) {
            // CHECK FOR THE FIREBASE DELETE INSTANCE ID SHARED PREF.
            // IF IT'S YES, DO NOT EXECUTE THE DELETE INSTANCE ID COM.
            // THE YES HERE MEANS THE FIREBASTE DELETE INSTANCE ID COM HAS BEEN EXECUTED.
            // IF IT'S NO, EXECUTE THE DELETE INSTANCE ID COM.
            firebaseDeleteInstanceSharedPref = getSharedPreferences("firebaseDeleteInstanceIDSharedPref", MODE_PRIVATE);
            String key = "fbdidsp";
            // The comparison ignores case and defaults to 'no'. A stored 'YES' therefore skips the
            // task, while a missing key or any other value starts it.
            if (!(firebaseDeleteInstanceSharedPref.getString(key, "no")).equalsIgnoreCase("yes")) {
                new DeleteInstanceIDForFirebaseTask().execute();
            }
        } else {
            new DeleteInstanceIDForFirebaseTask().execute();
        }
        return "done";
    }

    /**
     * Hides the full-screen overlay through runOnUiThread, so it can be called from any thread;
     * packageAction and several load paths end with it.
     */
    private void setViewAction() {
        runOnUiThread(() -> binding.newMenuActivityOverlayID.setVisibility(View.GONE));

    }

    /**
     * Shows or hides the package badge and wires the dialog behind it. The sentinel id shows the
     * network problem layout instead, and an apartment without package service changes nothing
     * here. Every path ends with setViewAction.
     */
    final void packageAction() {

        if (ParseHelper.getActiveApartment().objectID.equalsIgnoreCase("parseException")) {
            binding.networkProblemLayout.setVisibility(View.VISIBLE);

        } else {
            if (ParseHelper.getActiveApartment().hasPackageServiceEnabled) {
                binding.networkProblemLayout.setVisibility(View.GONE);
                // checkIfPackageIsPending decides the badge. If a package is pending, the badge is
                // shown and its click handler installed; otherwise the badge is hidden and the
                // shared dialog dismissed.
                if (messageHelper.checkIfPackageIsPending()) {
                    runOnUiThread(() -> binding.feedAnimationView.setVisibility(View.VISIBLE));

                    // Calling packageAction again replaces this handler, because a view keeps only
                    // one click listener.
                    binding.feedAnimationView.setOnClickListener((View v) -> {
                        // The badge is disabled and re-enabled 500 ms later by a one-shot Timer,
                        // so a quick double tap cannot open two dialogs. The TimerTask runs on the
                        // timer thread, so it switches back with runOnUiThread.
                        binding.feedAnimationView.setEnabled(false);
                        binding.feedAnimationView.setClickable(false);
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> {
                                    binding.feedAnimationView.setEnabled(true);

                                    binding.feedAnimationView.setClickable(true);
                                });
                            }
                        };

                        // Local timer, separate from the field of the same name that the unlock
                        // receiver uses.
                        Timer timer = new Timer();
                        timer.schedule(task, 500);

                        // Both values are read once per tap and captured by the listeners below. A
                        // null pin code hides the badge instead of opening a dialog.
                        String deliveryPrice = ParseHelper.getActiveApartment().deliveryPrice;
                        String checkMessageForPackagePinCode = messageHelper.packagePinCode();

                        if (checkMessageForPackagePinCode == null) {
                            binding.feedAnimationView.setVisibility(View.GONE);
                        } else {
                            // The new dialog goes into the shared dialog field, so
                            // packagePendingCheck and later packageAction calls can dismiss it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(NewMenuActivity.this, R.style.AlertDialogTheme);
                            alertForPackageBinding = DataBindingUtil.inflate(LayoutInflater.from(NewMenuActivity.this), R.layout.alert_for_package, null, false);

                            alertForPackageBinding.packagePinCode.setText("Pin Code: " + checkMessageForPackagePinCode);
                            builder.setView(alertForPackageBinding.getRoot());
                            dialog = builder.create();
                            dialog.show();

                            // With delivery enabled, the stored delivery status sets the starting
                            // state. An empty status shows the NO and YES choices, NO shows the
                            // pickup label, and YES shows a disabled 'Delivery pending!' label;
                            // any other status leaves the inflated layout as it is.
                            if (ParseHelper.getActiveApartment().hasPackageDelivery) {
                                //Case where the user has not chosen between pickup and delivery yet
                                if (messageHelper.packageDeliveryStatus().equalsIgnoreCase("")) {
                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.VISIBLE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.VISIBLE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm.setVisibility(View.GONE);
                                }
                                //Case where user clicked on NO
                                else if (messageHelper.packageDeliveryStatus().equalsIgnoreCase("NO")) {
                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setText("Picking up by myself!");
                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.VISIBLE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm.setVisibility(View.GONE);

                                }
                                //Case where user clicked on yes!
                                else if (messageHelper.packageDeliveryStatus().equalsIgnoreCase("YES")) {
                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setText("Delivery pending!");
                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.VISIBLE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm.setVisibility(View.GONE);
                                    if (alertForPackageBinding.pickingUPPackageIDAlertForPackage.getText().toString().equalsIgnoreCase("Delivery pending!")) {
                                        alertForPackageBinding.pickingUPPackageIDAlertForPackage.setEnabled(false);

                                    }

                                }

                                // Read once and shared by every button handler below, so they all
                                // send the same package content.
                                String packageContent = messageHelper.packageContentInMessage();

                                // NO switches to the pickup label. Each button here re-checks that
                                // the package is still pending before calling messageHelper; if it
                                // is not, packagePendingCheck refreshes the badge and closes the
                                // dialog.
                                alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setOnClickListener(action -> {


                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.VISIBLE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.GONE);
                                    if (messageHelper.checkIfPackageIsPending()) {
                                        messageHelper.pickingUpPackage(recipients, packageContent, alertForPackageBinding.pickingUPPackageIDAlertForPackage);

                                    } else {
                                        packagePendingCheck();
                                    }
                                });

                                // Tapping the pickup label undoes the choice: the NO and YES
                                // buttons come back and resetPackageDelivery is sent for the
                                // still-pending package.
                                alertForPackageBinding.pickingUPPackageIDAlertForPackage.setOnClickListener(action -> {
                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.VISIBLE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.VISIBLE);
                                    if (messageHelper.checkIfPackageIsPending()) {
                                        messageHelper.resetPackageDelivery(recipients, packageContent, alertForPackageBinding.pickingUPPackageIDAlertForPackage);

                                    } else {
                                        packagePendingCheck();
                                    }


                                });

                                // YES does not request delivery yet; it swaps in a confirm pair
                                // and shows the price. For example, a deliveryPrice of '5'
                                // produces 'Confirm delivery to apartment. This will cost $5.'
                                // Both confirm listeners are installed again on every YES tap.
                                alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setOnClickListener(action -> {
                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm.setVisibility(View.VISIBLE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm.setVisibility(View.VISIBLE);
                                    alertForPackageBinding.packageQuestion.setText("Confirm delivery to apartment.\nThis will cost $" + deliveryPrice + ".");
                                    // Declining the paid delivery restores the original question
                                    // and records a pickup through pickingUpPackage. The pickup
                                    // label stays visible so the choice can still be undone.
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm.setOnClickListener(action2 -> {
                                        alertForPackageBinding.packageQuestion.setText("Do you want this package to be delivered to your apartment?");

                                        if (messageHelper.checkIfPackageIsPending()) {

                                            messageHelper.pickingUpPackage(recipients, packageContent, alertForPackageBinding.pickingUPPackageIDAlertForPackage);

                                        } else {
                                            packagePendingCheck();
                                        }
                                        alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm.setVisibility(View.GONE);
                                        alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm.setVisibility(View.GONE);
                                        alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.VISIBLE);
                                        alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.GONE);
                                        alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.GONE);

                                    });

                                    // Confirming hides the divider and the pin code before
                                    // yesToPackageDelivery takes over the remaining views and the
                                    // dialog.
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm.setOnClickListener(action2 -> {
                                        alertForPackageBinding.mViewID.setVisibility(View.GONE);
                                        alertForPackageBinding.packagePinCode.setVisibility(View.GONE);

                                        if (messageHelper.checkIfPackageIsPending()) {
                                            Log.d("12oz", packageContent);
                                            messageHelper.yesToPackageDelivery(recipients,
                                                    packageContent,
                                                    alertForPackageBinding.thankyouTitle,
                                                    alertForPackageBinding.packageQuestion,
                                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm,
                                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm,
                                                    alertForPackageBinding.alertForPackageAnimationView,
                                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage,
                                                    dialog);
                                        } else {
                                            Log.d("12oz", "NONO clicked");

                                            packagePendingCheck();
                                        }


                                    });

                                });
                            }
                            else {
                                // Without delivery, the dialog only shows the pin code and an
                                // office-pickup message; the action row and the divider are
                                // removed.
                                alertForPackageBinding.linearActionLayout.setVisibility(View.GONE);
                                alertForPackageBinding.mViewID.setVisibility(View.GONE);
                                alertForPackageBinding.packageQuestion.setText("You have a package to pick up at the office.");

                            }
                        }
                    });
                } else {

                    // If nothing is pending, the badge is hidden and the shared dialog closed. If
                    // no dialog was ever created, the NullPointerException from the null field is
                    // caught and logged.
                    runOnUiThread(() -> binding.feedAnimationView.setVisibility(View.GONE));
                    try {
                        dialog.dismiss();

                    } catch (NullPointerException e) {
                        Log.e("dialogError", e.getMessage());
                    }
                }
            }

        }
        setViewAction();

    }

    /**
     * Emits one page of feed items. The helper is called at subscription time with the current
     * aptComplexIdArray and the given page number, so it runs on the subscriber's scheduler.
     */
    final Observable<List<NewCMQMessageNewsEventItem>> getObservableData(int valueToPassToTheIntegerNumberOfPagesToGet) {
        return Observable.defer(() -> Observable.just(binding.getMsgNewsEventsHelper().getMessageNewsEventsDataValue(aptComplexIdArray, valueToPassToTheIntegerNumberOfPagesToGet))
        );
    }


    /**
     * Starts a feed load at page i. The first page is appended, sorted and shown through
     * displayMessagesNewsEvents, and further pages are then chained through getFeedData until
     * count exceeds 53.
     */
    public void getMoreMsgNewsEventData() {

        subscription = getObservableData(i).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NewCMQMessageNewsEventItem>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<NewCMQMessageNewsEventItem> newCMQMessageNewsEventItems) {
                        // The page is kept in newMNEItemList and appended to the master list,
                        // which must already exist.
                        newMNEItemList = newCMQMessageNewsEventItems;
                        messageNewsEventItemList.addAll(newMNEItemList);

                        // Newest items first
                        Collections.sort(messageNewsEventItemList, (message1, message2) -> message2.getCreatedDate().compareTo(message1.getCreatedDate()));

                        displayMessagesNewsEvents();

                        // The package badge is handled only for roles other than COMPANY_ADMIN,
                        // REGIONAL_ADMIN and INTERESTED_PARTY; onRefreshData and onPause use the
                        // same three-role gate.
                        if(!ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                            if(!ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                                if(!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                                    packageAction();
                                }
                            }
                        }

                        setViewAction();


                        // Trace from i = 1 and count = 0: page 1 arrives, i becomes 2, and since
                        // count 0 ≤ 53, page 2 is requested and count becomes 1. Each
                        // getFeedData(k) result then sees count = k − 1, so requests continue
                        // through page 55, whose result sees 54 and ends the chain. That is 55
                        // pages in all.
                        i++;

                        if (count <= 53) {
                            getFeedData(i);
                            count++;
                            // Runs before the next page has arrived, so it only copies items
                            // already past mResult; later pages are copied by the matching call in
                            // getFeedData.
                            displayMoreMessagesNewsEvents();

                        } else {
                            // Only count is reset here; i keeps its value.
                            count = 0;

                        }

                    }


                });

    }

    /**
     * Background page fetch that appends to the master list without rebuilding the adapter; new
     * rows reach the screen through displayMoreMessagesNewsEvents. Each result requests the next
     * page before count is incremented. Results are delivered on the main thread after the current
     * call returns, so the increment is always seen by the next result.
     */
    private void getFeedData(int valueToPassToTheIntegerNumberOfPagesToGet) {
        subscription = getObservableData(valueToPassToTheIntegerNumberOfPagesToGet).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NewCMQMessageNewsEventItem>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<NewCMQMessageNewsEventItem> newCMQMessageNewsEventItems) {
                        // Because the whole list is re-sorted, the entries past mResult are
                        // whatever the sort puts there, not necessarily the page just received.
                        messageNewsEventItemList.addAll(newCMQMessageNewsEventItems);

                        // Newest items first
                        Collections.sort(messageNewsEventItemList, (message1, message2) -> message2.getCreatedDate().compareTo(message1.getCreatedDate()));


                        i++;


                        if (count <= 53) {
                            getFeedData(i);
                            count++;
                            displayMoreMessagesNewsEvents();

                        } else {
                            // End of the chain: both counters return to their starting values, so
                            // the next load begins again at page 1.
                            count = 0;
                            i = 1;

                        }


                    }


                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Earlier subscriptions whose reference was overwritten end on their own, because each
        // source is a deferred just that emits once and completes.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // LocalBroadcastManager ignores a receiver that is not registered, so this call has no
        // effect when onStop has already removed it.
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(doorUnlockedBroadcastReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the drawer if it is open and stops listening for unlock broadcasts while the
        // activity is not visible.
        dismissDrawer();
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(doorUnlockedBroadcastReceiver);

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the background token poll on every start, including returns from other screens;
        // its result is not used.
        new FreshInstanceIDForFirebaseTask().execute();




    }

    /**
     * Posted through runOnUiThread so that the drawer check and the close both happen on the main
     * thread.
     */
    private void dismissDrawer() {
        runOnUiThread(() -> {
            if (binding.drawerContainer.isDrawerOpen(binding.drawerMenu)) {
                binding.drawerContainer.closeDrawer(binding.drawerMenu);
            }

        });


    }


    /**
     * Listens for the door-unlocked extra. On 'unlocked' (in any case) it restarts the repeating
     * FeedRefreshTask, stops the unlock countdown and closes the dialog. timer, countDownTimer and
     * dialog are dereferenced without null checks; countDownTimer is assigned in unlockDoor.
     */
    BroadcastReceiver doorUnlockedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();

            // Extras may be missing
            if (bundle != null) {
                String doorUnlockedMessage = intent.getStringExtra("sendBroadcastAfterTheDoorIsUnlocked");
                if (doorUnlockedMessage != null && !doorUnlockedMessage.equalsIgnoreCase("")) {

                    if (doorUnlockedMessage.equalsIgnoreCase("unlocked")) {
                        timer.cancel();
                        // A new Timer is needed because a cancelled one rejects new tasks.
                        // FeedRefreshTask then runs every 1000 ms after an initial 1000 ms delay,
                        // until the timer is cancelled again.
                        timer = new Timer();
                        timer.schedule(new FeedRefreshTask(NewMenuActivity.this), 1000, 1000);


                        countDownTimer.cancel();

                        if (dialog.isShowing() || dialog != null) {
                            dialog.dismiss();

                        }

                    }
                }

            }

        }
    };

    /**
     * Re-reads the active apartment id on an io thread at every resume. The value and any error
     * are ignored, and the subscription field is replaced.
     */
    @Override
    protected void onResume() {
        super.onResume();

        subscription = getRetryObservableData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String interestedParty) {
                    }
                });


    }


    /**
     * Pull-to-refresh handler. It counts the refresh in numOfNotification, stops the spinner after
     * a fixed 5000 ms through a one-shot Timer, and re-evaluates the package badge for the same
     * roles as the feed code.
     */
    public void onRefreshData() {

        numOfNotification++;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> binding.swipeRefreshMenuActivity.setRefreshing(false));
            }
        };

        Timer timer = new Timer();
        // Timer tasks run off the main thread, which is why the task above uses runOnUiThread.
        timer.schedule(timerTask, 5000);
        if(!ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            if (!ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                if(!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                    packageAction();
                }
            }
        }
    }

    /**
     * Static nested class, so it holds no reference to the activity. It calls getToken repeatedly
     * on the AsyncTask worker thread and returns a constant that nothing reads.
     */
    private static class FreshInstanceIDForFirebaseTask extends AsyncTask<Void, Void, String> {

        // Waits until Firebase has issued a token
        @Override
        protected String doInBackground(Void... params) {
            String theNewFirebaseInstanceID = FirebaseInstanceId.getInstance().getToken();

            while (theNewFirebaseInstanceID == null) {
                theNewFirebaseInstanceID = FirebaseInstanceId.getInstance().getToken();

            }

            return "Sup Sup";
        }
    }

    /**
     * Inner class, so it can write the activity's preference fields; the lint warning about
     * holding the activity is suppressed. 'fbdidsp' is set to 'yes' before deleteInstanceId runs,
     * so the flag stays set even when the delete throws IOException, and
     * triggerFirebaseRegistrationService will not start the task again.
     */
    @SuppressLint("StaticFieldLeak")
    private class DeleteInstanceIDForFirebaseTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            try {
                firebaseDeleteInstanceSharedPref = getSharedPreferences("firebaseDeleteInstanceIDSharedPref", MODE_PRIVATE);

                firebaseDeleteInstanceEditor = firebaseDeleteInstanceSharedPref.edit()
                        .putString("fbdidsp", "yes");
                firebaseDeleteInstanceEditor.apply();
                // deleteInstanceId is a blocking call, which is why it runs in doInBackground
                // rather than on the main thread.
                FirebaseInstanceId.getInstance().deleteInstanceId();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return "hello";
        }

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Unregisters the unlock receiver only for resident roles whose active apartment has hasKaba
     * and whose user has a non-blank kabaReservationNumber. NullPointerExceptions from a missing
     * apartment or user are caught and logged.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("appStatusYO", "onPause");
        if(!ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            if (!ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                if(!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                    try {
                        if (ParseHelper.getActiveApartment() != null) {
                            if (ParseHelper.getActiveApartment().hasKaba && ParseUser.getCurrentUser().getString("kabaReservationNumber") != null && ParseUser.getCurrentUser().getString("kabaReservationNumber").trim().length() > 0) {
                                try {
                                    LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(doorUnlockedBroadcastReceiver);
                                } catch (NullPointerException ex) {
                                    Log.e("kabaIDEx", ex.getMessage());
                                }

                            }

                        }

                    } catch (NullPointerException exc) {
                        Log.e("aptNullEx", exc.getMessage());
                    }
                }
            }
        }


    }


    /**
     * Back closes layers in order: an open drawer first, then the visible options card together
     * with its dim screen layout, and only then the activity itself.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerContainer.isDrawerOpen(GravityCompat.START)) {
            binding.drawerContainer.closeDrawer(GravityCompat.START);
        } else if (binding.cardviewForOptions.getVisibility() == View.VISIBLE) {
            NewCQAnimation.hideAnimationInAction(binding.cardviewForOptions);
            hideScreenLayout();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the package-management entry only for ADMIN, REGIONAL_ADMIN, COMPANY_ADMIN,
     * REGIONAL_STAFF and STAFF, and only when the apartment matching aptComplexIdArray[0] has
     * hasPackageServiceEnabled. The query runs in the background and returns without touching the
     * view on failure. aptComplexIdArray must hold at least one id.
     */
    protected void setupPackage(View viewToTakeAction) {
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("STAFF")) {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Apartment");
            query.whereEqualTo("objectId", aptComplexIdArray[0]);
            query.findInBackground((aptObjectList, e) -> {
                if (e != null || aptObjectList == null) {
                    Log.d("setupPackage", "apartment query failed");
                    return;
                }
                // A match on objectId yields at most one row, so this loop decides visibility at
                // most once.
                for (int i = 0; i < aptObjectList.size(); i++) {

                    if (aptObjectList.get(i).getBoolean("hasPackageServiceEnabled")) {
                        try {
                            viewToTakeAction.setVisibility(View.VISIBLE);
                            viewToTakeAction.setOnClickListener(view -> {

                                // Three roles pass the selected apartment id as an extra; ADMIN
                                // and STAFF open the screen without it.
                                Intent intent = new Intent(getApplicationContext(), PackageMenuActivity.class);
                                if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                                    intent.putExtra("aptIDPackageIntent", apartmentIDOfTheSelectedApartment);
                                } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                    intent.putExtra("aptIDPackageIntent", apartmentIDOfTheSelectedApartment);
                                } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                                    intent.putExtra("aptIDPackageIntent", apartmentIDOfTheSelectedApartment);
                                }


                                //Check if LTE is enabled or not
                                ConnectivityManager connectivityManager
                                        = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                // Network gate at tap time: Wi-Fi opens the screen, and mobile
                                // data does so only when its subtype is LTE, otherwise a snackbar
                                // is shown. Any other network type, or no active network, does
                                // nothing.
                                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                                if (activeNetInfo != null) {
                                    switch (activeNetInfo.getType()) {


                                        // connected to the mobile provider's data plan
                                        case ConnectivityManager.TYPE_MOBILE:
                                            // Check for an LTE connection
                                            if (activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
                                                startActivity(intent);

                                            } else {
                                                Snackbar snackbar = Snackbar.make(binding.drawerContainer, "Please connect to either WiFi or 4G or LTE network.", Snackbar.LENGTH_LONG);
                                                snackbar.getView().setBackgroundColor(ContextCompat.getColor(NewMenuActivity.this, android.R.color.white));
                                                TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                                                tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.teal_color));
                                                snackbar.show();
                                            }
                                            break;
                                        case ConnectivityManager.TYPE_WIFI:
                                            // connected to WiFi
                                            startActivity(intent);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        } catch (NullPointerException npe) {
                            Log.d("setupPackage", npe.getMessage());
                        }

                    } else {
                        viewToTakeAction.setVisibility(View.GONE);
                    }
                }

            });
        } else {
            // Every other role never sees the package entry.
            try {
                viewToTakeAction.setVisibility(View.GONE);
            } catch (NullPointerException e) {
                Log.d("setupPackage", e.getMessage());
            }

        }
    }

    /**
     * Logout asks for confirmation. On yes, the buttons are hidden and the dialog made
     * non-cancelable while ParseHelper.logoutParseUser runs; its callback then clears local key
     * data and restarts at the login screen.
     */
    public void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(binding.drawerMenu.getContext(), R.style.AlertDialogTheme);
        LogoutAlertBinding logoutBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.drawerMenu.getContext()), R.layout.logout_alert, null, false);
        builder.setView(logoutBinding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();

        logoutBinding.noLogoutID.setOnClickListener((View v) -> {
            dialog.dismiss();

        });
        logoutBinding.yesLogoutID.setOnClickListener((View v) -> {
            logoutBinding.yesLogoutID.setVisibility(View.INVISIBLE);
            logoutBinding.noLogoutID.setVisibility(View.INVISIBLE);
            logoutBinding.logoutTextID.setText("Logging out...");
            dialog.setCancelable(false);
            ParseHelper.logoutParseUser(e -> {
                if (e == null) {
                    // Each preference file is checked on disk, and only files that exist are
                    // cleared. The Firebase deletion flag is not among them, so that step does not
                    // run again after logout.
                    File instructionSharedPrefFile = new File(getApplicationInfo().dataDir + "/shared_prefs/InstructionSharedPref.xml");
                    File kabaRegisteredFile = new File(getApplicationInfo().dataDir + "/shared_prefs/kabaRegistered.xml");
                    File digitalKeyDeployedFile = new File(getApplicationInfo().dataDir + "/shared_prefs/digitalKeyDeployed.xml");
                    File digitalKeyGeneratorFile = new File(getApplicationInfo().dataDir + "/shared_prefs/digitalKeyGenerator.xml");

                    if (instructionSharedPrefFile.exists()) {
                        Log.d("KATHMANDU", instructionSharedPrefFile.getName() + " exist!!!");
                        mSharedPref = getSharedPreferences("InstructionSharedPref", MODE_PRIVATE);

                        String key = "confirmInstruction";
                        String value = "";
                        value = mSharedPref.getString(key, "");

                        // The instruction preferences are cleared only when confirmInstruction is
                        // exactly 'Yes' (case-sensitive); any other value leaves them as they are.
                        if (value.equals("Yes")) {


                            mSharedPrefEditor = mSharedPref.edit();
                            mSharedPrefEditor.clear();
                            mSharedPrefEditor.apply();
                            
                        }
                    } else {
                        Log.d("KATHMANDU", "FILE DOES NOT EXIST!");
                    }

                    //Now removing all the Digital keys from the shared preferences repository!!
                    if (kabaRegisteredFile.exists()) {
                        getSharedPreferences("kabaRegistered", MODE_PRIVATE).edit().clear().apply();
                    } else {
                        Log.d("KATHMANDU", "kabaRegisteredFile DOES NOT EXIST!");
                    }
                    if (digitalKeyDeployedFile.exists()) {
                        getSharedPreferences("digitalKeyDeployed", MODE_PRIVATE).edit().clear().apply();
                    } else {
                        Log.d("KATHMANDU", "digitalKeyDeployedFile DOES NOT EXIST!");
                    }
                    if (digitalKeyGeneratorFile.exists()) {
                        getSharedPreferences("digitalKeyGenerator", MODE_PRIVATE).edit().clear().apply();
                    } else {
                        Log.d("KATHMANDU", "digitalKeyGeneratorFile DOES NOT EXIST!");
                    }

                    // The Telmerex SDK registration is removed only when the door icon is visible,
                    // which ties this step to the unlock feature being shown.
                    if (binding.menuImage.getVisibility()==View.VISIBLE) {
                        dormakaba.getTelmerexMobileSdkManager().unregister();
                    }
                    // These flags clear the whole back stack, so Back cannot return to this menu;
                    // overridePendingTransition(0, 0) removes the transition animation.
                    Intent i = new Intent(NewMenuActivity.this, NewMainLoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra(NewSplashActivity.LOGGING_OUT_KEY, true);
                    dialog.dismiss();
                    startActivity(i);
                    overridePendingTransition(0, 0);

                } else {
                    // On failure only the error is printed, and the dialog keeps its hidden
                    // buttons and non-cancelable state.
                    e.printStackTrace();
                    Log.d("ProfileMM", "crashed yo!");
                }
            });
        });
    }

    /**
     * Opens the account screen. REGIONAL_ADMIN and COMPANY_ADMIN also pass the selected apartment
     * id and name, while other roles pass no extras; a missing activity is caught and printed.
     */
    final void goToNewAccountActivity() {
        try {
            Intent intentForAccount = new Intent(getApplicationContext(), NewAccountActivity.class);
            if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                intentForAccount.putExtra("selectedApartmentIDIntentAccount", apartmentIDOfTheSelectedApartment);
                intentForAccount.putExtra("selectedApartmentNameIntentAccount", apartmentNameOfTheSelectedApartment);

            } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                intentForAccount.putExtra("selectedApartmentIDIntentAccount", apartmentIDOfTheSelectedApartment);
                intentForAccount.putExtra("selectedApartmentNameIntentAccount", apartmentNameOfTheSelectedApartment);

            }

            startActivity(intentForAccount);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies at most the first 999 master items into the adapter list, installs a new adapter over
     * it and removes every loading indicator. The adapter list is appended to, not cleared.
     * Example: 1200 items set mResult to 999 and copy indexes 0 to 998, leaving 201 for
     * displayMoreMessagesNewsEvents.
     */
    private void displayMessagesNewsEvents() {
        try {
            if (messageNewsEventItemList.size() > 999) {
                mResult = 999;

            } else {
                mResult = messageNewsEventItemList.size();
            }

            for (int i = 0; i < mResult; i++) {
                paginatedListOfMessageNewsEventItem.add(messageNewsEventItemList.get(i));
                Log.d("fundDun0", i + ". " + paginatedListOfMessageNewsEventItem.get(i).getTitle() + " --- " + paginatedListOfMessageNewsEventItem.get(i).getContent());

            }

            newMsgNewsEventsAdapter = new NewMsgNewsEventsAdapter(paginatedListOfMessageNewsEventItem, NewMenuActivity.this);
            binding.newMenuRecyclerview.setAdapter(newMsgNewsEventsAdapter);
            newMsgNewsEventsAdapter.notifyItemInserted(paginatedListOfMessageNewsEventItem.size());


            binding.mainFeedLoadingContainer.stopShimmer();
            binding.mainFeedLoadingContainer.setVisibility(View.GONE);
            binding.swipeRefreshMenuActivity.setRefreshing(false);
            binding.newMenuActivityOverlayID.setVisibility(View.GONE);

        } catch (IndexOutOfBoundsException e) {

            // When an index is out of bounds, the error is logged and the loading indicators after
            // the copy are left unchanged.
            Log.e("iofb", "IndexOutOfBoundsException: " + e.getMessage());

        }
    }

    /**
     * Copies the next slice of the master list, starting at mResult and at most 999 long, and
     * reports exactly that range to the adapter. Example: 2500 items with mResult 999 give
     * countOfLoop 999, copy 999 to 1997 and move mResult to 1998; the next call copies the
     * remaining 502, from 1998 to 2499.
     */
    public void displayMoreMessagesNewsEvents() {
        try {
            if (messageNewsEventItemList.size() > mResult) {
                if (messageNewsEventItemList.size() > 0) {
                    int countOfLoop = 0;

                    if (messageNewsEventItemList.size() > mResult + 999) {
                        countOfLoop = 999;

                    } else {
                        countOfLoop = messageNewsEventItemList.size() - mResult;

                    }
                    for (int a = mResult; a < mResult + countOfLoop; a++) {

                        paginatedListOfMessageNewsEventItem.add(messageNewsEventItemList.get(a));

                    }
                    int mResultBottom = mResult;


                    // The adapter is notified of the inserted range, then mResult is advanced so
                    // later calls start copying from the new total.
                    newMsgNewsEventsAdapter.notifyItemRangeInserted(mResultBottom, countOfLoop);
                    mResult += countOfLoop;


                }

            }


        } catch (IllegalStateException i) {
            // RecyclerView throws IllegalStateException when it is notified while computing a
            // layout or scrolling; here the exception is only logged.
            Log.e("IllegalStateException", "IllegalStateException: " + i.getMessage());

        } catch (IndexOutOfBoundsException e) {

            Log.e("iofb", "IndexOutOfBoundsException: " + e.getMessage());

        }


    }


    //Shows the unlock dialog with a countdown and triggers the digital key.
    final void unlockDoor() {
        // The builder and the dialog are stored in shared fields so the unlock receiver and the
        // countdown can close this dialog later.
        builder = new AlertDialog.Builder(binding.getRoot().getContext(), R.style.AlertDialogTheme);
        DormakabaAlertBinding dormakabaAlertBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.getRoot().getContext()), R.layout.dormakaba_alert, null, false);
        builder.setView(dormakabaAlertBinding.getRoot());

        dialog = builder.create();

        // When GeneralHelper.checkBluetoothIsDisabled returns true, the unlock dialog is shown;
        // otherwise only GeneralHelper.askToEnableBluetooth is called.
        if (GeneralHelper.checkBluetoothIsDisabled(bluetoothAdapter)) {
            if (!dialog.isShowing()) {
                dialog.show();

            }
            // The yes, no and again buttons are hidden, and the dialog becomes a hold-to-lock
            // prompt with a looping animation and a visible counter.
            dormakabaAlertBinding.dormakabaKeyGenerateNo.setVisibility(View.GONE);
            dormakabaAlertBinding.dormakabaKeyGenerateYes.setVisibility(View.GONE);
            dormakabaAlertBinding.dormakabaKeyGenerateAgain.setVisibility(View.GONE);
            dormakabaAlertBinding.mViewID.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
            dormakabaAlertBinding.dormakabaDigitalKeyGenerationQuestion.setText("Hold your phone against\n the lock.");
            dormakabaAlertBinding.counterLayout.setVisibility(View.VISIBLE);
            dormakabaAlertBinding.alertForDormakabaAnimationView.loop(true);
            dormakabaAlertBinding.alertForDormakabaAnimationView.playAnimation();
            // setMargins takes pixels: the action row loses its margins and the counter gets 30 px
            // above and below.
            LinearLayout.LayoutParams linearParamas = (LinearLayout.LayoutParams) dormakabaAlertBinding.linearActionLayout.getLayoutParams();
            linearParamas.setMargins(0, 0, 0, 0);
            dormakabaAlertBinding.linearActionLayout.setLayoutParams(linearParamas);
            LinearLayout.LayoutParams counterParams = (LinearLayout.LayoutParams) dormakabaAlertBinding.counterLayout.getLayoutParams();
            counterParams.setMargins(0, 30, 0, 30);
            dormakabaAlertBinding.counterLayout.setLayoutParams(counterParams);

            //triggering card detection, message, and unlocking
            dormakaba.triggerDigitalCard(timer, dialog);
            // Counts down 10 seconds in 1-second ticks, each showing the whole seconds left; for
            // example, 4300 ms left shows '4'. If no unlock broadcast cancels the countdown first,
            // onFinish closes the dialog.
            countDownTimer = new CountDownTimer(10000, 1000) {

                public void onTick(long millisUntilFinished) {
                    String casted = String.valueOf(millisUntilFinished / 1000);
                    dormakabaAlertBinding.counterText.setText(casted);

                }

                public void onFinish() {
                    if (dialog.isShowing()) { //This can provide us with the state of the given alert dialog
                        dialog.dismiss();

                    }

                }
            }.start();


        } else {
            GeneralHelper.askToEnableBluetooth(binding.getRoot().getContext());
        }

    }

    //Builds the list of custom links of the selected apartment.
    final Observable<List<CustomLink>> getObservableData() {
        // Deferred so the apartment lookup and the JSON parsing run on whatever scheduler
        // subscribes.
        return Observable.defer(() -> Observable.just(
                getCustomLinkList(selectedAptIdArray))

        );
    }

    /**
     * Flattens the apartment's customLink JSON array. Each element is an object whose 'customlink'
     * array holds {title, url} entries; for example,
     * [{customlink:[{title:'A',url:'x'},{title:'B',url:'y'}]}] gives links A and B. A malformed
     * entry is printed and the rest of that element skipped, keeping earlier entries. Without
     * customLink the list is empty.
     */
    private List<CustomLink> getCustomLinkList(String[] selectedAptId) {
        List<CustomLink> customLinkList = new ArrayList<>();

        // This local shadows the cmq_Apartment field, which is left unchanged.
        CMQApartment cmq_Apartment = GeneralHelper.getApartmentComplex(selectedAptId);
        if (cmq_Apartment.customLink != null) {
            JSONArray customLink = cmq_Apartment.customLink;
            if (customLink.length() > 0) {
                for (int i = 0; i < customLink.length(); i++) {
                    JSONArray customLinkArray;
                    try {
                        customLinkArray = customLink.getJSONObject(i).getJSONArray("customlink");
                        if (customLinkArray.length() > 0) {
                            for (int s = 0; s < customLinkArray.length(); s++) {
                                JSONObject customIndividualObject = customLinkArray.getJSONObject(s);
                                String title = customIndividualObject.getString("title");
                                String url = customIndividualObject.getString("url");
                                Log.d("bulldog122", title + " - " + url);
                                customLinkList.add(new CustomLink(title, url));


                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }
        return customLinkList;
    }

    //Retries loading the current user's apartment.
    private Observable<String> getRetryValueObservableData() {
        // Deferred so the blocking Parse calls in retryToStartActivity run on the subscriber's io
        // scheduler.
        return Observable.defer(() -> Observable.just(

                retryToStartActivity()
                )

        );

    }

    /**
     * Blocking reload: fetches the current user, then the first Apartment whose objectId equals
     * the user's aptComplexID. Any ParseException, including the one getFirst throws when nothing
     * matches, produces the 'parseException' sentinel. On success, the returned id is read back
     * from ParseHelper after setActiveApartment(null, null), not taken from the queried object.
     */
    private String retryToStartActivity() {
        CMQApartment cmqApartment = null;
        Log.d("queen", "clicked");

        try {
            ParseQuery<ParseObject> queryLLoadMenu = ParseQuery.getQuery("Apartment");
            final ParseUser currentUser = ParseUser.getCurrentUser().fetch();
            queryLLoadMenu.whereEqualTo("objectId", currentUser.getString("aptComplexID"));
            final ParseObject parseObject = queryLLoadMenu.getFirst();
            cmqApartment = new CMQApartment(parseObject);

            Log.d("queen", "under pressure 1");

        } catch (com.parse.ParseException e) {
            e.printStackTrace();
            cmqApartment = new CMQApartment();
            cmqApartment.objectID = "parseException";
            Log.d("queen", "break free 1");

        }

        if (!cmqApartment.objectID.equalsIgnoreCase("parseException")) {
            ParseHelper.setActiveApartment(null, null);
            cmqApartment.objectID = ParseHelper.getActiveApartment().objectID;
        }
        return cmqApartment.objectID;
    }

    /**
     * Shows the rent-payment header item only for non-admins whose apartment has hasRealPage, and
     * requests its single-sign-on URL from the 'welcomeHomePayment' cloud function. Until a
     * non-empty realPageUrl is stored, tapping the item does nothing. A null cmq_Apartment inside
     * the try is caught.
     */
    final void startRealPage() {
        try {
            if (!ParseHelper.isAdmin()) {
                if (cmq_Apartment.hasRealPage) {
                    menuHeaderBinding.payRentRealPageRelativeLayoutID.setVisibility(View.VISIBLE);
                    //Getting the realpage url
                    ParseCloud.callFunctionInBackground("welcomeHomePayment", new HashMap<>(),
                            (FunctionCallback<HashMap>) (result, e) -> {
                                // The URL is read even when e is set, but it is used only if
                                // non-empty. When the URL is missing and e is null, the
                                // NullPointerException from e.printStackTrace() is what gets
                                // logged.
                                realPageUrl = result != null ? (String) result.get("sso_url") : null;
                                if (e == null && realPageUrl != null && realPageUrl.length() > 0) {
                                    Log.d("RealPage", "sso url received");
                                } else {
                                    try {
                                        e.printStackTrace();
                                    } catch (NullPointerException npe) {
                                        Log.e("npeRealPage", npe.getMessage());
                                    }
                                }
                            });
                } else {
                    menuHeaderBinding.payRentRealPageRelativeLayoutID.setVisibility(View.GONE);
                }
            } else {
                menuHeaderBinding.payRentRealPageRelativeLayoutID.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


        // The listener is installed on every path, including when the item is hidden, and it reads
        // the URL at tap time.
        menuHeaderBinding.payRentRealPageRelativeLayoutID.setOnClickListener(v -> {
                    Intent intent = new Intent(NewMenuActivity.this, NewPayLeaseActivity.class);
                    intent.putExtra("payLeaseUrl", realPageUrl);
                    intent.putExtra("type", "Pay Rent");
                    if (realPageUrl != null && realPageUrl.length() > 0) {
                        startActivity(intent);
                    }

                }
        );
    }

    /**
     * Same pattern as startRealPage for the work-order item: it is gated on hasRealPage as well,
     * calls 'welcomeHomeWorkorder' and keeps the URL in workOrderUrl.
     */
    final void startWorkOrder() {
        try {
            if (!ParseHelper.isAdmin()) {

                if (cmq_Apartment.hasRealPage) {
                    menuHeaderBinding.workOrderRelativeLayoutID.setVisibility(View.VISIBLE);
                    //Getting the work order url
                    ParseCloud.callFunctionInBackground("welcomeHomeWorkorder", new HashMap<>(),
                            (FunctionCallback<HashMap>) (workOrderResult, e) -> {
                                workOrderUrl = workOrderResult != null ? (String) workOrderResult.get("sso_url") : null;
                                if (e == null && workOrderUrl != null && workOrderUrl.length() > 0) {
                                    Log.d("WorkOrderPage", "sso url received");
                                } else {
                                    try {
                                        e.printStackTrace();
                                    } catch (NullPointerException npe) {
                                        Log.e("npeWorkOrder", npe.getMessage());
                                    }
                                }
                            });
                } else {
                    menuHeaderBinding.workOrderRelativeLayoutID.setVisibility(View.GONE);
                }

            } else {
                menuHeaderBinding.workOrderRelativeLayoutID.setVisibility(View.GONE);

            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

       // A tap opens the same web screen with type 'Work Order', but only once a non-empty URL has
       // arrived.
       menuHeaderBinding.workOrderRelativeLayoutID.setOnClickListener((View v10) -> {
                    Intent workOrderIntent = new Intent(NewMenuActivity.this, NewPayLeaseActivity.class);
                    workOrderIntent.putExtra("payLeaseUrl", workOrderUrl);
                    workOrderIntent.putExtra("type", "Work Order");
                    if (workOrderUrl != null && workOrderUrl.length() > 0) {
                        startActivity(workOrderIntent);
                    }

                }
        );
    }

    /**
     * Visibility rules: without hasSmartHomeIntegration the item is hidden. Non-admins see it only
     * when their user has isSmartHomeUser, and admin-side users see it unless their role is
     * REGIONAL_STAFF.
     */
    final void startSmartHome() {
        try {
            if (cmq_Apartment.hasSmartHomeIntegration) {


                if (!ParseHelper.isAdmin()) {
                    if (ParseUser.getCurrentUser().getBoolean("isSmartHomeUser")) {
                        menuHeaderBinding.smartHomeRelativeLayoutID.setVisibility(View.VISIBLE);
                    } else {
                        menuHeaderBinding.smartHomeRelativeLayoutID.setVisibility(View.GONE);

                    }

                } else {
                    if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        menuHeaderBinding.smartHomeRelativeLayoutID.setVisibility(View.GONE);


                    } else {
                        menuHeaderBinding.smartHomeRelativeLayoutID.setVisibility(View.VISIBLE);


                    }

                }

            } else {
                menuHeaderBinding.smartHomeRelativeLayoutID.setVisibility(View.GONE);

            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Tap routing: COMPANY_ADMIN, REGIONAL_ADMIN and ADMIN open the manager web view, other
        // roles except INTERESTED_PARTY open the resident screen, and INTERESTED_PARTY gets
        // nothing. Missing data shows up as a logged NullPointerException.
        menuHeaderBinding.smartHomeRelativeLayoutID.setOnClickListener(view -> {

                    try {
                        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                                ||
                                binding.getParseHelper().getRole().toString().equalsIgnoreCase("ADMIN")) {
                            Intent smartHomeManagerIntent = new Intent(NewMenuActivity.this, NewSmartHomeWebviewActivity.class);
                            // Legacy setups open the web view with an empty URL extra. Otherwise
                            // the URL comes from the managerSmartSSO cloud function, keyed by the
                            // first id of aptComplexIdArray when there is one.
                            if (cmq_Apartment.legacySmartHome) {
                                String sendParam = "";
                                smartHomeManagerIntent.putExtra("managerSmartSSOURL", sendParam);
                                startActivity(smartHomeManagerIntent);


                            } else {
                                Map<String, Object> param = new HashMap<>();
                                if (aptComplexIdArray.length > 0) {
                                    param.put("aptComplexID", aptComplexIdArray[0]);

                                }
                                Log.d("printParam", param.toString());
                                ParseCloud.callFunctionInBackground("managerSmartSSO", param,
                                        new FunctionCallback<HashMap>() {
                                            public void done(HashMap map, ParseException e) {
                                                String smartHomeManagerUrl;
                                                // The activity starts only when the call succeeds
                                                // with a map carrying a non-empty sso_url; an error
                                                // or a missing map leaves the tap without effect.
                                                if (e == null) {
                                                    if (map != null) {
                                                        smartHomeManagerUrl = (String) map.get("sso_url");
                                                        if (e == null && smartHomeManagerUrl != null && smartHomeManagerUrl.length() > 0) {
                                                            Log.d("smartHomeManagerSSOUR", "sso url received");
                                                            smartHomeManagerIntent.putExtra("managerSmartSSOURL", smartHomeManagerUrl);
                                                            startActivity(smartHomeManagerIntent);
                                                        } else {
                                                            try {
                                                                e.printStackTrace();
                                                            } catch (NullPointerException npe) {
                                                                npe.printStackTrace();
                                                            }

                                                        }
                                                    }


                                                }


                                            }

                                        }

                                );

                            }

                        } else if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                            // Legacy residents get the web view with an empty URL; everyone else
                            // gets the native smart-home screen.
                            if (cmq_Apartment.legacySmartHome) {
                                Intent smartHomeIntent = new Intent(NewMenuActivity.this, NewSmartHomeWebviewActivity.class);
                                smartHomeIntent.putExtra("managerSmartSSOURL", "");
                                startActivity(smartHomeIntent);
                            } else {
                                startActivity(new Intent(NewMenuActivity.this, NewSmartHomeActivity.class));
                            }


                        }
                    }catch (NullPointerException parErr){
                        Log.e("parErr", parErr.getMessage()+"");
                    }
                    }
        );


    }

    /**
     * The second lock icon's visibility is decided 1000 ms later through a Handler bound to the
     * calling thread's looper, which reads cmq_Apartment only then; a null apartment at that
     * moment is just printed.
     */
    final void startSTwoLocks() {
        Handler otherWaitHandler = new Handler();
        Runnable otherWaitCallback = () -> {
            try {
                if (cmq_Apartment.hasSTwo) {
                    binding.menuImageForSTwoLock.setVisibility(View.VISIBLE);
                } else {
                    binding.menuImageForSTwoLock.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }


        };
        otherWaitHandler.postDelayed(otherWaitCallback, 1000);

        // The loop keeps the last id, so for aptComplexIdArray {'a', 'b'} it sends 'b'. An empty
        // array or an empty last id leaves the string empty, and no screen opens.
        binding.menuImageForSTwoLock.setOnClickListener((View v) -> {
                    String selectedAptComplexId = "";
                    List<String> aptIdValue = new ArrayList<>(Arrays.asList(aptComplexIdArray));
                    for (int i = 0; i < aptIdValue.size(); i++) {
                        selectedAptComplexId = aptIdValue.get(i);

                    }
                    if (selectedAptComplexId.length() > 0) {
                        Intent sTwoLockIntent = new Intent(NewMenuActivity.this, STwoLockActivity.class);
                        sTwoLockIntent.putExtra("aptComplexValue", selectedAptComplexId);
                        startActivity(sTwoLockIntent);
                    }

                }
        );
    }


    /**
     * Same sentinel check as packageAction. Otherwise the pay-rent item is shown for non-admins
     * with hasPayleaseSSO and its URL requested from 'performPayLeaseSSO'. The click listener is
     * set in both cases, while a null active apartment skips everything and is logged by the outer
     * handler.
     */
    final void startPayLease() {
        try {
            if (ParseHelper.getActiveApartment().objectID.equalsIgnoreCase("parseException")) {
                binding.networkProblemLayout.setVisibility(View.VISIBLE);

            } else {
                binding.networkProblemLayout.setVisibility(View.GONE);

                try {
                    if (!ParseHelper.isAdmin()) {
                        if (cmq_Apartment.hasPayleaseSSO) {
                            menuHeaderBinding.payRentRelativeLayoutID.setVisibility(View.VISIBLE);

                            //Getting the paylease sso url
                            ParseCloud.callFunctionInBackground("performPayLeaseSSO", new HashMap<>(),
                                    new FunctionCallback<HashMap>() {
                                        @Override
                                        public void done(HashMap result, com.parse.ParseException e) {
                                            // Here an error is printed only when e is present, so
                                            // a missing URL with no error passes silently.
                                            payLeaseUrl = result != null ? (String) result.get("sso_url") : null;
                                            if (e == null && payLeaseUrl != null && payLeaseUrl.length() > 0) {
                                                Log.d("Paylease", "sso url received");
                                            } else if (e != null) {
                                                e.printStackTrace();
                                            }

                                        }

                                    });
                        } else {
                            menuHeaderBinding.payRentRelativeLayoutID.setVisibility(View.GONE);

                        }
                    } else {
                        menuHeaderBinding.payRentRelativeLayoutID.setVisibility(View.GONE);

                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
            // A tap opens the pay-lease web screen with type 'Pay Rent', but only once a non-empty
            // URL has arrived.
            menuHeaderBinding.payRentRelativeLayoutID.setOnClickListener(new View.OnClickListener() {
                                                                  @Override
                                                                  public void onClick(View v) {
                                                                      Intent intent = new Intent(NewMenuActivity.this, NewPayLeaseActivity.class);
                                                                      intent.putExtra("payLeaseUrl", payLeaseUrl);
                                                                      intent.putExtra("type", "Pay Rent");
                                                                      if (payLeaseUrl != null && payLeaseUrl.length() > 0) {
                                                                          startActivity(intent);
                                                                      }

                                                                  }

                                                              }
            );
        }catch (NullPointerException e){
            Log.e("nullPE", e.getMessage()+"");
        }




    }

    /**
     * Animated hide of the dim screen layout; NullPointerExceptions are logged rather than thrown.
     */
    final void hideScreenLayout() {
        try {
            NewCQAnimation.hideAnimationInAction(binding.screenLayout);
        }catch (NullPointerException e){
            Log.e("screenErr", e.getMessage()+"");
        }

    }

    /**
     * Shows the dim layout first and installs its tap-to-close handler second, because the handler
     * is added only while the layout reports VISIBLE.
     */
    final void showScreenLayout() {
        try {
            NewCQAnimation.showAnimationInAction(binding.screenLayout);
            screenLayoutOnTouchHandler();
        }catch (NullPointerException e){
            Log.e("screenErr", e.getMessage()+"");
        }
    }

    /**
     * Tapping the dim layout closes both the options card and the layout itself, as Back does in
     * onBackPressed. If the layout is not VISIBLE at call time, no listener is set.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void screenLayoutOnTouchHandler() {
        if (binding.screenLayout.getVisibility() == View.VISIBLE) {
            binding.screenLayout.setOnClickListener((View v) -> {
                NewCQAnimation.hideAnimationInAction(binding.cardviewForOptions);
                hideScreenLayout();
            });

        }

    }

    /**
     * Adds the scroll listener and the jump-to-top action. addOnScrollListener accumulates
     * listeners, so each call adds one more.
     */
    final void handleScrollUpFAB() {
        binding.newMenuRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) shows the button and scrolling up hides it; the
                // visibility check first avoids repeated show or hide calls while the scroll
                // continues.
                if (dy > 0 && binding.newMenuGoUpFAB.getVisibility() != View.VISIBLE) {
                    binding.newMenuGoUpFAB.show();

                } else if (dy < 0 && binding.newMenuGoUpFAB.getVisibility() == View.VISIBLE) {
                    binding.newMenuGoUpFAB.hide();
                }
            }
        });
        // Jumps to the first row, hides the button and expands the app bar so the header is
        // visible again.
        binding.newMenuGoUpFAB.setOnClickListener(view -> {
            binding.newMenuRecyclerview.scrollToPosition(0);
            binding.newMenuGoUpFAB.hide();
            binding.menuAppBarLayout.setExpanded(true);

        });
    }

    /**
     * Re-checks on an io thread whether a package is still pending and updates the badge on the
     * main thread. The shared dialog is dismissed immediately, before that check returns, because
     * runOnUiThread runs its action at once when called from the main thread, as it is from these
     * button handlers.
     */
    private void packagePendingCheck() {
        subscription = getObservableDataBoolean().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("packageisdone", e.getMessage() + "ERROR haha");

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    binding.feedAnimationView.setVisibility(View.VISIBLE);
                    binding.feedAnimationView.setEnabled(true);

                } else {
                    binding.feedAnimationView.setEnabled(false);
                    binding.feedAnimationView.setVisibility(View.GONE);

                }

            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();

                }
            }
        });

    }

    /**
     * Deferred so checkIfPackageIsPending runs at subscription time on the io scheduler rather
     * than when the Observable is built.
     */
    private Observable<Boolean> getObservableDataBoolean() {
        return Observable.defer(() -> Observable.just(messageHelper.checkIfPackageIsPending())
        );
    }




}
