/*
 * Data-binding holder for one community contact with a type, name and value, all plain strings. It
 * is filled through the constructor or the setters. The setters only assign and fire no change
 * notification, so a bound view shows a new value only when it rebinds.
 */
package com.talronia.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class CommunityAdditionalContacts extends BaseObservable {

    /**
     * Kept as free text here, unlike the EMAIL/PHONE enum used by CMQApartment.AdditionalContact,
     * so nothing checks its value.
     */
    private String contactType;
    private String contactName;
    private String contactValue;

    public CommunityAdditionalContacts(String contactType, String contactName, String contactValue) {
        this.contactType = contactType;
        this.contactName = contactName;
        this.contactValue = contactValue;
    }

    public CommunityAdditionalContacts() {

    }
    @Bindable
    public String getContactType() {
        return contactType;
    }
    @Bindable
    public void setContactType(String contactType) {
        this.contactType = contactType;
    }
    @Bindable
    public String getContactName() {
        return contactName;
    }
    @Bindable
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
    @Bindable
    public String getContactValue() {
        return contactValue;
    }
    @Bindable
    public void setContactValue(String contactValue) {
        this.contactValue = contactValue;
    }

}
