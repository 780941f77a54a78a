/*
 * Lists the packages of one apartment complex whose recipients have not yet been notified, and
 * marks them as notified on the Parse "Package" table. onCreate opens a non-cancelable progress
 * dialog and calls refreshNotificationQueue. That method runs getmNotifPackageQueueList on an io
 * thread through getObservableData, then on the main thread rebuilds the adapter and sets which
 * buttons show. The adapter reaches the activity through the interface callback that fills
 * mNotifPackageQueueList, and through a local "custom-message" broadcast carrying a checked count
 * that picks the visible send button. A send click checks the network saved at start, then
 * sendOutNotification updates each listed package on a plain thread and triggers a refresh once
 * isSendingNotificationDone turns true.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.adapters.NotificationPackageQueueAdapter;
import com.talronia.databinding.ActivityNotificationQueueBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.NotificationPackageQueue;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Implements the adapter's interface so the adapter can hand its list to
 * getAllNotificationPackageQueueList, which is what sendOutNotification later iterates.
 */
public class NotificationQueueActivity extends AppCompatActivity implements NotificationPackageQueueAdapter.NotificationPackageQueueInterface {
    /**
     * One progress dialog is shared by every load. It is shown in onCreate and on each send click,
     * and dismissed by a refresh's onNext or by showSnackBar.
     */
    private AlertDialog.Builder inProgressBuilder;
    private AlertDialog inProgressDialog;

    /**
     * sendNotificationButton sends whatever mNotifPackageQueueList holds. mSendAllNotification
     * first calls adapter.selectAllNotification. Whether sendNotificationButton is enabled also
     * decides if onBackPressed asks for confirmation.
     */
    private Button sendNotificationButton, mSendAllNotification;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private NotificationPackageQueueAdapter adapter;
    /**
     * Empty-queue message, made visible only when a refresh returns no rows.
     */
    private TextView textView;

    /**
     * The send-all click sets this to true and the single send click sets it to false. The
     * broadcast receiver reads it to decide which button stays visible while items are checked.
     */
    private boolean isSendAllNotificationTapped = false;

    /*start for subscriber and observable*/
    private Subscription subscription;
    /*end for subscriber and observable*/

    /*start for notification*/
    private AlertDialog.Builder successBuilder;
    private AlertDialog successDialog;
    /*end for notification*/

    private final List<NotificationPackageQueue> mNotifPackageQueueList = new ArrayList<>();
    /**
     * Assigned inside getmNotifPackageQueueList on the io thread, and read later by refresh onNext
     * and goBackToPackageMenuActivity. It stays null until the first load has run.
     */
    private String apartment_id;

    /*start for coordinator layout*/
    private CoordinatorLayout coordinatorLayout;
    /*end for coordinator layout*/

    /*Start for internet connectivity*/
    private ConnectivityManager conMan;
    /**
     * A snapshot taken once in onCreate. It is null when there was no active network at launch.
     */
    private NetworkInfo networkInfo;
    /**
     * Text shown by showSnackBar whenever a send is refused for the connection type.
     */
    private String mResponse = "Please connect to either WiFi or 4G or LTE network.";
    /**
     * False while a send is running; set to true on the main thread once it has finished.
     */
    private boolean isSendingNotificationDone = false;
    /*End for internet connectivity*/

    private ActivityNotificationQueueBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout through data binding. getmNotifPackageQueueList reads the user's
        // role and selected apartment from the binding's ParseHelper.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_notification_queue);
        GeneralHelper.setStatusBarColor(getWindow(),getApplicationContext(),R.color.teal_color);

        // Listens for checked-count updates. The receiver is unregistered in onDestroy, so the two
        // calls must stay paired.
        LocalBroadcastManager.getInstance(NotificationQueueActivity.this).registerReceiver(broadcastReceiver, new IntentFilter("custom-message"));

