/*
 * Holds one queued package notification as mutable string fields plus a selection flag. The
 * nine-argument constructor sets every string field except notificationType, while the
 * six-argument one sets notificationType and leaves carrierName, aptName, fullName and
 * buildingUnit null. The no-argument constructor leaves every field to the setters, and toString
 * prints all ten string fields in a fixed order.
 */
package com.talronia.models;

public class NotificationPackageQueue {
	/**
	 * These fields have no access modifier, so other classes in com.talronia.models can read and
	 * write them directly and skip the setters.
	 */
	String carrierName;
	String packageTypeName;
	String aptName;
	String fullName;
	String userName;
	String userID;
	String packageID;
	String aptComplexID;
	String notificationType;
	String buildingUnit;
	/**
	 * Starts false, because no constructor assigns it; only setSelected changes it.
	 */
	boolean selected;

	/**
	 * Leaves notificationType null until setNotificationType is called.
	 */
	public NotificationPackageQueue(String carrierName,
			String packageTypeName, String aptName, String fullName,
			String userName, String userID, String packageID,
			String aptComplexID, String buildingUnit) {
		this.carrierName = carrierName;
		this.packageTypeName = packageTypeName;
		this.aptName = aptName;
		this.fullName = fullName;
		this.userName = userName;
		this.userID = userID;
		this.packageID = packageID;
		this.aptComplexID = aptComplexID;
		this.buildingUnit = buildingUnit;
	}

	/**
	 * Leaves carrierName, aptName, fullName and buildingUnit null, so their getters return null
	 * for entries built this way.
	 */
	public NotificationPackageQueue(String packageTypeName, String userName,
			String userID, String packageID, String aptComplexID,
			String notificationType) {
		this.packageTypeName = packageTypeName;
		this.userName = userName;
		this.userID = userID;
		this.packageID = packageID;
		this.aptComplexID = aptComplexID;
		this.notificationType = notificationType;
	}

	public NotificationPackageQueue() {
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

	public String getAptName() {
		return aptName;
	}

	public void setAptName(String aptName) {
		this.aptName = aptName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getPackageID() {
		return packageID;
	}

	public void setPackageID(String packageID) {
		this.packageID = packageID;
	}

	public String getAptComplexID() {
		return aptComplexID;
	}

	public String getNotificationType() {
		return notificationType;
	}

	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}

	public void setAptComplexID(String aptComplexID) {
		this.aptComplexID = aptComplexID;
	}

	public String getBuildingUnit() {
		return buildingUnit;
	}

	public void setBuildingUnit(String buildingUnit) {
		this.buildingUnit = buildingUnit;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String toString() {
		// Prints each string field on its own line with nine newlines between ten values, and
		// omits selected; an unset field shows as "null", so a six-argument entry starts with the
		// line "null".
		return carrierName + "\n" + packageTypeName + "\n" + aptName + "\n"
				+ fullName + "\n" + userName + "\n" + userID + "\n" + packageID
				+ "\n" + aptComplexID + "\n" + notificationType + "\n"
				+ buildingUnit;

	}

}
