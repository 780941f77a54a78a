/*
 * Holds one feed row as MessageNewsEventsHelper builds it: common fields for every kind, then
 * articleUrl for news and location, eventDate and eventTime for events, which stay null for other
 * kinds. createdDateStr keeps the display text while createdDate holds its parsed value, which
 * NewAllPostsActivity sorts on.
 */
package com.talronia.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.parse.ParseFile;

import java.util.Date;

/**
 * Data-binding model for one row of the home feed, which merges messages, news and events. A
 * non-null location marks an event and a non-null article url marks news.
 */
public class NewCMQMessageNewsEventItem extends BaseObservable {

    private String objID;
    private String title;
    private String content;
    private String poster;
    /**
     * Parsed from the display text; MessageNewsEventsHelper falls back to the epoch, 1 January
     * 1970, when that text does not parse.
     */
    private Date createdDate;
    private String createdDateStr;
    private ParseFile userPhotos;
    private ParseFile image;
    private String location;
    private String articleUrl;
    /**
     * Event date and time as display text, separate from createdDate, which for an event comes
     * from its creation date.
     */
    private String eventDate;
    private String eventTime;

    public String getObjID() {
        return objID;
    }

    public void setObjID(String objID) {
        this.objID = objID;
    }

    /**
     * Only title, content and poster are marked bindable, and their setters raise no change
     * notice.
     */
    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Bindable
    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDateStr() {
        return createdDateStr;
    }

    public void setCreatedDateStr(String createdDateStr) {
        this.createdDateStr = createdDateStr;
    }

    public ParseFile getUserPhotos() {
        return userPhotos;
    }

    public void setUserPhotos(ParseFile userPhotos) {
        this.userPhotos = userPhotos;
    }

    public ParseFile getImage() {
        return image;
    }

    public void setImage(ParseFile image) {
        this.image = image;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }
}
