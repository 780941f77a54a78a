package com.talronia.helpers;

/**
 * A community's custom link: the title shown in the menu and the web address it opens.
 */
public class CustomLink {
    private final String title;
    private final String url;

    public CustomLink(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
