/*
 * Records that a package of a given type and id was checked at a given date.
 */
package com.talronia.models;

import java.util.Date;

public class PackageLog {
	private String packageTypeName;
	private String packageID;
	/**
	 * Both the constructor and the setter store the caller's Date object itself, so later changes
	 * to that object show up here.
	 */
	private Date checkedDate;

	public PackageLog(String packageTypeName, String packageID,
			Date checkedDate) {
		this.packageTypeName = packageTypeName;
		this.packageID = packageID;
		this.checkedDate = checkedDate;
	}

	public PackageLog() {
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

	public Date getCheckedDate() {
		return checkedDate;
	}

	public void setCheckedDate(Date checkedDate) {
		this.checkedDate = checkedDate;
	}
}
