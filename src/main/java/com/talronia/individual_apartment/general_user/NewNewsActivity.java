/*
 * Shows a paged news feed for one apartment complex and keeps it growing and refreshed. onCreate
 * picks the complex ID by role. getMoreNewsData then loads page 1 on an io thread, displayNews
 * builds the adapter, and getFeedData requests later pages one after another, appending each to
 * newsItemList. displayMoreNews copies newly arrived items into paginatedNewsItemList, the
 * adapter's list, in batches of at most 999, and mResult marks how far copying has got.
 * onRefreshData re-reads page 1 after a delay and inserts unseen items at the top.
 */
package com.talronia.individual_apartment.general_user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.talronia.R;
import com.talronia.adapters.NewNewsAdapter;
import com.talronia.databinding.ActivityNewNewsBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.helpers.NewsHelper;
import com.talronia.models.NewCMQNewsItem;
import com.talronia.parse.ParseHelper;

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

public class NewNewsActivity extends AppCompatActivity implements NewNewsAdapter.OnLoadMoreNewsDataListener {
    /**
     * Set to the newest instance. onDestroy clears it only while it still refers to that instance,
     * so destroying an older instance leaves a newer one's reference in place.
     */
    public static NewNewsActivity mNewNewsActivity;

    private ActivityNewNewsBinding binding;
    protected ParseHelper parseHelper;
    protected NewCMQNewsItem newCMQNewsItem;
    private NewsHelper newsHelper;
    private List<NewCMQNewsItem> newsItemList;
    private List<NewCMQNewsItem> paginatedNewsItemList;
    /**
     * Follow-up page requests issued in the current chain; once it passes 53 the chain stops and
     * it resets to 0.
     */
    private int count = 0;
    private int i = 1;
    /**
     * Count of newsItemList items already copied into paginatedNewsItemList; displayMoreNews
     * resumes copying at this index.
     */
    private int mResult = 0;

    private String[] aptComplexID;
    private NewNewsAdapter newNewsAdapter;
    protected LinearLayoutManager linearLayout;
    private Subscription subscription;
    /**
     * Refresh requests still pending: onRefreshData adds one and each refresh result removes one,
     * floored at 0.
     */
    private int numOfNotification = 0;
    /**
     * Latest page-1 result, which onRefreshData diffs against to find items not yet shown.
     */
    private List<NewCMQNewsItem> newNewsDataList = new ArrayList<>();


