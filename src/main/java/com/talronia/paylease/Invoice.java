package com.talronia.paylease;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Immutable record of one invoice entry; created is null when the Created element failed to parse.
 */
public class Invoice {
	
	/**
	 * Shared SimpleDateFormat instance; it is not thread-safe, so concurrent use needs outside
	 * locking.
	 */
	public static final DateFormat INVOICE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
	
	private final String invoiceId;
	private final double balance;
	private final boolean incurFee;
	private final Date created;
	
	/**
	 * created may be null.
	 */
	public Invoice(String invoiceId, double balance, boolean incurFee, Date created) {
		this.invoiceId = invoiceId;
		this.balance = balance;
		this.incurFee = incurFee;
		this.created = created;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public double getBalance() {
		return balance;
	}

	public boolean isIncurFee() {
		return incurFee;
	}

	public Date getCreated() {
		return created;
	}
	
}
