/*
 * Loads the feed of the manager's selected communities page by page through
 * MessageNewsEventsHelper on an I/O thread. Each page is merged into one list kept sorted newest
 * first. Page 1 is loaded at start and on refresh; the adapter, given this screen as its listener,
 * can ask for the next page. The floating buttons open a community's menu or the announcement
 * editor, or log out. A static field holds the live screen so that onRefreshData can be reached
 * from a push.
 */
package com.talronia.multi_apartment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.talronia.NewMainLoginActivity;
import com.talronia.NewMenuActivity;
import com.talronia.NewSplashActivity;
import com.talronia.R;
import com.talronia.adapters.NewMsgNewsEventsAdapter;
import com.talronia.databinding.ActivityNewAllPostsBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.helpers.MessageNewsEventsHelper;
import com.talronia.individual_apartment.general_user.NewPostActivity;
import com.talronia.models.NewCMQMessageNewsEventItem;
import com.talronia.models.NewCommunityList;
import com.talronia.parse.ParseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The posts of the communities a manager picked, newest first; from here he posts an announcement
 * to them or opens the menu of one of them.
 */
public class NewAllPostsActivity extends AppCompatActivity implements NewMsgNewsEventsAdapter.OnLoadMoreMessageNewsEventDataListener {

    /**
     * Set in onCreate and cleared in onDestroy only when it still points at this instance, so a
     * newer screen's reference survives an older one's destruction.
     */
    public static NewAllPostsActivity mNewAllPostsActivity;

    ActivityNewAllPostsBinding binding;
    private String[] communityIds;
    private final List<NewCMQMessageNewsEventItem> posts = new ArrayList<>();
    private NewMsgNewsEventsAdapter adapter;
    /**
     * The last page requested; loadPage sets it before the load finishes, so a failed load still
     * advances it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_all_posts);
        mNewAllPostsActivity = this;
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);
        List<String> ids = getIntent().getStringArrayListExtra("selectCommunitiesIDs");
        // The selected ids arrive as a list extra and are kept as an array, the form the helpers
        // take.
        communityIds = ids.toArray(new String[0]);

        adapter = new NewMsgNewsEventsAdapter(posts, this);
        binding.recyclerviewOfNewAllPost.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerviewOfNewAllPost.setAdapter(adapter);
        binding.swipeRefreshNewAllPosts.setOnRefreshListener(this::onRefreshData);
        binding.mNewAllPostMoreFab.setOnClickListener(v -> chooseCommunity());
        binding.fabAnnouncement.setOnClickListener(v ->
                startActivity(new Intent(this, NewPostActivity.class).putExtra("post", "Announcement")));
        // After logout the login screen starts in a fresh task, clearing this one so Back cannot
        // return to the posts, and with the logging-out flag set.
        binding.fabLogout.setOnClickListener(v -> ParseHelper.logoutParseUser(e -> {
            Intent login = new Intent(this, NewMainLoginActivity.class);
            login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            login.putExtra(NewSplashActivity.LOGGING_OUT_KEY, true);
            startActivity(login);
        }));
        loadPage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNewAllPostsActivity == this) {
            mNewAllPostsActivity = null;
        }
    }

    /** Reloads the posts from the first page, as a push or a pull asks. */
    public void onRefreshData() {
        // A push calls this from its own thread; the list and its adapter change on the main thread.
        runOnUiThread(() -> {
            posts.clear();
            adapter.notifyDataSetChanged();
        });
        // The clear is queued on the main thread before the load starts, and the results also
        // arrive there, so the old rows are gone before the new ones are added.
        loadPage(1);
    }

    @Override
    public int onLoadMoreMessageNewsEventData(int position) {
        // Returns the page now being loaded, e.g. 3 after pages 1 and 2.
        loadPage(page + 1);
        return page;
    }

    private void loadPage(final int pageToLoad) {
        page = pageToLoad;
        // defer delays the blocking helper call until subscription, so it runs on the I/O thread;
        // just alone would run it right here on the caller's thread.
        Observable.defer(() -> Observable.just(new MessageNewsEventsHelper().getMessageNewsEventsDataValue(communityIds, pageToLoad)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // An empty page changes nothing; redrawing the list would bind its last row and ask for the next page again.
                    if (!items.isEmpty()) {
                        posts.addAll(items);
                        // Re-sorts the whole list after each page, newest first by createdDate;
                        // rows whose date did not parse carry the epoch and sink to the end.
                        Collections.sort(posts, (first, second) -> second.getCreatedDate().compareTo(first.getCreatedDate()));
                        adapter.notifyDataSetChanged();
                    }
                    // Hides the loading view and the refresh spinner whether or not the page had
                    // rows.
                    binding.allPostFeedLoadingContainer.setVisibility(View.GONE);
                    binding.swipeRefreshNewAllPosts.setRefreshing(false);
                }, error -> {
                    error.printStackTrace();
                    // A failed page is logged and the spinners stop; the list keeps what it had.
                    binding.allPostFeedLoadingContainer.setVisibility(View.GONE);
                    binding.swipeRefreshNewAllPosts.setRefreshing(false);
                });
    }

    /** Opens the menu of one of the picked communities, with the extras the menu reads. */
    private void chooseCommunity() {
        // Fetched off the main thread; the dialog is built on the main thread once the data
        // arrives.
        Observable.defer(() -> Observable.just(ParseHelper.getDataOfAllApartments(communityIds, this)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(communities -> {
                    String[] names = new String[communities.size()];
                    // Names are built in list order, so the dialog's which index picks the
                    // matching community.
                    for (int i = 0; i < names.length; i++) {
                        names[i] = communities.get(i).getmApartmentName();
                    }
                    new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
                        NewCommunityList community = communities.get(which);
                        Intent menu = new Intent(this, NewMenuActivity.class);
                        menu.putExtra("apartmentIdSelectedToGoTo", community.getmApartmentId());
                        menu.putExtra("apartmentNameSelectedToGoTo", community.getmApartmentName());
                        menu.putExtra("apartmentImageFileSelectedToGoTo", community.getApartmentImage().getUrl());
                        startActivity(menu);
                    }).show();
                }, Throwable::printStackTrace);
    }
}
