/*
 * Merges a freshly fetched feed into the activity's displayed list on the main thread. onNext
 * sorts the fetch newest first, finds ids missing from the activity's previous snapshot, and
 * inserts those items at the front of the paginated list. It then stops the swipe-refresh spinner
 * and makes the fetched list the new snapshot. Both onNext and onError count one pending
 * notification as handled.
 */
package com.talronia;

import android.util.Log;

import com.talronia.models.NewCMQMessageNewsEventItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;

class FeedMergeSubscriber extends Subscriber<List<NewCMQMessageNewsEventItem>> {
    final FeedRefreshTask task;

    FeedMergeSubscriber(FeedRefreshTask refreshTask) {
        this.task = refreshTask;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        Log.e("notificationCount1", "fetch failed", e);
        this.task.activity.binding.swipeRefreshMenuActivity.setRefreshing(false);
        this.task.activity.numOfNotification = this.task.activity.numOfNotification - 1;
        if (this.task.activity.numOfNotification < 0) {
            this.task.activity.numOfNotification = 0;
        }
    }

    public void onNext(List<NewCMQMessageNewsEventItem> list) {
        // The comparator is reversed (second against first), so the newest created date comes
        // first.
        Collections.sort(list, (first, second) -> second.getCreatedDate().compareTo(first.getCreatedDate()));
        List arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(((NewCMQMessageNewsEventItem) list.get(i)).getObjID());
        }
        List<String> arrayList2 = new ArrayList();
        for (int i = 0; i < this.task.activity.newMNEItemList.size(); i++) {
            arrayList2.add(((NewCMQMessageNewsEventItem) this.task.activity.newMNEItemList.get(i)).getObjID());
        }
        // What remains are ids in this fetch that were absent from the previous snapshot; when the
        // snapshot is empty, every fetched id counts as new.
        arrayList.removeAll(arrayList2);
        if (!arrayList.isEmpty()) {
            int inserted = 0;
            for (int i = 0; i < list.size(); i++) {
                // Each item with a new id is inserted at the front, keeping the sorted order. For
                // example, new ids [c, d] and list [a, c, b, d] insert c at 0 and d at 1.
                if (arrayList.contains(((NewCMQMessageNewsEventItem) list.get(i)).getObjID())) {
                    this.task.activity.paginatedListOfMessageNewsEventItem.add(inserted++, (NewCMQMessageNewsEventItem) list.get(i));
                }
            }
        }
        this.task.activity.newMsgNewsEventsAdapter.notifyItemInserted(this.task.activity.paginatedListOfMessageNewsEventItem.size());
        this.task.activity.newMsgNewsEventsAdapter.notifyDataSetChanged();
        this.task.activity.binding.swipeRefreshMenuActivity.setRefreshing(false);
        // The old snapshot list is emptied before the field is pointed at the fetched list.
        this.task.activity.newMNEItemList.clear();
        this.task.activity.newMNEItemList = list;
        arrayList.clear();
        // Each handled fetch uses up one pending notification; the clamp keeps the count at zero
        // when more fetches finish than were counted.
        this.task.activity.numOfNotification = this.task.activity.numOfNotification - 1;
        if (this.task.activity.numOfNotification < 0) {
            this.task.activity.numOfNotification = 0;
        }
        Log.d("notificationCount1", this.task.activity.numOfNotification + " count");
    }
}
