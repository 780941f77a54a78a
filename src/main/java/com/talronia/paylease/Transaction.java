/*
 * Immutable record of one payment transaction, built by XmlResponseParser from each Transaction
 * element and read through getters.
 */
package com.talronia.paylease;

import java.util.Date;

public class Transaction {
	
	private final String transactionID;
	private final String paymentType;
	private final String status;
	/**
	 * Null when the response's Date text could not be parsed.
	 */
	private final Date date;
	/**
	 * Parsed with Double.parseDouble from the Amount text.
	 */
	private final double amount;
	
	public Transaction(String transactionID, String paymentType, String status, Date date, double amount) {
		this.transactionID = transactionID;
		this.paymentType = paymentType;
		this.status = status;
		this.date = date;
		this.amount = amount;
	}

	public double getAmount() {
		return amount;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public String getStatus() {
		return status;
	}

	public Date getDate() {
		return date;
	}
	
}
