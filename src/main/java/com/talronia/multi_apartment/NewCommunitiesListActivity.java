/*
 * Shows a two-column grid of apartment communities, lets the user pick some, and forwards the
 * chosen IDs to NewAllPostsActivity. The community data is fetched on an IO thread through a
 * deferred Observable, sorted by apartment name, and handed to NewCommunityListAdapter on the main
 * thread. The adapter reports selections in two ways: it calls back into
 * getIDsOfSelectedCommunities, and it sends a local broadcast with the selected count. The
 * receiver uses that count to switch the select-all label and to enable or disable the Done
 * button. The Done handler then reads the ID list that the callback filled.
 */
package com.talronia.multi_apartment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.talronia.R;
import com.talronia.adapters.NewCommunityListAdapter;
import com.talronia.databinding.ActivityNewCommunitiesListBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.NewCommunityList;
import com.talronia.parse.ParseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * The adapter calls getIDsOfSelectedCommunities, so the selection lives in this activity rather
 * than in the adapter.
 */
public class NewCommunitiesListActivity extends AppCompatActivity implements NewCommunityListAdapter.GetIDsOfSelectedCommunitiesInterface{
    private ActivityNewCommunitiesListBinding binding;
    private NewCommunityListAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Kept so that onDestroy can cancel a load that is still running, and onNext never touches the
     * binding of a destroyed activity.
     */
    private Subscription subscription;
    /**
     * Created as an ArrayList in onCreate, which is what makes the cast to ArrayList in the Done
     * handler succeed.
     */
    private List<String> selectedCommunitiesIDsList;
    protected ParseHelper parseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_communities_list);
        binding.setParseHelper(parseHelper);
        GeneralHelper.setStatusBarColor(getWindow(),getApplicationContext(), R.color.home_toolbar_color);
        selectedCommunitiesIDsList = new ArrayList<>();
        layoutManager = new GridLayoutManager(this, 2);
        binding.newCommunitiesRecyclerView.setLayoutManager(layoutManager);
        binding.allCommunitiesLoadingContainer.startShimmer();
        // The fetch only starts when the count is positive; with zero apartments no subscription
        // is made and the shimmer placeholder keeps running.
        int count = ParseHelper.getListOfApartmentsCount();
        Log.d("countIs:",count+" haha");
        if(count > 0){
            subscription = getObservableData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<NewCommunityList>>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                            Log.e("newcommunitieslist",String.valueOf(e.getMessage()));
                        }
                        @Override
                        public void onNext(List<NewCommunityList> newCommunityLists) {
                            // An empty result changes nothing, so the shimmer stays visible and
                            // the select-all button keeps whatever enabled state the layout gave
                            // it.
                            if(newCommunityLists.size() > 0) {

                                // String.compareTo is case-sensitive, so uppercase names sort
                                // before lowercase ones; for example "Zeta" comes before "alpha".
                                Collections.sort(newCommunityLists, (v1, v2) -> v1.getmApartmentName().compareTo(v2.getmApartmentName()));

                                // The select-all button is only enabled once an adapter exists, so
                                // its handler in onResume can call the adapter.
                                binding.newCommunitiesSelectAllButton.setEnabled(true);
                                adapter = new NewCommunityListAdapter(newCommunityLists, binding.getRoot().getContext());
                                binding.newCommunitiesRecyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                binding.allCommunitiesLoadingContainer.stopShimmer();
                                binding.allCommunitiesLoadingContainer.setVisibility(View.GONE);
                            }
                        }
                    });
        }


        // The receiver is registered here and again in onRestart and removed in onStop, so it
        // listens only while the screen is visible. Every onRestart follows an onStop, so it is
        // never registered twice.
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).registerReceiver(communityBroadcast, new IntentFilter("selected-communities-broadcast"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).registerReceiver(communityBroadcast, new IntentFilter("selected-communities-broadcast"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        binding.newCommunitiesListDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.newCommunitiesListDone.isEnabled()) {
                    Intent intent = new Intent(binding.getRoot().getContext(), NewAllPostsActivity.class);
                    // The extra carries the activity's own list instance, filled by the latest
                    // adapter callback.
                    intent.putStringArrayListExtra("selectCommunitiesIDs", (ArrayList<String>) selectedCommunitiesIDsList);
                    startActivity(intent);
                }
            }
        });

        // onResume runs on every return to the screen, and each call replaces the previous click
        // listeners rather than adding to them.
        binding.newCommunitiesSelectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by the label currently shown, and the broadcast receiver
                // keeps that label in step with the selected count. Any other text does nothing.
                if(binding.newCommunitiesSelectAllButton.getText().toString().equalsIgnoreCase("Select All")){
                    adapter.selectAllApartments();
                }else if(binding.newCommunitiesSelectAllButton.getText().toString().equalsIgnoreCase("Unselect All")){
                    adapter.unSelectAllApartments();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(communityBroadcast);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * The count arrives as a string extra. For example, "3" produces the "Unselect All" label and
     * a white, enabled Done button, while "0" produces "Select All" and a gray, disabled Done
     * button.
     */
    private BroadcastReceiver communityBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getExtras() != null){
                String data = intent.getExtras().getString("selectedCommunitiesCount");
                // A broadcast without the count extra leaves the buttons untouched.
                if(data != null){
                    int emitterCount = Integer.parseInt(data);
                    if(emitterCount > 0){
                        binding.newCommunitiesSelectAllButton.setText("Unselect All");
                        binding.newCommunitiesListDone.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        binding.newCommunitiesListDone.setEnabled(true);
                    }else{
                        binding.newCommunitiesSelectAllButton.setText("Select All");
                        binding.newCommunitiesListDone.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        binding.newCommunitiesListDone.setEnabled(false);
                    }
                }
            }
        }
    };

    private Observable<List<NewCommunityList>> getObservableData(){
        // defer postpones the blocking ParseHelper calls until subscription, so
        // subscribeOn(Schedulers.io()) runs them off the main thread. A bare Observable.just would
        // evaluate them right here, on the calling thread.
        return Observable.defer(new Func0<Observable<List<NewCommunityList>>>() {
            @Override
            public Observable<List<NewCommunityList>> call() {
                return Observable.just(ParseHelper.getDataOfAllApartments(ParseHelper.getAllListOfApartmentsIDs(),binding.getRoot().getContext()));
            }
        });
    }

    @Override
    public List<String> getIDsOfSelectedCommunities(List<String> idsList) {
        // The list is cleared and refilled rather than appended to, so repeated callbacks replace
        // the selection instead of piling up duplicates. The same instance is returned.
        if (selectedCommunitiesIDsList.size() > 0){
            selectedCommunitiesIDsList.clear();
        }
        for (int l=0;l<idsList.size();l++){
            selectedCommunitiesIDsList.add(idsList.get(l));
        }
        return selectedCommunitiesIDsList;
    }
}
