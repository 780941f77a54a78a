package com.talronia;

import android.util.Log;

import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class NewMenuActivity$9 extends TimerTask {
    final /* synthetic */ NewMenuActivity activity;

    NewMenuActivity$9(NewMenuActivity newMenuActivity) {
        this.activity = newMenuActivity;
    }

    /**
     * Runs on the timer thread, starting one fetch per pending notification. The count is read
     * again on each pass while subscribers lower it asynchronously, and each fetch replaces the
     * stored subscription.
     */
    public void run() {
        int i = 0;
        while (i < this.activity.numOfNotification) {
            Log.d("notificationCount", this.activity.numOfNotification + " count");
            this.activity.runOnUiThread(() -> NewMenuActivity$9.this.activity.binding.newMenuRecyclerview.scrollToPosition(0));
            this.activity.subscription = this.activity.getObservableData(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewMenuActivity$9$1(this));
            i++;
        }
    }
}
