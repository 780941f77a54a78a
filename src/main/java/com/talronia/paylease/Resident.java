/*
 * Immutable record of one resident's identity and unit, filled once through the constructor and
 * then only read through its getters.
 */
package com.talronia.paylease;

public class Resident {
	
	private final String userId;
	private final String firstName;
	private final String lastName;
	private final String email;
	private final String building;
	private final String unit;
	
	public Resident(String userId, String firstName, String lastName, String email, String building, String unit) {
		this.userId = userId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.building = building;
		this.unit = unit;
	}

	public String getUserId() {
		return userId;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	/**
	 * Returns the email field. XmlResponseParser builds a Resident only when this value equals its
	 * account criterion, ignoring case.
	 */
	public String getAccount() {
		return email;
	}

	public String getBuilding() {
		return building;
	}

	public String getUnit() {
		return unit;
	}
	
}
