/*
 * Lists users by name and photo, starting from the user object IDs passed in the intent. onCreate
 * stores the IDs and subscribes to getObservableData, which runs getData on the io scheduler.
 * getData queries Parse once per ID, builds one item per matching user and sorts them by name. The
 * sorted list is shown in the RecyclerView on the main thread and the progress bar is hidden.
 * onDestroy cancels the subscription if it is still active.
 */
package com.talronia.individual_apartment.general_user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.talronia.R;
import com.talronia.adapters.NewEventRSVPAdapter;
import com.talronia.databinding.ActivityNewEventRsvpBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.NewCMQEventItem;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class NewEventRSVPActivity extends AppCompatActivity {

    private ActivityNewEventRsvpBinding binding;
    /**
     * Assigned in onCreate before subscribing, because getData iterates it once the subscription
     * starts.
     */
    private ArrayList<String> listOfUserID;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_event_rsvp);
        GeneralHelper.setStatusBarColor(getWindow(), this.getApplicationContext(), R.color.teal_color);
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        binding.newEventsRSVPRecyclerView.setLayoutManager(layoutManager);
        listOfUserID = getIntent().getStringArrayListExtra("newEventAdapter_userIDs");

        subscription = getObservableData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<NewCMQEventItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.d("NewEventRSVPError", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }

            @Override
            public void onNext(List<NewCMQEventItem> cmqListItems) {
                // An empty result attaches no adapter. The progress bar is hidden either way.
                if (cmqListItems.size() > 0) {
                    NewEventRSVPAdapter adapter = new NewEventRSVPAdapter(cmqListItems);
                    binding.newEventsRSVPRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    binding.newEventsRSVPProgressbar.setVisibility(View.GONE);
                }
                binding.newEventsRSVPProgressbar.setVisibility(View.GONE);

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops onNext from touching views after destruction.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each query.find call blocks, which is why the method runs on the io thread. A failed find
     * for one ID only skips that ID, and a duplicate ID produces a duplicate item. Example: IDs
     * [a, b] with fullName values "Zoe" and "Adam" give a list ordered Adam, Zoe.
     */
    private List<NewCMQEventItem> getData(ArrayList<String> userID) {
        List<NewCMQEventItem> list = new ArrayList<>();
        for (String userName : userID) {
            ParseQuery<ParseUser> query = ParseUser.getQuery();
            query.whereEqualTo("objectId", userName);
            try {
                List<ParseUser> parseUsers = query.find();
                if (parseUsers != null && parseUsers.size() > 0) {
                    for (ParseUser parseUser : parseUsers) {
                        NewCMQEventItem eventItem = new NewCMQEventItem();
                        String userName1 = parseUser.getString("fullName");
                        ParseFile userPhotoFile;
                        try {
                            // fetchIfNeeded loads the user's fields if they are not yet present.
                            // If it fails, the photo is null but the item is still added with its
                            // name.
                            userPhotoFile = parseUser.fetchIfNeeded().getParseFile("userPhoto");

                        } catch (ParseException e) {
                            userPhotoFile = null;
                            e.printStackTrace();
                        }
                        eventItem.setPoster(userName1);
                        eventItem.setUserPhotos(userPhotoFile);
                        list.add(eventItem);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
            // Sorts by poster name with String.compareTo, which is case-sensitive. "Zed" sorts
            // before "bob" because uppercase letters have lower code points.
            Collections.sort(list, new Comparator<NewCMQEventItem>() {
                @Override
                public int compare(NewCMQEventItem o1, NewCMQEventItem o2) {
                    return o1.getPoster().compareTo(o2.getPoster());
                }
            });
        return list;
    }

    /**
     * defer delays getData until subscription, so the Parse queries run on the io thread rather
     * than on the main thread in onCreate.
     */
    private Observable<List<NewCMQEventItem>> getObservableData() {
        return Observable.defer(new Func0<Observable<List<NewCMQEventItem>>>() {
            @Override
            public Observable<List<NewCMQEventItem>> call() {
                return Observable.just(getData(listOfUserID));
            }
        });
    }
}
