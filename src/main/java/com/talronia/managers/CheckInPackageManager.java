/*
 * Mutable data holder for one package check-in: carrier, package type, recipient ID, apartment
 * complex ID, tag, the user who checked it in, two status flags, the check-in date and the
 * building unit. The no-argument constructor leaves every field at its default, and the full
 * constructor sets all of them. Getters and setters then read and change each field on its own.
 */
package com.talronia.managers;

import com.parse.ParseUser;

import java.util.Date;

public class CheckInPackageManager {

    /**
     * These fields are package-private, so other classes in com.talronia.managers can read and
     * write them without the accessors.
     */
    String carrierName;
    String packageTypeName;
    String recipientID;
    String aptComplexID;
    String tagName;

    ParseUser userWhoCheckedIn;

    boolean isCheckedIn;
    boolean isRecipientNotified;

    Date checkedInDate;

    String buildingUnit;

    /**
     * Leaves every String, the user and the date null, and both flags false.
     */
    public CheckInPackageManager (){
        super();
    }

    /**
     * Parameter order differs from PackageManager.PackageCheckIn.checkInPackage, which puts the
     * date first and isRecipientNotified before isCheckedIn; the two booleans are easy to swap
     * when passing values between them.
     */
    public CheckInPackageManager(String carrierName, String packageTypeName, String recipientID, String aptComplexID,
                                 String tagName, ParseUser userWhoCheckedIn, boolean isCheckedIn, boolean isRecipientNotified,
                                 Date checkedInDate, String buildingUnit){

        this.carrierName = carrierName;
        this.packageTypeName = packageTypeName;
        this.recipientID = recipientID;
        this.aptComplexID = aptComplexID;
        this.tagName = tagName;

        this.userWhoCheckedIn = userWhoCheckedIn;

        this.isCheckedIn = isCheckedIn;
        this.isRecipientNotified = isRecipientNotified;

        this.checkedInDate = checkedInDate;

        this.buildingUnit = buildingUnit;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getPackageTypeName() {
        return packageTypeName;
    }

    public void setPackageTypeName(String packageTypeName) {
        this.packageTypeName = packageTypeName;
    }

    public String getRecipientID() {
        return recipientID;
    }

    public void setRecipientID(String recipientID) {
        this.recipientID = recipientID;
    }

    public String getAptComplexID() {
        return aptComplexID;
    }

    public void setAptComplexID(String aptComplexID) {
        this.aptComplexID = aptComplexID;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public ParseUser getUserWhoCheckedIn() {
        return userWhoCheckedIn;
    }

    public void setUserWhoCheckedIn(ParseUser userWhoCheckedIn) {
        this.userWhoCheckedIn = userWhoCheckedIn;
    }

    public boolean isCheckedIn() {
        return isCheckedIn;
    }

    /**
     * Boolean accessors drop the "is" prefix in their setter names, following the JavaBean
     * convention for isCheckedIn and isRecipientNotified.
     */
    public void setCheckedIn(boolean checkedIn) {
        isCheckedIn = checkedIn;
    }

    public boolean isRecipientNotified() {
        return isRecipientNotified;
    }

    public void setRecipientNotified(boolean recipientNotified) {
        isRecipientNotified = recipientNotified;
    }

    public Date getCheckedInDate() {
        return checkedInDate;
    }

    public void setCheckedInDate(Date checkedInDate) {
        this.checkedInDate = checkedInDate;
    }

    public String getBuildingUnit() {
        return buildingUnit;
    }

    public void setBuildingUnit(String buildingUnit) {
        this.buildingUnit = buildingUnit;
    }

    @Override
    public String toString(){
        // Joins only the seven text and user fields with newlines, leaving out both flags and the
        // date; null fields print as "null", and the user prints through its own toString.
        return this.carrierName+"\n"+this.packageTypeName+"\n"+this.recipientID+"\n"+this.aptComplexID+"\n"+
                this.tagName+"\n"+this.userWhoCheckedIn+"\n"+this.buildingUnit;
    }
}
