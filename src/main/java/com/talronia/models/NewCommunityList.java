/*
 * Observable holder for one community entry in a selectable list: the apartment's name, id, image
 * and a selected flag. Values are set only through setters, which assign without validation or
 * change notification, so bound views refresh only when they rebind.
 */
package com.talronia.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.parse.ParseFile;

public class NewCommunityList extends BaseObservable {

    /**
     * Only the implicit no-arg constructor exists, so each field starts null or false until its
     * setter runs.
     */
    private String mApartmentName;
    private String mApartmentId;
    private ParseFile apartmentImage;
    private boolean selected;

    @Bindable
    public String getmApartmentName() {
        return mApartmentName;
    }

    @Bindable
    public void setmApartmentName(String mApartmentName) {
        this.mApartmentName = mApartmentName;
    }

    @Bindable
    public String getmApartmentId() {
        return mApartmentId;
    }

    @Bindable
    public void setmApartmentId(String mApartmentId) {
        this.mApartmentId = mApartmentId;
    }

    @Bindable
    public ParseFile getApartmentImage() {
        return apartmentImage;
    }

    @Bindable
    public void setApartmentImage(ParseFile apartmentImage) {
        this.apartmentImage = apartmentImage;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    /**
     * Assigns without any notification, so a bound view shows the new selection only after it
     * rebinds.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
