/*
 * Observable holder for one event shown in data-bound views. Every field is set through its setter
 * after construction and read through its getter; the class does no parsing, validation or
 * defaulting of its own. Getters marked @Bindable are exposed to layout expressions, but no setter
 * fires a change notification, so views pick up new values only when they rebind.
 */
package com.talronia.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.parse.ParseFile;

import org.json.JSONArray;

/**
 * Only the implicit no-arg constructor exists, so every field starts null or false until a setter
 * runs.
 */
public class NewCMQEventItem extends BaseObservable {

    private String objectID;
    private String title;
    private String location;
    private String content;
    private String apartmentID;
    /**
     * Both files are stored as given; nothing here downloads or checks them.
     */
    private ParseFile image;
    private ParseFile userPhotos;
    /**
     * Dates and time are kept as ready-made strings; nothing here parses, formats or orders them.
     */
    private String displayDate;
    private String createdDate;
    private String poster;
    private String time;
    private String userID;
    /**
     * setAttendees stores the caller's array itself, not a copy, so later changes made through
     * another reference show up here.
     */
    private JSONArray attendees;
    private boolean selected;
    private boolean isEventPrivate;

    @Bindable
    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Bindable
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Bindable
    public String getApartmentID() {
        return apartmentID;
    }

    public void setApartmentID(String apartmentID) {
        this.apartmentID = apartmentID;
    }

    @Bindable
    public ParseFile getImage() {
        return image;
    }

    public void setImage(ParseFile image) {
        this.image = image;
    }

    @Bindable
    public ParseFile getUserPhotos() {
        return userPhotos;
    }

    public void setUserPhotos(ParseFile userPhotos) {
        this.userPhotos = userPhotos;
    }

    @Bindable
    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    @Bindable
    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @Bindable
    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Bindable
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Bindable
    public JSONArray getAttendees() {
        return attendees;
    }

    public void setAttendees(JSONArray attendees) {
        this.attendees = attendees;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEventPrivate() {
        return isEventPrivate;
    }

    /**
     * The setter is named setEventPrivate while the field and getter use isEventPrivate; binding
     * code must use these exact accessor names.
     */
    public void setEventPrivate(boolean eventPrivate) {
        isEventPrivate = eventPrivate;
    }
}