        /*start for coordinator layout*/
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.relativeNotificationLayoutID);
        /*end for coordinator layout*/

        textView = (TextView) findViewById(R.id.notification_textID);
        mSendAllNotification = (Button) findViewById(R.id.cv_notificationQueue1ID);
        sendNotificationButton = (Button) findViewById(R.id.cv_notificationQueue);
        recyclerView = (RecyclerView) findViewById(R.id.notification_queue_recycler_view);
        // A single layout manager is reused by every adapter that getAllItems builds.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setNestedScrollingEnabled(false);

        //inProgressDialog
        inProgressBuilder =  new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        // Inflated with no parent because the dialog owns the view once setView is called.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.loading_alert, null);
        inProgressBuilder.setView(view);
        inProgressDialog = inProgressBuilder.create();
        // Shown before the first query is started, so the screen is covered until
        // refreshNotificationQueue's onNext dismisses it.
        inProgressDialog.show();
        inProgressDialog.setCancelable(false);

        //successDialog
        successBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        // Built here but not shown by any code in this class.
        View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.package_sent_notification_successfully_alert, null);
        successBuilder.setView(view2);
        successDialog = successBuilder.create();

        /*start for internet connectivity checker*/
        conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active connection. Both click
        // handlers treat that case with the snackbar.
        networkInfo = conMan.getActiveNetworkInfo();
        /*end for internet connectivity checker*/

        //refresh notification queue
        refreshNotificationQueue();
        /*end, refresh notification queue*/

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are set on every resume, and each call replaces the previous listener on
        // the same button.
        sendNotificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inProgressDialog.show();
                inProgressDialog.setCancelable(false);

                // Marks the single-send mode, so later broadcasts keep sendNotificationButton as
                // the visible choice.
                isSendAllNotificationTapped = false;

                // networkInfo is read once in onCreate, so a change of network after launch is not
                // seen here. With no active network, nothing is sent and the snackbar says why.
                if (networkInfo != null) {
                    switch (networkInfo.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                            // Only an LTE subtype sends over mobile data. Any other subtype, for
                            // example HSPA, falls into the default branch and only shows the
                            // snackbar.
                            switch (networkInfo.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    sendOutNotification();
                                    // This load runs in parallel with the background send. Its
                                    // result is used only if the send has already finished when
                                    // the load returns. Otherwise the refresh that
                                    // sendOutNotification posts at its end updates the screen.
                                    subscription = getObservableData()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<List<NotificationPackageQueue>>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Log.d("NQA", "Failed!");
                                                    e.printStackTrace();
                                                }

                                                @Override
                                                public void onNext(List<NotificationPackageQueue> packageQueues) {
                                                    // The flag is false from the start of
                                                    // sendOutNotification until its final main-thread
                                                    // post, so a load that returns earlier is dropped.
                                                    if (isSendingNotificationDone) {
                                                        refreshNotificationQueue();
                                                    }
                                                }
                                            });
                                    break;
                                default:

                                    /*start for coordinator layout*/
                                    showSnackBar();
                                    /*end for coordinator layout*/

                                    break;
                            }
                            break;
                        // Wi-Fi sends directly. Any other network type only shows the snackbar.
                        case ConnectivityManager.TYPE_WIFI:
                            sendOutNotification();
                            subscription = getObservableData()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<List<NotificationPackageQueue>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.d("NQA", "Failed!");
                                            e.printStackTrace();
                                        }

                                        @Override
                                        public void onNext(List<NotificationPackageQueue> packageQueues) {
                                            if (isSendingNotificationDone) {
                                                refreshNotificationQueue();
                                            }
                                        }
                                    });
                            break;
                        default:
                            showSnackBar();
                    }
                } else {
                    showSnackBar();
                }
            }
        });

        mSendAllNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reshows the progress dialog; refresh onNext or showSnackBar closes it again.
                inProgressDialog.show();
                inProgressDialog.setCancelable(false);

                isSendAllNotificationTapped = true;

                // Greys out and disables send-all while the request runs. A refresh that returns
                // rows turns it red and enabled again.
                mSendAllNotification.setEnabled(false);

                mSendAllNotification.setVisibility(View.VISIBLE);
                mSendAllNotification.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
                mSendAllNotification.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));


                // Hides the single send button, so only the send-all path stays visible during the
                // send.
                sendNotificationButton.setEnabled(false);
                sendNotificationButton.setVisibility(View.GONE);

                // Uses the adapter assigned by the latest getAllItems call, so the first refresh
                // must have finished before this click works.
                adapter.selectAllNotification();

                if (networkInfo != null) {
                    switch (networkInfo.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                            switch (networkInfo.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    sendOutNotification();
                                    subscription = getObservableData()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<List<NotificationPackageQueue>>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Log.d("NQA", "Failed!");
                                                    e.printStackTrace();
                                                }

                                                @Override
                                                public void onNext(List<NotificationPackageQueue> packageQueues) {
                                                    if (isSendingNotificationDone) {
                                                        refreshNotificationQueue();
                                                    }
                                                }
                                            });
                                    break;
                                default:

                                    /*start for coordinator layout*/
                                    showSnackBar();
                                    /*end for coordinator layout*/

                                    break;
                            }
                            break;
                        case ConnectivityManager.TYPE_WIFI:
                            // The click already runs on the main thread, so runOnUiThread runs
                            // this at once. The Parse work still happens on the thread that
                            // sendOutNotification starts.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sendOutNotification();
                                }
                            });

                            subscription = getObservableData()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<List<NotificationPackageQueue>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.d("NQA", "Failed!");
                                            e.printStackTrace();
                                        }

                                        @Override
                                        public void onNext(List<NotificationPackageQueue> packageQueues) {
                                            if (isSendingNotificationDone) {
                                                refreshNotificationQueue();
                                            }
                                        }
                                    });
                            break;
                        default:
                            showSnackBar();
                    }
                } else {
                    showSnackBar();
                }

                // Repeated after the network branch so the button stays disabled even when the
                // snackbar path was taken. Only a refresh returning rows enables it again.
                mSendAllNotification.setEnabled(false);
                mSendAllNotification.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
                mSendAllNotification.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));

            }
        });
    }

    /**
     * Marks as notified every package whose id appears in mNotifPackageQueueList, using blocking
     * Parse calls on a new thread, then reloads the queue on the main thread. Callers must not
     * expect the work to be finished when this returns.
     */
    private void sendOutNotification() {
        //notify package receivers notification
        isSendingNotificationDone = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query and its hidden and orphaned filters are built once and reused for
                // every id in the loop.
                ParseQuery<ParseObject> userQuery = ParseQuery.getQuery("Package"); //tableName
                userQuery.whereNotEqualTo("orphanedPackage",true);
                userQuery.whereNotEqualTo("hidePackage",true);

                for (int a = 0; a < mNotifPackageQueueList.size(); a++) {
                    // whereEqualTo on the same key replaces the previous objectId constraint, so
                    // each find matches at most the one package with this id that is neither
                    // hidden nor orphaned.
                    userQuery.whereEqualTo("objectId", mNotifPackageQueueList.get(a).getPackageID());

                    try {
                        List<ParseObject> result = userQuery.find();
                        try {
                            for (ParseObject resultObject : result) {
                                resultObject.put("isRecipientNotified", true);
                            }
                        } catch (NullPointerException e) {
                            Log.d("npeNQA", e.getMessage());
                        }
                        // Saves the batch just changed. A ParseException from find or saveAll is
                        // printed and the loop moves on. With three ids where the second fails,
                        // the first and third are still saved.
                        ParseObject.saveAll(result);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // This is set only after every row has been processed, and the queue is then
                // reloaded. Subscribers started from the send buttons refresh the queue only if
                // they see this flag as true.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isSendingNotificationDone = true;
                        refreshNotificationQueue();
                    }
                });
            }
        }).start();
    }



    /**
     * Asks for confirmation only while sendNotificationButton is enabled, which the receiver does
     * when items are checked in single-send mode. Otherwise it returns to the package menu at
     * once.
     */
    @Override
    public void onBackPressed() {
        if (sendNotificationButton.isEnabled()) {
            //onBackPressAlertDialog
            AlertDialog.Builder onBackBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            View view2 = LayoutInflater.from(NotificationQueueActivity.this).inflate(R.layout.package_send_notification_cancellation_alert, null);
            TextView ynTV = (TextView)view2.findViewById(R.id.yesOnBackPressedID);
            TextView nnTV = (TextView)view2.findViewById(R.id.noOnBackPressedID);
            onBackBuilder.setView(view2);
            final AlertDialog onBackDialog = onBackBuilder.create();
            onBackDialog.show();
            onBackDialog.setCancelable(false);

            //if positive button is clicked
            ynTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackDialog.dismiss();
                    // Replaces the adapter field with a no-argument instance and resets its
                    // selection count before navigating away.
                    adapter = new NotificationPackageQueueAdapter();
                    adapter.setNumOfCheckBoxSelectedToZero();
                    goBackToPackageMenuActivity();
                }
            });

            //if negative button is clicked
            nnTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackDialog.dismiss();
                }
            });
        } else {
            goBackToPackageMenuActivity();
        }

    }

    //get for NotificationPackageQueue List, mNotifPackageQueueList
    @Override
    public List<NotificationPackageQueue> getAllNotificationPackageQueueList(List<NotificationPackageQueue> list) {
        // Clearing first keeps repeated callbacks from piling up. Passing the same items twice
        // still leaves one set.
        if (mNotifPackageQueueList.size() > 0) {
            mNotifPackageQueueList.clear();
        }
        mNotifPackageQueueList.addAll(list);
        return mNotifPackageQueueList;
    }


    /**
     * Blocking query that must run off the main thread; getObservableData arranges that. It loads
     * visible, non-orphaned packages of the apartment not yet notified, newest first, then
     * collapses them to one row per recipient and unit.
     */
    private List<NotificationPackageQueue> getmNotifPackageQueueList() {
        //get all table contents (dataset)
        List<NotificationPackageQueue> list = new ArrayList<>();

        List<NotificationPackageQueue> packages = new ArrayList<>();

        ParseQuery<ParseObject> packageQuery = ParseQuery.getQuery("Package");
        packageQuery.whereNotEqualTo("hidePackage", true);
        packageQuery.whereNotEqualTo("orphanedPackage",true);

        //get packages that has not yet notified to package receiver
        packageQuery.whereEqualTo("isRecipientNotified", false);

        packageQuery.addDescendingOrder("createdAt");

        //admins and regional staff get the apartment from the intent, others use the selected apartment
         if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")){
             if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")){
                 if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")){
                     apartment_id = binding.getParseHelper().getSelectedApartmentID();
                 }else{
                     apartment_id = getIntent().getStringExtra("aptIDPackageNotificationIntent");
                 }
             }else{
                 apartment_id = getIntent().getStringExtra("aptIDPackageNotificationIntent");
             }
         }else{
             apartment_id = getIntent().getStringExtra("aptIDPackageNotificationIntent");
         }
        //only packages of this apartment
        packageQuery.whereEqualTo("aptComplexID", apartment_id);
        // Includes the recipient pointer in the result, so fetchIfNeeded below can use data
        // already present instead of another round trip.
        packageQuery.include("recipient");
        try {
            for (ParseObject packageObjects : packageQuery.find()) {

                NotificationPackageQueue mSetNotificationPackageObject = new NotificationPackageQueue();

                mSetNotificationPackageObject.setAptName((String) packageObjects.get("aptComplexID"));
                mSetNotificationPackageObject.setPackageID(packageObjects.getObjectId());
                mSetNotificationPackageObject.setBuildingUnit((String) packageObjects.get("buildingUnit"));

                ParseObject packageReceiver = (ParseObject) packageObjects.getParseObject("recipient");
                // If fetching the recipient fails, the exception is printed and the row is still
                // added, with only the fields set before the failure.
                try {
                    mSetNotificationPackageObject.setFullName((String) packageReceiver.fetchIfNeeded().getString("fullName"));
                    mSetNotificationPackageObject.setUserName(packageReceiver.fetchIfNeeded().getString("username"));
                    mSetNotificationPackageObject.setUserID(packageReceiver.getObjectId());
                    mSetNotificationPackageObject.setAptComplexID(packageReceiver.getString("aptComplexID"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                packages.add(mSetNotificationPackageObject);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The key is "userID,fullName,buildingUnit". Three packages for one user in unit 4B plus
        // one package for another user give two rows, in order of first appearance. The rows carry
        // only those three fields.
        List<String> mIdFullNameBuildingUnit = new ArrayList<>();
        for (int j = 0; j < packages.size(); j++) {
            if (!mIdFullNameBuildingUnit.contains(packages.get(j).getUserID() + "," + packages.get(j).getFullName() + "," + packages.get(j).getBuildingUnit())) {
                mIdFullNameBuildingUnit.add(packages.get(j).getUserID() + "," + packages.get(j).getFullName() + "," + packages.get(j).getBuildingUnit());

                NotificationPackageQueue notificationPackageQueue = new NotificationPackageQueue();
                notificationPackageQueue.setUserID(packages.get(j).getUserID());
                notificationPackageQueue.setFullName(packages.get(j).getFullName());
                notificationPackageQueue.setBuildingUnit(packages.get(j).getBuildingUnit());

                list.add(notificationPackageQueue);
            }
        }

        return list;
    }

    /**
     * defer postpones getmNotifPackageQueueList until subscription, so the query runs on the
     * subscribeOn scheduler rather than on the thread building the chain. just emits that single
     * list and then completes.
     */
    public Observable<List<NotificationPackageQueue>> getObservableData() {

        return Observable.defer(new Func0<Observable<List<NotificationPackageQueue>>>() {
            @Override
            public Observable<List<NotificationPackageQueue>> call() {
                return Observable.just(getmNotifPackageQueueList());
            }
        });

    }

    /**
     * Loads the queue in the background, then on the main thread rebuilds the list, closes the
     * progress dialog and sets the buttons. Every send path relies on this to reflect the new
     * state.
     */
    public void refreshNotificationQueue() {
        subscription = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NotificationPackageQueue>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("NQA", "Failed!");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<NotificationPackageQueue> dataset) {
                        getAllItems(NotificationQueueActivity.this, dataset, apartment_id);

                        //dismiss inProgressDialog
                        inProgressDialog.dismiss();

                        // With rows, send-all is enabled and red, and the single button stays
                        // hidden until the adapter broadcasts a checked count.
                        if (dataset.size() > 0) {
                            mSendAllNotification.setEnabled(true);
                            mSendAllNotification.setVisibility(View.VISIBLE);
                            mSendAllNotification.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red_light));
                            mSendAllNotification.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));

                            textView.setVisibility(View.GONE);
                            sendNotificationButton.setEnabled(false);
                            sendNotificationButton.setVisibility(View.GONE);
                            sendNotificationButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
                            sendNotificationButton.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
                        } else {
                            mSendAllNotification.setEnabled(false);
                            mSendAllNotification.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
                            mSendAllNotification.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));

                            textView.setVisibility(View.VISIBLE);
                            sendNotificationButton.setEnabled(false);
                            sendNotificationButton.setVisibility(View.GONE);
                            sendNotificationButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
                            sendNotificationButton.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));

                            //automatically close activity after 1.5 seconds
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);
                        }
                    }
                });

    }

    /**
     * Unregisters the receiver registered in onCreate and cancels the latest subscription if it is
     * still active.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(NotificationQueueActivity.this).unregisterReceiver(broadcastReceiver);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Returns to the package menu and passes apartment_id back under the same extra key that was
     * read on entry.
     */
    private void goBackToPackageMenuActivity() {
        Intent intent = new Intent(NotificationQueueActivity.this, PackageMenuActivity.class);
        intent.putExtra("aptIDPackageNotificationIntent", apartment_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    //get for broadcast message
    public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String numOfCheckedItem = intent.getExtras().getString("numOfCheckedItem");

            if (numOfCheckedItem != null) {

                int itemChecked = Integer.parseInt(numOfCheckedItem);

                if (itemChecked > 0) {
                    if (!isSendAllNotificationTapped) {
                        sendNotificationButton.setEnabled(true);
                        sendNotificationButton.setVisibility(View.VISIBLE);
                        sendNotificationButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red_light));
                        sendNotificationButton.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));

                        mSendAllNotification.setEnabled(false);
                        mSendAllNotification.setVisibility(View.GONE);

                    } else {
                        mSendAllNotification.setEnabled(true);
                        mSendAllNotification.setVisibility(View.VISIBLE);

                        sendNotificationButton.setEnabled(false);
                        sendNotificationButton.setVisibility(View.GONE);
                    }
                } else {
                    disableSendNotificationButton();
                }
            }
        }
    };

    //fill the recycler view with the queue
    private void getAllItems(Context context, List<NotificationPackageQueue> dataList, String aptID) {
        adapter = new NotificationPackageQueueAdapter(context, dataList, aptID);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
    }

    //when no item is checked anymore
    private void disableSendNotificationButton() {
        sendNotificationButton.setEnabled(false);
        sendNotificationButton.setVisibility(View.GONE);
        sendNotificationButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.divider));
        sendNotificationButton.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));

        mSendAllNotification.setEnabled(true);
        mSendAllNotification.setVisibility(View.VISIBLE);
        mSendAllNotification.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red_light));
        mSendAllNotification.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
    }

    private void showSnackBar() {
        // Nothing is sent, so the progress dialog the send buttons opened is closed.
        inProgressDialog.dismiss();
        // LENGTH_LONG keeps the connection message on screen longer than a short toast-style
        // notice.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, mResponse, Snackbar.LENGTH_LONG);


        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));

        //start for coordinator layout
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.teal_color));
        snackbar.show();
        /*end for coordinator layout*/
    }

}
