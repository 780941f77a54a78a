/*
 * Shows a paged feed of messages for one apartment complex in a RecyclerView and refreshes it when
 * new messages arrive. onCreate picks the apartment ID from the user's role and calls
 * getMoreMessageData, which loads page 1 on an io thread, builds the adapter, checks for scheduled
 * messages, and then chains getMessageFeedData through the following pages. Each page is appended
 * to messageList, and displayMoreMessages copies the next slice into paginatedListOfMessages, the
 * list the adapter shows. The fields i, count, mResult, subscription and newMessageDataList are
 * shared by these callbacks. onRefreshData fetches page 1 again after five seconds and inserts
 * items whose IDs were not in the previous fetch.
 */
package com.talronia.individual_apartment.general_user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talronia.R;
import com.talronia.adapters.NewMessageAdapter;
import com.talronia.databinding.ActivityNewMessageBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.helpers.MessageHelper;
import com.talronia.models.NewCMQMessageItem;
import com.talronia.parse.ParseHelper;
import com.parse.CountCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewMessageActivity extends AppCompatActivity implements NewMessageAdapter.OnLoadMoreDataListener {
    /**
     * Every fetched message in fetch order; only the part copied into paginatedListOfMessages is
     * shown.
     */
    private List<NewCMQMessageItem> messageList;
    private MessageHelper messageHelper;
    private Subscription subscription;
    private ActivityNewMessageBinding binding;
    /**
     * Always holds exactly one apartment ID, built in onCreate.
     */
    private String[] aptComplexID;
    /**
     * Number of messageList entries already copied into paginatedListOfMessages;
     * displayMoreMessages resumes copying from this index.
     */
    private int mResult = 0;
    /**
     * Number of follow-up page fetches in the current chain; the chain stops once it exceeds 53
     * and is then reset to 0.
     */
    private int count = 0;
    /**
     * Next page number passed to getObservableData; starts at 1 and is reset to 1 when a chain
     * ends.
     */
    private int i = 1;
    private LinearLayoutManager layoutManager;
    private List<NewCMQMessageItem> paginatedListOfMessages;
    private NewMessageAdapter newMessageAdapter;
    /**
     * Points at the live instance; set in onCreate and cleared in onDestroy.
     */
    public static NewMessageActivity mNewMessageActivity;
    protected ParseHelper parseHelper;
    /**
     * Pending refresh requests; each onRefreshData call adds one and each delivered refresh page
     * removes one, never going below zero.
     */
    private int numOfNotification = 0;
    /**
     * Items of the most recent page-1 fetch, kept as the baseline that onRefreshData compares
     * against.
     */
    private List<NewCMQMessageItem> newMessageDataList = new ArrayList<>();
    NewCMQMessageItem newCMQMessageItem;

    /**
     * Adapter callback: copies the next slice of loaded messages into the list and returns the
     * position unchanged.
     */
    @Override
    public int onLoadMoreData(int position) {
        Log.d("displaymoremessages1","Display position " + position);
        displayMoreMessages();
        return position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_message);
        // The role and active apartment are read back later through binding.getParseHelper().
        binding.setParseHelper(parseHelper);
        GeneralHelper.setStatusBarColor(this.getWindow(), this.getApplicationContext(),
                R.color.red_light);

        mNewMessageActivity = this;

        // Admin and regional staff roles take the apartment from the
        // "selectedApartmentIDIntentMsg" extra, and all other roles use the active apartment's
        // objectID.
        if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")){
            aptComplexID = new String[]{getIntent().getExtras().getString("selectedApartmentIDIntentMsg")};
        } else if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")){
            aptComplexID = new String[]{getIntent().getExtras().getString("selectedApartmentIDIntentMsg")};
        } else {
            aptComplexID = new String[]{binding.getParseHelper().getActiveApartment().objectID};
        }

        layoutManager = new LinearLayoutManager(this);
        binding.newMessageRecyclerViewID.setLayoutManager(layoutManager);
        binding.newMessageRecyclerViewID.setNestedScrollingEnabled(false);
        messageHelper = new MessageHelper();
        messageList = new ArrayList<>();
        paginatedListOfMessages = new ArrayList<>();


        // The shimmer runs until the first page is shown or loading fails.
        binding.messageFeedLoadingContainer.startShimmer();

        getMoreMessageData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These listeners are attached on every resume; addOnScrollListener appends, so each
        // resume registers one more scroll listener with the same effect.
        binding.viewScheduledMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent scheduledMessageActivity = new Intent(binding.getRoot().getContext(), NewScheduledMessageActivity.class);
                // Only the admin and regional staff roles pass the apartment ID as
                // "aptIDNewMessage"; other roles open the scheduled screen without it.
                if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                        binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")){
                    scheduledMessageActivity.putExtra("aptIDNewMessage", aptComplexID[0]);
                } else if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")){
                    scheduledMessageActivity.putExtra("aptIDNewMessage", aptComplexID[0]);
                }
                startActivity(scheduledMessageActivity);
            }
        });
        binding.newMessageRecyclerViewID.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) shows the jump-to-top button and scrolling up hides it.
                if (dy > 0 && binding.newMessageFAB.getVisibility() != View.VISIBLE) {
                    binding.newMessageFAB.show();
                } else if (dy < 0 && binding.newMessageFAB.getVisibility() == View.VISIBLE) {
                    binding.newMessageFAB.hide();
                }
            }
        });
        binding.newMessageFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.newMessageRecyclerViewID.scrollToPosition(0);
                binding.newMessageFAB.hide();
            }
        });
    }

    // Reloads the first page after a delay and merges any new messages into the feed
    public void onRefreshData() {
        // Each call schedules its own Timer; after 5000 ms the timer thread loops
        // numOfNotification times, and each pass fetches page 1 again.
        numOfNotification++;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                for (int i = 0; i < numOfNotification; i++) {
                    Log.d("msgNotificationCount", numOfNotification + " count");

                    // TimerTask runs off the UI thread, so the scroll is posted to the UI thread.
                    NewMessageActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.newMessageRecyclerViewID.scrollToPosition(0);
                        }
                    });

                    // Overwrites subscription, so onDestroy can cancel only the most recent fetch.
                    subscription = getObservableData(1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<List<NewCMQMessageItem>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(List<NewCMQMessageItem> cmqMessageItems) {
                                    // check ends up holding the IDs of the fresh page that were
                                    // absent from the previous fetch. For example, a previous
                                    // fetch of [a,b,c] and a fresh page of [d,a,b,c] leave check
                                    // as [d].
                                    List<String> check = new ArrayList<>();
                                    for (int i = 0; i < cmqMessageItems.size(); i++) {
                                        check.add(cmqMessageItems.get(i).getObjID());
                                    }
                                    List<String> toRemove = new ArrayList<>();
                                    for(int i = 0; i < newMessageDataList.size(); i++){
                                        toRemove.add(newMessageDataList.get(i).getObjID());
                                    }
                                    // Keep only the IDs that were not in the previous fetch
                                    check.removeAll(toRemove);
                                    // The loop indexes cmqMessageItems by position in check, so it
                                    // examines only the first check.size() items of the page; with
                                    // check = [d], only item 0 is tested.
                                    for(int i = 0; i < check.size(); i++){
                                        if(cmqMessageItems.get(i).getContent().equalsIgnoreCase("This is a confirmation that your package has been delivered")
                                                || cmqMessageItems.get(i).getContent().equalsIgnoreCase("This is a confirmation that you have picked up your package")){
                                            // The delivery or pickup confirmation is placed at
                                            // index i of the shown list, and then the pickup-pin
                                            // messages are taken out.
                                            paginatedListOfMessages.add(i, cmqMessageItems.get(i));
                                            // A package confirmation replaces the pending pickup message
                                            for (int j = 0; j < paginatedListOfMessages.size(); j++){
                                                if (paginatedListOfMessages.get(j).getContent().startsWith("You have a package to pick up at the office. Your pin code is")){
                                                    paginatedListOfMessages.remove(j);
                                                    newMessageAdapter.notifyItemRemoved(j);
                                                }
                                            }
                                        }
                                    }
                                    // Runs only when the fresh page is larger than the previous
                                    // one. An item is inserted at index i when its ID equals
                                    // check[i] and the list does not already contain it by equals.
                                    if(cmqMessageItems.size() > newMessageDataList.size()){
                                        for(int i = 0; i < check.size(); i++){
                                            if (check.get(i).equalsIgnoreCase(cmqMessageItems.get(i).getObjID()) && !paginatedListOfMessages.contains(cmqMessageItems.get(i))) {
                                                paginatedListOfMessages.add(i, cmqMessageItems.get(i));
                                            }
                                        }
                                    }
                                    // notifyDataSetChanged rebinds the whole list, which covers
                                    // both the insertions and the removals above.
                                    if (newMessageAdapter != null) {
                                        newMessageAdapter.notifyItemInserted(paginatedListOfMessages.size());
                                        newMessageAdapter.notifyDataSetChanged();
                                    }
                                    newMessageDataList.clear();
                                    // The fresh page becomes the baseline for the next refresh.
                                    newMessageDataList = cmqMessageItems;
                                    check.clear();
                                    numOfNotification--;
                                    if (numOfNotification < 0) {
                                        numOfNotification = 0;
                                    }
                                }
                            });
                }
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only if it still refers to this instance, so a newer
        // instance stays registered.
        if (mNewMessageActivity == this) mNewMessageActivity = null;
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Loads page i (1 on the first call) and starts the display and the chain of follow-up pages.
     */
    public void getMoreMessageData(){
        subscription = getObservableData(i)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NewCMQMessageItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("getMoreMessageData", "Error loading messages: " + e.getMessage());
                        // On failure the shimmer is removed so the screen does not stay in its
                        // loading state.
                        binding.messageFeedLoadingContainer.stopShimmer();
                        binding.messageFeedLoadingContainer.setVisibility(View.GONE);
                        Toast.makeText(NewMessageActivity.this, "Unable to load messages", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<NewCMQMessageItem> cmqMessageItems) {
                        // Sets the baseline that the first onRefreshData compares against.
                        newMessageDataList = cmqMessageItems;
                        messageList.addAll(cmqMessageItems);
                        // displayMessages must run first because it creates newMessageAdapter,
                        // which displayMoreMessages notifies.
                        displayMessages();
                        checkForScheduledMsg();
                        i++;
                        // count is checked after each delivered page. Trace: it is 0 here, then
                        // the follow-ups see 1 through 53 and each fetches again, and the one that
                        // sees 54 stops. So pages 1 through 55 are requested.
                        if(count <= 53){
                            getMessageFeedData(i);
                            count++;
                            displayMoreMessages();
                        } else {
                            count = 0;
                        }
                    }
                });
    }

    /**
     * defer makes getMessageData run at subscription time, on the io thread chosen by subscribeOn,
     * instead of when the Observable is built.
     */
    public Observable<List<NewCMQMessageItem>> getObservableData(int i) {
        return Observable.defer(() -> Observable.just(messageHelper.getMessageData(aptComplexID, i, binding.getRoot().getContext().getApplicationContext())));
    }

    // Keeps loading following pages until the page limit is reached
    private void getMessageFeedData(int i){
        subscription = getObservableData(i)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NewCMQMessageItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<NewCMQMessageItem> cmqMessageItems) {
                        messageList.addAll(cmqMessageItems);
                        // The field must be qualified here because the parameter i hides it.
                        NewMessageActivity.this.i++;
                        if(count <= 53){
                            getMessageFeedData(NewMessageActivity.this.i);
                            count++;
                            displayMoreMessages();
                        } else {
                            count = 0;
                            // Resets the page number so the next getMoreMessageData call starts
                            // from page 1.
                            NewMessageActivity.this.i = 1;
                        }
                    }
                });
    }

    /**
     * Decides whether the scheduled-messages button is shown.
     */
    private void checkForScheduledMsg() {
        if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")){
            // For these admin roles, counts unsent scheduled announcements whose recipients
            // include this apartment ID; without any, the apartment's own scheduled messages decide.
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
            query.whereEqualTo("scheduleSent", false);
            query.whereEqualTo("isAnnouncement", true);
            query.whereNotEqualTo("recipients",null);
            query.findInBackground((list,e) -> {
                if (e == null) {
                    int count = 0;
                    // Each message counts at most once, because break stops at the first recipient
                    // equal to the apartment ID. For example, recipients [x, id, id] add 1.
                    for(ParseObject pass : list){
                        JSONArray garb = pass.getJSONArray("recipients");
                        for(int i = 0; i < garb.length(); i++){
                            try {
                                if(garb.get(i).toString().equalsIgnoreCase(aptComplexID[0])){
                                    count++;
                                    break;
                                }
                            } catch (JSONException jsonException) {
                                // A recipient entry that cannot be read is logged, and scanning
                                // continues with the next entry.
                                jsonException.printStackTrace();
                            }
                        }
                    }
                    if(count > 0){
                        binding.viewScheduledMsg.setVisibility(View.VISIBLE);
                    } else {
                        checkForScheduledAptMsg();
                    }
                } else {
                    e.printStackTrace();
                    Log.e("error", e.getMessage());
                }
            });

        } else {
            checkForScheduledAptMsg();
        }
    }

    private void checkForScheduledAptMsg() {
        // When ParseHelper.isAdmin() is false the button is hidden without a query. Otherwise it
        // is shown when at least one unsent message targets this apartment.
        if(ParseHelper.isAdmin()) {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
            query.whereEqualTo("scheduleSent", false);
            query.whereContainedIn("aptComplexID", Arrays.asList(aptComplexID));
            query.countInBackground(new CountCallback() {
                @Override
                public void done(int count, ParseException e) {
                    // If the count fails, the button's visibility is left unchanged.
                    if(e == null){
                        if(count > 0){
                            binding.viewScheduledMsg.setVisibility(View.VISIBLE);
                        } else {
                            binding.viewScheduledMsg.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            binding.viewScheduledMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the first min(size, 999) loaded messages and builds a new adapter over them; for 1200
     * loaded messages, 999 are shown and mResult becomes 999.
     */
    public void displayMessages() {
        try {
            int iMax;
            if (messageList.size() > 999) {
                iMax = 999;
            } else {
                iMax = messageList.size();
            }
            mResult = iMax;
            for (int i = 0; i < iMax; i++) {
                paginatedListOfMessages.add(messageList.get(i));
            }

            newMessageAdapter = new NewMessageAdapter(paginatedListOfMessages, this);
            binding.newMessageRecyclerViewID.setAdapter(newMessageAdapter);
            newMessageAdapter.notifyItemInserted(paginatedListOfMessages.size());
            binding.messageFeedLoadingContainer.stopShimmer();
            binding.messageFeedLoadingContainer.setVisibility(View.GONE);
        } catch (java.lang.IndexOutOfBoundsException e) {
            Log.e("iofb", "IndexOutOfBoundsException: " + e.getMessage());
        }
    }

    public void displayMoreMessages() {
        try {
            // Does nothing when no loaded messages remain beyond mResult.
            if (messageList.size() > mResult && messageList.size() > 0) {
                int MAXresult;
                // The slice is capped at 999. For example, with size 1200 and mResult 999,
                // MAXresult is 201, indices 999 to 1199 are copied, and mResult becomes 1200.
                if (messageList.size() <= mResult + 999) {
                    MAXresult = messageList.size() - mResult;
                } else {
                    MAXresult = 999;
                }
                // The start is taken before the adds so the notified range matches the new rows.
                int start = paginatedListOfMessages.size();
                for (int i = mResult; i < mResult + MAXresult; i++) {
                    paginatedListOfMessages.add(messageList.get(i));
                }
                mResult += MAXresult;

                newMessageAdapter.notifyItemRangeInserted(start, MAXresult);
            }
            Log.d("displayMoreMessages","Displaying more messages for position ");
        } catch (java.lang.IllegalStateException e) {
            Log.e("IllegalStateException", "IllegalStateException: " + e.getMessage());
        } catch (java.lang.IndexOutOfBoundsException i) {
            Log.e("iofb", "IndexOutOfBoundsException: " + i.getMessage());
        }
    }
}
