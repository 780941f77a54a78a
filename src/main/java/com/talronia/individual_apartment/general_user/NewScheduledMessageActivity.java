/*
 * Shows the scheduled messages for one apartment complex in a list, with a shimmer placeholder
 * while they load. onCreate binds the layout and picks the complex ID: it comes from the launching
 * intent for the regional admin, company admin and regional staff roles, and from the helper's
 * active apartment for any other role. It then subscribes to getObservableData, which runs the
 * message lookup on an io thread and delivers the result on the main thread. onNext and onError
 * both hide the placeholder. The subscription is kept so that onDestroy can cancel it.
 */
package com.talronia.individual_apartment.general_user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.talronia.R;
import com.talronia.adapters.NewScheduledMessageAdapter;
import com.talronia.databinding.ActivityNewScheduledMessageBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.helpers.MessageHelper;
import com.talronia.models.NewCMQMessageItem;
import com.talronia.parse.ParseHelper;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class NewScheduledMessageActivity extends AppCompatActivity {

    private ActivityNewScheduledMessageBinding binding;
    /**
     * Both branches in onCreate build a one-element array; the whole array is passed to
     * getScheduledMessageData.
     */
    private String[] aptComplexID;
    private LinearLayoutManager layoutManager;
    private MessageHelper messageHelper;
    NewCMQMessageItem newCMQMessageItem;
    protected ParseHelper parseHelper;

    /**
     * Held so onDestroy can cancel delivery, so the callbacks do not touch the binding after the
     * activity is gone.
     */
    private Subscription subscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //binding views from xml
        binding = DataBindingUtil.setContentView(NewScheduledMessageActivity.this, R.layout.activity_new_scheduled_message);

        // using databinding to bind the ParseHelper in xml
        binding.setParseHelper(parseHelper);

        //setting status bar color from helper method called from the General Helper class
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.red_light);

        // The shimmer keeps running until onNext or onError stops it and sets it to GONE.
        binding.scheduledMessageFeedLoadingContainer.startShimmer();

        //set AptComplexID based on user role
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF") ) {

            //retrieve the apartment id passed from the previous page and wrap it in the aptComplexID String[]

            aptComplexID = new String[] {getIntent().getStringExtra("aptIDNewMessage")};
        }else{
            // Any role other than the three compared above (compared ignoring case) uses the
            // objectID of the helper's active apartment.
            aptComplexID = new String[] {binding.getParseHelper().getActiveApartment().objectID};
        }

        //linear layout manager. vertical is default
        layoutManager = new LinearLayoutManager(this);
        //setting the layout manager onto the recyclerview
        binding.newScheduledMessageRecyclerView.setLayoutManager(layoutManager);

        // This must be created before subscribing, because the deferred call in getObservableData
        // reads messageHelper and aptComplexID when it runs.
        messageHelper = new MessageHelper();

        // subscribeOn moves the lookup onto an io thread, and observeOn brings each callback back
        // to the main thread, where the views may be changed.
        subscription = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NewCMQMessageItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the shimmer is stopped and hidden, as onNext does.
                        Log.d("NewMessageSubsError", String.valueOf(e.getMessage()));
                        binding.scheduledMessageFeedLoadingContainer.stopShimmer();
                        binding.scheduledMessageFeedLoadingContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<NewCMQMessageItem> newCMQMessageItems) {
                        // An empty list leaves the recycler without an adapter, but the
                        // placeholder is still hidden below.
                        if (newCMQMessageItems.size() > 0) {
                            NewScheduledMessageAdapter adapter = new NewScheduledMessageAdapter(newCMQMessageItems);
                            binding.newScheduledMessageRecyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            binding.scheduledMessageFeedLoadingContainer.stopShimmer();
                            binding.scheduledMessageFeedLoadingContainer.setVisibility(View.GONE);
                        }
                        //set the background to match the color of the app
                        binding.newScheduledMessageLinearLayoutID.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.splash_background));
                        // These lines run for both empty and non-empty lists, so the placeholder
                        // always goes away once data arrives.
                        binding.scheduledMessageFeedLoadingContainer.stopShimmer();
                        binding.scheduledMessageFeedLoadingContainer.setVisibility(View.GONE);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarding on isUnsubscribed avoids unsubscribing a second time after the stream has
        // already finished or been cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    public Observable<List<NewCMQMessageItem>> getObservableData() {
        // defer postpones the helper call until subscription, so it runs on the io thread chosen
        // by subscribeOn; Observable.just on its own would evaluate the call right away on the
        // caller's main thread.
        return Observable.defer(new Func0<Observable<List<NewCMQMessageItem>>>() {
            @Override
            public Observable<List<NewCMQMessageItem>> call() {
                return Observable.just(messageHelper.getScheduledMessageData(aptComplexID, newCMQMessageItem, getApplicationContext() ));
            }
        });
    }

}
