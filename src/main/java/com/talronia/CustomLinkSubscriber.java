/*
 * Receives a list of custom links from an RxJava stream and, when the list is non-empty, shows it
 * in the drawer header's links list through a new adapter. Completion and errors are ignored.
 */
package com.talronia;

import com.talronia.adapters.CustomLinkListAdapter;
import com.talronia.helpers.CustomLink;

import java.util.List;

import rx.Subscriber;

class CustomLinkSubscriber extends Subscriber<List<CustomLink>> {

    final NewMenuActivity menu;

    CustomLinkSubscriber(NewMenuActivity menu) {
        this.menu = menu;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<CustomLink> customLinks) {
        // An empty list leaves the list's current adapter in place, and menuHeaderBinding must
        // already be inflated when this runs.
        if (customLinks.size() > 0) {
            CustomLinkListAdapter customLinkListAdapter = new CustomLinkListAdapter(customLinks);
            menu.menuHeaderBinding.moreRecyclerViewID.setAdapter(customLinkListAdapter);
            customLinkListAdapter.notifyDataSetChanged();
        }

    }
}
