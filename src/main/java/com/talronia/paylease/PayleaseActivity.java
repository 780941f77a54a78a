package com.talronia.paylease;

/**
 * The PayLease look-ups; XmlResponseParser reads each action's answer into its own result type.
 */
public class PayleaseActivity {

	/**
	 * A new constant also needs its own result type in XmlResponseParser.
	 */
	public enum Action {
		GET_PROPERTIES,
		GET_RESIDENTS,
		GET_RESIDENT_TRANSACTION_HISTORY,
		GET_INVOICES
	}

}
