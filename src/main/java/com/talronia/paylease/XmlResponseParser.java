/*
 * Parses an XML response string in the background with a pull parser, choosing a routine by the
 * Action given at construction. One routine finds the first property that matches the stored
 * address, one finds the first resident that matches the stored name and account, and two collect
 * every transaction or invoice. Each routine moves down to a container element with branchToKey,
 * then loops reading child fields with readValue. Every read moves the same cursor forward, so
 * fields must be read in the order they appear in the response. Progress numbers and text lines go
 * through publishProgress to the bar and the callback; onPostExecute delivers the result, or null
 * on any exception, and hides the bar.
 */
package com.talronia.paylease;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;
import android.widget.ProgressBar;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlResponseParser extends AsyncTask<String, XmlResponseParser.ProgressUpdate, Object> {

	private static final boolean FETCH_ALL_PROPERTIES = true;
	
	protected static final String TEST_PROP_REFERENCE_ID = "1234";
	
	public static interface ResponseCallback {
		public void onResponseParsed(Object result);
		public void onUpdateRequested(final String updateText);
	}

	// NOTE: The accuracy of a progress update is best-effort; we do not have information on the response size beforehand and thus it is somewhat improperly distributed
	protected static class ProgressUpdate {
		
		protected String text;
		/**
		 * A percentage for the bar, or -1 when the update carries only text.
		 */
		protected double progress;
		
		public ProgressUpdate(final String text, final double progress) {
			this.text = text;
			this.progress = progress;
		}

		public String getText() {
			return text;
		}

		public int getProgress() {
			return (int)Math.round(progress);
		}

	}
	
	/**
	 * Selects which fetch routine doInBackground runs.
	 */
	private PayleaseActivity.Action action;
	private ProgressBar progressBar;
	private ResponseCallback callback;
	
	/**
	 * Match criteria for GET_PROPERTIES. A property's Address matches if it equals either name or
	 * address, ignoring case.
	 */
	private String name;
	private String address;
	private String city;
	private String state;
	private String postal;
	
	/**
	 * Match criteria for GET_RESIDENTS, compared ignoring case with FirstName, LastName and Email.
	 */
	private String firstName;
	private String lastName;
	private String account;
	
	/**
	 * With this constructor every match criterion stays null, and equalsIgnoreCase(null) is false.
	 * A property or resident lookup therefore never matches.
	 */
	public XmlResponseParser(final PayleaseActivity.Action action, final ProgressBar progressBar, final ResponseCallback callback) {
		this.action = action;
		this.progressBar = progressBar;
		this.callback = callback;
	}
	
	public XmlResponseParser(final PayleaseActivity.Action action, final ProgressBar progressBar, final ResponseCallback callback, final String name, final String address, final String city, final String state, final String postal) {
		this.action = action;
		this.progressBar = progressBar;
		this.callback = callback;

		this.name = name;
		this.address = address;
		this.city = city;
		this.state = state;
		this.postal = postal;
	}

	public XmlResponseParser(final PayleaseActivity.Action action, final ProgressBar progressBar, final ResponseCallback callback, final String firstName, final String lastName, final String account) {
		this.action = action;
		this.progressBar = progressBar;
		this.callback = callback;

		this.firstName = firstName;
		this.lastName = lastName;
		this.account = account;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected void onProgressUpdate(ProgressUpdate... values) {
		super.onProgressUpdate(values);
		
		// Text and progress are handled separately, so one update may carry either or both.
		if (!TextUtils.isEmpty(values[0].getText()) && callback != null) {
			callback.onUpdateRequested(values[0].getText());
		}
		
		if (values[0].getProgress() != -1) { // -1 signifies no change to progress is expected by this update
			progressBar.setProgress(values[0].getProgress());
			// The bar is shown on the first numeric update and hidden again in onPostExecute.
			if (progressBar.getVisibility() == View.GONE) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Null text makes onProgressUpdate skip the callback and only move the bar.
	 */
	private void publishProgress(final int progress) {
		publishProgress(new ProgressUpdate(null, progress));
	}
	
	private void publishProgress(final String updateText) {
		publishProgress(new ProgressUpdate(updateText, -1));
	}
	
	@Override
	protected Object doInBackground(String... arg) {
		try {
			publishProgress(10);
			
			// arg[0] is the XML text. A null string throws inside getPullParser and is caught
			// below, giving null.
			final XmlPullParser parser = getPullParser(arg[0]);
			
			// Every listed case returns directly, so the 90 below is published only for an action
			// without a case; the fetch routines publish 90 themselves.
			switch (action) {
			case GET_PROPERTIES:
				return fetchProperty(parser);
			case GET_RESIDENTS:
				return fetchResident(parser);
			case GET_RESIDENT_TRANSACTION_HISTORY:
				return fetchTransactions(parser);
			case GET_INVOICES:
				return fetchInvoice(parser);
			default:
				break;
			}
			
			publishProgress(90);
			
			return null;
			
		} catch (Exception e) {
			// Any exception, such as from Double.parseDouble on non-numeric text, ends parsing
			// with a null result.
			e.printStackTrace();
		}
		return null;
	}
	
	private XmlPullParser getPullParser(final String xml) throws XmlPullParserException, IOException {
		final XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		// A null encoding lets the parser detect the encoding from the stream itself.
		parser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")), null); // encoding
		// Leaves the cursor on the root start tag, so the first branchToKey search begins inside
		// it.
		parser.nextTag();
		return parser;
	}
	
	private Property fetchProperty(final XmlPullParser parser) throws XmlPullParserException, IOException {
		publishProgress(20);
		
		XmlPullParser tempParser = branchToKey(parser, "Action");
		tempParser = branchToKey(tempParser, "Properties");
		
		// Rises by 2 per property: 79 after 27 properties, 81 once on the 28th, then held at 80.
		int progress = 25;
		Property toReturn = null;
		
		while (tempParser != null) {
			if (progress >= 80) {
				progress = 80;
			} else {
				++progress;
				++progress;
			}
			publishProgress(progress);
			
			// When no Property remains, tempParser is null and every readValue returns null. The
			// empty-ID check then short-circuits the comparisons, and the loop ends after that
			// pass is logged.
			tempParser = branchToKey(tempParser, "Property");
			final String pRID = readValue(tempParser, "PropertyReferenceID");
			final String pAddress = readValue(tempParser, "Address");
			final String pCity = readValue(tempParser, "City");
			final String pState = readValue(tempParser, "State");
			final String pPostal = readValue(tempParser, "PostalCode");
			
			// The first property that matches wins, since the loop breaks on it.
			if (!TextUtils.isEmpty(pRID) && (pAddress.equalsIgnoreCase(name) || pAddress.equalsIgnoreCase(address)) && pCity.equalsIgnoreCase(city) && pState.equalsIgnoreCase(state) && pPostal.equalsIgnoreCase(postal)) {
				toReturn = new Property(pRID, pAddress, pCity, pState, pPostal);
			}
			
			publishProgress("\t\t" + (toReturn != null ? "Matched" : "Found") + " " + pAddress + " " + pCity + ", " + pState + " " + pPostal);
			
			if (toReturn != null) {
				break;
			}
		}
		
		publishProgress(90);
		
		return toReturn;
	}
	
	private Resident fetchResident(final XmlPullParser parser) throws XmlPullParserException, IOException {
		publishProgress(20);
		
		XmlPullParser tempParser = branchToKey(parser, "Action");
		tempParser = branchToKey(tempParser, "Residents");
		
		// Rises by 0.2 per resident and is rounded for display, so the bar reaches 80 only after
		// about 275 residents.
		double progress = 25;
		Resident toReturn = null;
		
		while (tempParser != null) {
			if (progress >= 80.0) {
				progress = 80.0;
			} else {
				progress += 0.2;
			}
			publishProgress((int)Math.round(progress));
			
			tempParser = branchToKey(tempParser, "Resident");
			final String rid = readValue(tempParser, "ResidentID");
			final String fn = readValue(tempParser, "FirstName");
			final String ln = readValue(tempParser, "LastName");
			final String addr = readValue(tempParser, "Address");
			// Building is the first space-separated word of Address, e.g. "12 Oak St" gives "12";
			// an empty or missing Address gives "".
			final String building = TextUtils.isEmpty(addr) ? "" : addr.split(" ")[0];
			final String unit = readValue(tempParser, "Unit");
			final String email = readValue(tempParser, "Email");
			
			// All three of first name, last name and email must match, ignoring case; the first
			// such resident ends the loop.
			if (fn.equalsIgnoreCase(firstName) && ln.equalsIgnoreCase(lastName) && email.equalsIgnoreCase(account)) {
				toReturn = new Resident(rid, fn, ln, email, building, unit);
			}
			
			publishProgress("\t\t" + (toReturn != null ? "Matched" : "Found") + " User " + rid + ": " + ln + ", " + fn + " - " + email + " / Building-Unit " + building + " - " + unit);
			
			if (toReturn != null) {
				break;
			}
		}
		
		publishProgress(90);
		
		return toReturn;
	}
	
	private List<Transaction> fetchTransactions(final XmlPullParser parser) throws XmlPullParserException, IOException {
		publishProgress(20);
		
		XmlPullParser tempParser = branchToKey(parser, "Action");
		tempParser = branchToKey(tempParser, "Transactions");
		
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'KK:mm:ssZZZZZ");
		final List<Transaction> list = new ArrayList<Transaction>();
		
		double progress = 25;
		
		while (tempParser != null) {
			if (progress >= 80.0) {
				progress = 80.0;
			} else {
				progress += 0.2;
			}
			publishProgress((int)Math.round(progress));
			
			tempParser = branchToKey(tempParser, "Transaction");
			// No further transaction entries
			if (tempParser == null) {
				break;
			}
			final String tid = readValue(tempParser, "TransactionID");
			final String tdateStr = readValue(tempParser, "Date");
			Date tdate = null;
			// A date that fails to parse leaves tdate null and is logged as Bad Date, rather than
			// dropping the transaction.
			try {
				tdate = format.parse(tdateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Missing or non-numeric Amount text throws, which ends the whole parse with null.
			final double tamount = Double.parseDouble(readValue(tempParser, "Amount"));
			final String tpaymentType = readValue(tempParser, "PaymentType");
			final String tstatus = readValue(tempParser, "Status");
			list.add(new Transaction(tid, tpaymentType, tstatus, tdate, tamount));
			
			publishProgress("\t\tFound Transaction " + tid + ": " + tamount + " " + tpaymentType + "  - " + tstatus + " -- " + (tdate != null ? tdateStr : "Bad Date"));
		}
		
		publishProgress(90);
		
		return list;
	}
	
	private List<Invoice> fetchInvoice(final XmlPullParser parser) throws XmlPullParserException, IOException {
		publishProgress(20);
		
		XmlPullParser tempParser = branchToKey(parser, "Action");
		// Invoice elements are looked for inside the same Transactions container used for
		// transaction history.
		tempParser = branchToKey(tempParser, "Transactions");
		
		final List<Invoice> list = new ArrayList<Invoice>();
		
		double progress = 25;
		
		while (tempParser != null) {
			if (progress >= 80.0) {
				progress = 80.0;
			} else {
				progress += 0.2;
			}
			publishProgress((int)Math.round(progress));
			
			tempParser = branchToKey(tempParser, "Invoice");
			// No further invoice entries
			if (tempParser == null) {
				break;
			}
			final String iid = readValue(tempParser, "InvoiceID");
			final double ibalance = Double.parseDouble(readValue(tempParser, "Balance"));
			// Only the text Yes, in any letter case, sets the fee flag; any other text gives
			// false.
			final boolean iincurred = readValue(tempParser, "IncurFee").equalsIgnoreCase("Yes") ? true : false;
			final String icreateStr = readValue(tempParser, "Created");
			
			Date icreate = null;
			try {
				// A created date that fails to parse stays null and is logged as Bad Date.
				icreate = Invoice.INVOICE_DATE_FORMAT.parse(icreateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			list.add(new Invoice(iid, ibalance, iincurred, icreate));
			
			publishProgress("\t\tFound Invoice " + iid + ": " + ibalance + " (IncurredFee ? " + iincurred + ") -- " + (icreate != null ? icreateStr : "Bad Date"));
		}
		
		publishProgress(90);
		
		return list;
	}
	
	/**
	 * Moves the shared cursor forward to the next start tag named key, skipping the whole subtree
	 * of every other start tag on the way. End tags do not stop the search, so it can leave the
	 * current element and carry on among later siblings of its ancestors. Returns the same parser
	 * positioned on the match, or null at end of document or when given null.
	 */
	private XmlPullParser branchToKey(final XmlPullParser parser, final String key) throws XmlPullParserException, IOException {
		while (null != parser && XmlPullParser.END_DOCUMENT != parser.next()) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				final String tagName = parser.getName();
				
				if (tagName.equals(key)) {
					publishProgress("\tBranching to " + tagName);
					return parser;
				} else {
					publishProgress("\tSkipping " + tagName);
					skip(parser);
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the text of the next key element and leaves the cursor on that element's end tag, so
	 * the next search starts after it. Returns "" when the element starts with no text, as with an
	 * empty element, and null when no key element remains.
	 */
	private String readValue(final XmlPullParser parser, final String key) throws XmlPullParserException, IOException {
		final XmlPullParser newBranch = branchToKey(parser, key);
		
		if (null == newBranch) {
			return null;
		}
		
		String result = "";
		
		if (newBranch.next() == XmlPullParser.TEXT) {
			result = newBranch.getText();
			newBranch.nextTag();
		}
		
		return result;
	}
	
	/**
	 * Must be called on a start tag, otherwise it throws IllegalStateException. It consumes that
	 * element and all its descendants, leaving the cursor on the matching end tag.
	 */
	private void skip(final XmlPullParser parser) throws XmlPullParserException, IOException {
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}
		
		// Counts nesting depth, e.g. for a start tag with one empty child: the child's start tag
		// raises depth 1 to 2, its end tag lowers it to 1, and the outer end tag lowers it to 0.
		int depth = 1;
		
		while (depth != 0) {
			switch (parser.next()) {
			case XmlPullParser.END_TAG:
				--depth;
				break;
			case XmlPullParser.START_TAG:
				++depth;
				break;
			}
		}
	}
	
	@Override
	protected void onPostExecute(Object result) {
		if (callback != null) {
			callback.onResponseParsed(result);
		}
		// Runs after the callback, including when the result is null.
		progressBar.setVisibility(View.GONE);
	}

}
