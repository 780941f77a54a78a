package com.talronia.helpers;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Data-binding model for one of the apartment's custom links in the menu.
 */
public class CustomLink extends BaseObservable {

    /**
     * Both fields are final, so the bound values never change and nothing needs notifying.
     */
    private final String title;
    private final String url;

    public CustomLink(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getUrl() {
        return url;
    }
}
