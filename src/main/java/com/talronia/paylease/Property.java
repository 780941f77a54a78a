/*
 * Holds one property's reference id and postal address as read from a PayLease response; every
 * field is set once by the constructor and only read back through getters, with no checks or
 * formatting.
 */
package com.talronia.paylease;

/**
 * Immutable record of the property matched in a Properties response.
 */
public class Property {
	
	private final String propertyReferenceId;
	private final String address;
	private final String city;
	private final String state;
	private final String postalCode;
	
	public Property(String propertyReferenceId, String address, String city, String state, String postalCode) {
		this.propertyReferenceId = propertyReferenceId;
		this.address = address;
		this.city = city;
		this.state = state;
		this.postalCode = postalCode;
	}

	public String getPropertyReferenceId() {
		return propertyReferenceId;
	}

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getPostalCode() {
		return postalCode;
	}
	
}
