/*
 * Observable holder for one community code's name and value. It is filled through the two-argument
 * constructor or the setters. The setters only assign and fire no change notification.
 */
package com.talronia.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class NewCommunityCodes extends BaseObservable {

    public NewCommunityCodes() {

    }

    private String mCodeName;
    private String mCodeValue;

    /**
     * Takes the values directly, with no null or empty checks.
     */
    public NewCommunityCodes(String codeName, String codeValue) {
         mCodeName = codeName;
         mCodeValue = codeValue;
    }

    @Bindable
    public String getmCodeName() {
        return mCodeName;
    }

    @Bindable
    public void setmCodeName(String mCodeName) {
        this.mCodeName = mCodeName;
    }

    @Bindable
    public String getmCodeValue() {
        return mCodeValue;
    }

    @Bindable
    public void setmCodeValue(String mCodeValue) {
        this.mCodeValue = mCodeValue;
    }
}
