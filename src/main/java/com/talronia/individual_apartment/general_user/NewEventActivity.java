/*
 * Shows the event list for one apartment complex, loaded off the main thread while a shimmer
 * placeholder is displayed. onCreate picks the complex ID by the user's role, starts the shimmer
 * and calls getNewEventData. getNewEventData subscribes to getObservableData, whose deferred
 * EventHelper query runs on the io scheduler. The resulting list is delivered on the main thread,
 * where it is put into the RecyclerView and the shimmer is hidden. The subscription is kept so
 * onDestroy can cancel it, and onResume wires a floating button that jumps back to the top of the
 * list.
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

import com.talronia.R;
import com.talronia.adapters.NewEventAdapter;
import com.talronia.databinding.ActivityNewEventBinding;
import com.talronia.helpers.EventHelper;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.NewCMQEventItem;
import com.talronia.parse.ParseHelper;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class NewEventActivity extends AppCompatActivity {

    private ActivityNewEventBinding binding;
    protected LinearLayoutManager layoutManager;
    /**
     * Set in onCreate. onDestroy clears it only while it still points at that instance, so a newer
     * instance's reference is not wiped.
     */
    public static NewEventActivity mNewEventActivity;
    protected EventHelper eventHelper;
    NewCMQEventItem newCMQEventItem;
    /**
     * Holds the single apartment complex ID passed to EventHelper.getEventData. It must be set
     * before getNewEventData subscribes.
     */
    private String[] aptComplexID;
    /**
     * Kept so onDestroy can cancel a query that is still pending.
     */
    private Subscription subscription;
    ParseHelper parseHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_event);
        binding.setParseHelper(parseHelper);
        GeneralHelper.setStatusBarColor(getWindow(), this.getApplicationContext(), R.color.teal_color);
        mNewEventActivity = NewEventActivity.this;
        // Roles are compared case-insensitively. REGIONAL_ADMIN, COMPANY_ADMIN and REGIONAL_STAFF
        // take the complex ID from the intent extra. If that extra is absent, getStringExtra
        // returns null and the array holds null.
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            Intent getSelectedApartmentIDIntentData = getIntent();
            String recoveredSelectedApartmentIDIntent = getSelectedApartmentIDIntentData.getStringExtra("selectedApartmentIDIntentEvents");
            aptComplexID = new String[]{recoveredSelectedApartmentIDIntent};
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            Intent getSelectedApartmentIDIntentData = getIntent();
            String recoveredSelectedApartmentIDIntent = getSelectedApartmentIDIntentData.getStringExtra("selectedApartmentIDIntentEvents");
            aptComplexID = new String[]{recoveredSelectedApartmentIDIntent};
        } else {
            // Any other role uses the objectID of the helper's active apartment.
            aptComplexID = new String[]{binding.getParseHelper().getActiveApartment().objectID};
        }

        // eventHelper and aptComplexID are both read by the deferred query, so they are assigned
        // before getNewEventData runs below.
        eventHelper = new EventHelper();
        layoutManager = new LinearLayoutManager(this);
        binding.newEventsRecyclerView.setLayoutManager(layoutManager);
        //add shimmer
        binding.eventsFeedLoadingContainer.startShimmer();
        getNewEventData();

    }

    public void getNewEventData() {
        //setting two threads, one is used to retrieve background task, and one is used to put the result in the background task on the main thread.
        subscription = getObservableData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<NewCMQEventItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Logged, and the shimmer is stopped so the screen does not stay in its loading state.
                Log.d("NewEventException", "Event query failed", e);
                binding.eventsFeedLoadingContainer.stopShimmer();
                binding.eventsFeedLoadingContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNext(List<NewCMQEventItem> cmqListItems) {
                // With an empty list no adapter is attached and the recycler stays blank. The
                // shimmer is stopped and hidden in both cases.
                if (cmqListItems.size() > 0 ) {
                    NewEventAdapter adapter = new NewEventAdapter(cmqListItems);
                    binding.newEventsRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    binding.eventsFeedLoadingContainer.stopShimmer();
                    binding.eventsFeedLoadingContainer.setVisibility(View.GONE);
                }
                binding.eventsFeedLoadingContainer.stopShimmer();
                binding.eventsFeedLoadingContainer.setVisibility(View.GONE);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Positive dy means the list scrolled toward its end, which shows the button. Negative dy
        // hides it. The visibility checks skip show/hide calls when the button is already in that
        // state.
        binding.newEventsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && binding.newEventFAB.getVisibility() != View.VISIBLE) {
                    binding.newEventFAB.show();
                }
                else if (dy < 0 && binding.newEventFAB.getVisibility() == View.VISIBLE)   {
                    binding.newEventFAB.hide();
                }
            }
        });

        // Tapping the button returns the list to the top, where the button is no longer needed, so
        // it is hidden.
        binding.newEventFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //returns the item completely to the top of the screen, not just 1 position up
                binding.newEventsRecyclerView.scrollToPosition(0);
                binding.newEventFAB.hide();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNewEventActivity == this) mNewEventActivity = null;
        // Unsubscribing stops onNext/onError from touching the binding after the activity is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * defer postpones getEventData until subscription, so it runs on the io thread chosen by
     * subscribeOn. A bare Observable.just would evaluate the query immediately on the calling
     * (main) thread.
     */
    public Observable<List<NewCMQEventItem>> getObservableData() {
        return Observable.defer(new Func0<Observable<List<NewCMQEventItem>>>() {
            @Override
            public Observable<List<NewCMQEventItem>> call() {
                return Observable.just(eventHelper.getEventData(aptComplexID, newCMQEventItem, NewEventActivity.this.getApplicationContext()));
            }
        });
    }
}
