/*
 * Holds one package waiting for check-out: who it belongs to, where, which package, a numeric pin
 * code and a delivery status. The constructor fills every field except pinCode, which must be set
 * through setPinCode.
 */
package com.talronia.models;

public class PackageCheckOutQueue {
	private String userName;
	private String userID;
	private String buildingUnit;
	private String packageTypeName;
	private String packageID;
	/**
	 * An int primitive, so it reads as 0 rather than null until setPinCode is called.
	 */
	private int pinCode;
	private String deliveryStatus;

	public PackageCheckOutQueue() {

	}

	/**
	 * Does not take a pin code, so an object built here keeps pinCode at 0.
	 */
	public PackageCheckOutQueue(String userName, String userID,
			String buildingUnit, String packageTypeName, String packageID, String deliveryStatus) {
		this.userName = userName;
		this.userID = userID;
		this.buildingUnit = buildingUnit;
		this.packageTypeName = packageTypeName;
		this.packageID = packageID;
		this.deliveryStatus = deliveryStatus;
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

	public String getBuildingUnit() {
		return buildingUnit;
	}

	public void setBuildingUnit(String buildingUnit) {
		this.buildingUnit = buildingUnit;
	}

	public String getPackageTypeName() {
		return packageTypeName;
	}

	public void setPackageTypeName(String packageTypeName) {
		this.packageTypeName = packageTypeName;
	}

	public String getPackageID() {
		return packageID;
	}

	public void setPackageID(String packageID) {
		this.packageID = packageID;
	}

	public int getPinCode() {
		return pinCode;
	}

	public void setPinCode(int pinCode) {
		this.pinCode = pinCode;
	}

	public String getDeliveryStatus() {
		return deliveryStatus;
	}

	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	@Override
	public String toString() {
		// Prints the seven fields one per line, in declaration order; pinCode shows as 0 if unset.
		return userName + "\n" + userID + "\n" + buildingUnit + "\n"
				+ packageTypeName + "\n" + packageID + "\n" + pinCode + "\n" + deliveryStatus
				;
	}

}