    /**
     * Only copies items already downloaded into the adapter's list, makes no request, and returns
     * the page number unchanged.
     */
    @Override
    public int onLoadMoreNewsData(int currentPage) {
        displayMoreNews();
        return currentPage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_news);
        binding.setParseHelper(parseHelper);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), android.R.color.holo_orange_light);
        mNewNewsActivity = this;

        newsItemList = new ArrayList<>();
        paginatedNewsItemList = new ArrayList<>();


        // The three admin and staff roles take the complex ID from the intent extra, and every
        // other role uses its active apartment; either way it is a one-element array for
        // getNewsDataValue.
        if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
            aptComplexID = new String[]{getIntent().getStringExtra("selectedApartmentIDIntentNews")};
        }else if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            aptComplexID = new String[]{getIntent().getStringExtra("selectedApartmentIDIntentNews")};
        }else if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            aptComplexID = new String[]{getIntent().getStringExtra("selectedApartmentIDIntentNews")};
        }else{
            aptComplexID = new String[]{binding.getParseHelper().getActiveApartment().objectID};
        }

        /**
         * Set the recyclerview.
         */
        linearLayout = new LinearLayoutManager(getApplicationContext());
        binding.newNewsRecyclerViewID.setLayoutManager(linearLayout);

        newsHelper = new NewsHelper();

        binding.newsFeedLoadingContainer.startShimmer();
        getMoreNewsData();


    }

    @Override
    protected void onResume() {
        super.onResume();

        binding.newNewsRecyclerViewID.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && binding.newNewsFAB.getVisibility() != View.VISIBLE) {
                    binding.newNewsFAB.show();
                } else if (dy < 0 && binding.newNewsFAB.getVisibility() == View.VISIBLE) {
                    binding.newNewsFAB.hide();
                }
            }
        });

        binding.newNewsFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.newNewsRecyclerViewID.scrollToPosition(0);
                binding.newNewsFAB.hide();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNewNewsActivity == this) mNewNewsActivity = null;
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Each call adds one pending refresh and schedules a Timer task 5000 ms later. The task loops
     * as many times as the counter holds when it runs, and each pass scrolls to the top and
     * requests page 1.
     */
    public void onRefreshData() {
        numOfNotification++;
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                for(int k = 0; k < numOfNotification; k++){
                    Log.d("newsnotificationCount1", numOfNotification + " count");
                    // The loop runs on the Timer's thread, but views must be touched on the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.newNewsRecyclerViewID.scrollToPosition(0);
                        }
                    });

                    // Page 1 is read on an io thread and handled on the main thread, where the
                    // adapter lists change.
                    subscription = getObservableData(1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<List<NewCMQNewsItem>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(List<NewCMQNewsItem> newNewsItemList) {
                                    // latestData ends as the IDs in the fresh page 1 that were
                                    // absent from the snapshot.
                                    List<String> latestData = new ArrayList<>();
                                    for (int m = 0; m < newNewsItemList.size(); m++) {
                                        latestData.add(newNewsItemList.get(m).getObjID());
                                    }

                                    List<String> oldData = new ArrayList<>();
                                    for (int i = 0; i < newNewsDataList.size(); i++) {
                                        oldData.add(newNewsDataList.get(i).getObjID());
                                    }

                                    latestData.removeAll(oldData);

                                    // Items are added only when page 1 grew, and only where a new
                                    // ID sits at the same index in the fresh page, so new items
                                    // must lead it. Example: snapshot [B, C] and fresh page [A, B,
                                    // C] give latestData [A]; A is at index 0 in both, so A is
                                    // inserted at position 0 of the adapter's list.
                                    if (newNewsItemList.size() > newNewsDataList.size()) {
                                        for (int i = 0; i < latestData.size(); i++) {
                                            if (latestData.get(i).equalsIgnoreCase(newNewsItemList.get(i).getObjID())) {
                                                paginatedNewsItemList.add(i, newNewsItemList.get(i));
                                            }
                                        }

                                    }
                                    if (newNewsAdapter != null) {
                                        newNewsAdapter.notifyItemInserted(paginatedNewsItemList.size());
                                        newNewsAdapter.notifyDataSetChanged();
                                    }

                                    // newsItemList got its own references via addAll, so emptying
                                    // the old snapshot leaves the feed intact; the fresh page
                                    // becomes the next snapshot.
                                    newNewsDataList.clear();
                                    newNewsDataList = newNewsItemList;
                                    latestData.clear();
                                    numOfNotification--;
                                    if(numOfNotification < 0 ) {
                                        numOfNotification = 0;
                                    }
                                    Log.d("newsnotificationCount1", numOfNotification + " count");
                                }
                            });

                }
            }
        }, 5000);
    }

    /**
     * defer delays the getNewsDataValue call until subscription, so it runs on the caller's io
     * scheduler, and an exception it throws reaches the subscriber's onError. start is the page
     * index.
     */
    public Observable<List<NewCMQNewsItem>> getObservableData(final int start) {
        return Observable.defer(new Func0<Observable<List<NewCMQNewsItem>>>() {
            @Override
            public Observable<List<NewCMQNewsItem>> call() {
                return Observable.just(newsHelper.getNewsDataValue(aptComplexID, start));
            }
        });
    }

    /**
     * Loads page i and shows it, then starts the chain of later pages. On error the shimmer is
     * stopped and hidden so the screen is not left loading.
     */
    public void getMoreNewsData () {
        subscription = getObservableData(i)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NewCMQNewsItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("NewNewsActivity", "getMoreNewsData: " + e.getMessage());
                        binding.newsFeedLoadingContainer.stopShimmer();
                        binding.newsFeedLoadingContainer.setVisibility(View.GONE);
                    }



                    @Override
                    public void onNext(List<NewCMQNewsItem> newNewsItemList) {

                        newNewsDataList = newNewsItemList;
                        newsItemList.addAll(newNewsItemList);

                        displayNews();

                        i++;

                        // Keep fetching further pages until the page limit is reached
                        if (count <= 53){
                            // The next page arrives asynchronously, so the displayMoreNews call
                            // just after finds new items only if the first page held more than
                            // 999.
                            getFeedData(i);
                            count++;
                            displayMoreNews();
                        }else{
                            count = 0;
                        }
                    }
                });
    }

    /**
     * Copies at most 999 leading items of newsItemList into the adapter's list, sets a new adapter
     * on it and hides the shimmer. Example: 20 items set mResult to 20, while 1500 set it to 999
     * and leave the rest to displayMoreNews.
     */
    private void displayNews() {
        try {
            int size = newsItemList.size();
            if(size > 999){
                size = 999;
            }

            this.mResult = size;

            for(int k = 0; k < size; k++){
                paginatedNewsItemList.add(newsItemList.get(k));
            }

            newNewsAdapter = new NewNewsAdapter(paginatedNewsItemList, this);
            binding.newNewsRecyclerViewID.setAdapter(newNewsAdapter);
            newNewsAdapter.notifyItemInserted(paginatedNewsItemList.size());

            binding.newsFeedLoadingContainer.stopShimmer();
            binding.newsFeedLoadingContainer.setVisibility(View.GONE);

        }catch (IndexOutOfBoundsException ioob){
            Log.e("iofb", "IndexOutOfBoundsException: " + ioob.getMessage());
        }
    }

    /**
     * Appends the next batch from index mResult: 999 items, or just what remains if fewer.
     * Example: mResult 20 with 45 items gives a batch of 25 (indices 20 to 44) and mResult 45;
     * mResult 999 with 2500 items gives 999 and mResult 1998.
     */
    private void displayMoreNews() {

        try {
            if (newsItemList.size() > this.mResult && newsItemList.size() > 0) {
                int size = newsItemList.size();
                int internalResult = 999;

                if (size <= this.mResult + internalResult) {
                    internalResult = newsItemList.size() - this.mResult;
                }

                for (int k = this.mResult; k < (this.mResult + internalResult); k++) {
                    paginatedNewsItemList.add(newsItemList.get(k));
                }

                this.mResult = (this.mResult + internalResult);  //set result with (previous result + next result)
                // The range starts at the list's new size minus the batch, not at mResult, so it
                // stays at the end even after a refresh inserted items at the front.
                newNewsAdapter.notifyItemRangeInserted(paginatedNewsItemList.size() - internalResult, internalResult);

            }
        }catch (IllegalStateException ise){
            Log.e("IllegalStateException", "IllegalStateException: " + ise.getMessage());
        }catch (IndexOutOfBoundsException ioob){
            Log.e("iofb", "IndexOutOfBoundsException: " + ioob.getMessage());
        }

    }

    /**
     * Appends page index to newsItemList and, while count allows, requests the next one, so pages
     * arrive one at a time. An error ends the chain with nothing logged.
     */
    private void getFeedData(int index) {

        subscription = getObservableData(index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NewCMQNewsItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<NewCMQNewsItem> newNewsItemList) {
                        newsItemList.addAll(newNewsItemList);

                        i++;

                        // count is tested before it grows. Starting at 0, it is 53 when page 54
                        // arrives, so page 55 is requested, and 54 when page 55 arrives, which
                        // ends the chain. Pages 1 to 55 are fetched in all, then count and i
                        // return to 0 and 1.
                        if (count <= 53){
                            getFeedData(i);
                            count++;
                            displayMoreNews();
                        }else{
                            count = 0;
                            i = 1;
                        }

                    }
                });
    }
}
