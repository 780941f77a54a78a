/*
 * On each timer run, it loops once per pending notification counted on the activity. Each pass
 * scrolls the feed to the top on the UI thread and starts a fetch on the io scheduler, delivered
 * to a FeedMergeSubscriber on the main thread.
 */
package com.talronia;

import android.util.Log;

import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class FeedRefreshTask extends TimerTask {
    final NewMenuActivity activity;

    FeedRefreshTask(NewMenuActivity newMenuActivity) {
        this.activity = newMenuActivity;
    }

    public void run() {
        int i = 0;
        while (i < this.activity.numOfNotification) {
            Log.d("notificationCount", this.activity.numOfNotification + " count");
            this.activity.runOnUiThread(() -> FeedRefreshTask.this.activity.binding.newMenuRecyclerview.scrollToPosition(0));
            this.activity.subscription = this.activity.getObservableData(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedMergeSubscriber(this));
            i++;
        }
    }
}
