/*
 * Runs XmlRequest and XmlResponseParser against a local JDK HttpServer that answers each posted
 * action with fixed XML. lookUp posts a request that names only the action, waits on the AsyncTask
 * by idling the main looper, then hands the raw answer to a parser built for that action and
 * returns its result. The first test checks the parsed object for each of four actions; the second
 * checks inputs for which the parser returns null.
 */
package com.talronia.paylease;

import android.os.Looper;
import android.widget.ProgressBar;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PayLease look-ups as their caller runs them: XmlRequest posts to a PayLease side played on
 * 127.0.0.1, and XmlResponseParser reads the answer for the action asked.
 */
@RunWith(RobolectricTestRunner.class)
public class PayleaseLookupTest {

	/**
	 * Started before each test and stopped after it.
	 */
	private HttpServer server;
	private String url;

	@Before
	public void startPayLeaseSide() throws Exception {
		// Port 0 lets the system pick a free port; the actual port is read back into url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/xml", exchange -> {
			final String request = read(exchange.getRequestBody());
			// The reply depends only on the action named in the request body.
			final byte[] answer = answerFor(request).getBytes(StandardCharsets.UTF_8);
			// The exact byte length is sent as the content length, and closing the body ends the
			// exchange.
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(answer);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/xml";
	}

	@After
	public void stopPayLeaseSide() {
		server.stop(0);
	}

	/** Answers from the action the request names, as the PayLease XML interface does. */
	private static String answerFor(final String request) {
		// Extracts the first word inside Action/Name, and (?s) lets .* span newlines. If no Name
		// matches, replaceAll leaves the whole request as the action and no case below applies.
		final String action = request.replaceAll("(?s).*<Action>\\s*<Name>(\\w+)</Name>.*", "$1");
		// An action with no case gets back only its echoed name, with no content.
		final StringBuilder xml = new StringBuilder("<root><Action><Name>" + action + "</Name>");
		switch (action) {
		case "GetProperties":
			xml.append("<Properties>")
					.append(property("9", "1 Elm St", "Austin", "TX", "73301"))
					.append(property("42", "500 Main St", "Dallas", "TX", "75201"))
					.append("</Properties>");
			break;
		case "GetResidents":
			xml.append("<Residents>")
					.append(resident("7", "Ann", "Lee", "12 North Rd", "3B", "ann@example.com"))
					.append(resident("8", "Bo", "Kim", "14 North Rd", "4C", "bo@example.com"))
					.append("</Residents>");
			break;
		case "GetResidentTransactionHistory":
			xml.append("<Transactions>")
					.append("<Transaction><TransactionID>t1</TransactionID><Date>2019-03-05T14:30:00-0500</Date>"
							+ "<Amount>1200.50</Amount><PaymentType>ACH</PaymentType><Status>Approved</Status></Transaction>")
					.append("</Transactions>");
			break;
		case "GetInvoices":
			// The two invoices differ in the case of IncurFee (yes against No), and the second has
			// a zero balance.
			xml.append("<Transactions>")
					.append("<Invoice><InvoiceID>i1</InvoiceID><Balance>80.25</Balance><IncurFee>yes</IncurFee><Created>2019-04-01</Created></Invoice>")
					.append("<Invoice><InvoiceID>i2</InvoiceID><Balance>0</Balance><IncurFee>No</IncurFee><Created>2019-05-01</Created></Invoice>")
					.append("</Transactions>");
			break;
		}
		return xml.append("</Action></root>").toString();
	}

	private static String property(String id, String address, String city, String state, String postal) {
		return "<Property><PropertyReferenceID>" + id + "</PropertyReferenceID><Address>" + address + "</Address><City>" + city
				+ "</City><State>" + state + "</State><PostalCode>" + postal + "</PostalCode></Property>";
	}

	private static String resident(String id, String first, String last, String address, String unit, String email) {
		return "<Resident><ResidentID>" + id + "</ResidentID><FirstName>" + first + "</FirstName><LastName>" + last
				+ "</LastName><Address>" + address + "</Address><Unit>" + unit + "</Unit><Email>" + email + "</Email></Resident>";
	}

	private static String read(final InputStream in) throws java.io.IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] buffer = new byte[1024];
		int n;
		// Reads to end of stream in 1 KB chunks, then decodes the whole body as UTF-8.
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** Posts the request with XmlRequest, then parses its answer with the parser given. */
	private Object lookUp(final String actionName, final XmlResponseParser parser) {
		final String[] answer = new String[1];
		// The callback stores the raw XML, and the array lets the lambda write it.
		final XmlRequest request = new XmlRequest(bar(), xmlResponse -> answer[0] = xmlResponse);
		request.execute(url, "<root><Action><Name>" + actionName + "</Name></Action></root>");
		// Waits for the request task, running queued main-looper work so its completion callback
		// fires.
		idleUntil(request);
		assertNotNull("PayLease side answered", answer[0]);
		return parse(parser, answer[0]);
	}

	private static Object parse(final XmlResponseParser parser, final String xml) {
		parser.execute(xml);
		// The parser's own callback is a no-op, so the result is taken from get() once the task
		// has finished.
		idleUntil(parser);
		try {
			return parser.get();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static void idleUntil(final android.os.AsyncTask<?, ?, ?> task) {
		// Allows up to ten seconds of wall-clock time, idling the main looper so AsyncTask
		// callbacks can run.
		final long end = System.currentTimeMillis() + 10000;
		while (task.getStatus() != android.os.AsyncTask.Status.FINISHED && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A last idle delivers anything posted as the task finished, and the assert fails the test
		// if the time ran out.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(android.os.AsyncTask.Status.FINISHED, task.getStatus());
	}

	/**
	 * A callback that discards both the parsed result and the progress text.
	 */
	private static XmlResponseParser.ResponseCallback ignore() {
		return new XmlResponseParser.ResponseCallback() {
			@Override
			public void onResponseParsed(Object result) {
			}

			@Override
			public void onUpdateRequested(String updateText) {
			}
		};
	}

	/**
	 * A bare ProgressBar, because both XmlRequest and the parser take one.
	 */
	private static ProgressBar bar() {
		return new ProgressBar(RuntimeEnvironment.getApplication());
	}

	@Test
	public void eachActionIsPostedAndParsed() {
		// The search values differ in case from the XML (500 MAIN ST, dallas) and the name appears
		// nowhere in the answer, yet property 42 is matched rather than 9.
		final Property property = (Property) lookUp("GetProperties", new XmlResponseParser(PayleaseActivity.Action.GET_PROPERTIES,
				bar(), ignore(), "The Elms", "500 MAIN ST", "dallas", "TX", "75201"));
		assertEquals("42", property.getPropertyReferenceId());

		final Resident resident = (Resident) lookUp("GetResidents", new XmlResponseParser(PayleaseActivity.Action.GET_RESIDENTS,
				bar(), ignore(), "bo", "KIM", "Bo@Example.com"));
		// The resident is matched despite case differences in the names and email; the building
		// comes out as 14 from the address 14 North Rd, and the unit as 4C.
		assertEquals("8", resident.getUserId());
		assertEquals("14", resident.getBuilding());
		assertEquals("4C", resident.getUnit());

		@SuppressWarnings("unchecked")
		final List<Transaction> transactions = (List<Transaction>) lookUp("GetResidentTransactionHistory",
				new XmlResponseParser(PayleaseActivity.Action.GET_RESIDENT_TRANSACTION_HISTORY, bar(), ignore()));
		assertEquals(1, transactions.size());
		assertEquals(1200.50, transactions.get(0).getAmount(), 0.001);
		final Calendar when = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		when.setTime(transactions.get(0).getDate());
		// The date carries a -0500 offset, so 14:30 there is hour 19 in UTC.
		assertEquals(19, when.get(Calendar.HOUR_OF_DAY));

		@SuppressWarnings("unchecked")
		final List<Invoice> invoices = (List<Invoice>) lookUp("GetInvoices",
				new XmlResponseParser(PayleaseActivity.Action.GET_INVOICES, bar(), ignore()));
		assertEquals(2, invoices.size());
		// isIncurFee reads yes as true and No as false.
		assertEquals(80.25, invoices.get(0).getBalance(), 0.001);
		assertTrue(invoices.get(0).isIncurFee());
		assertEquals(false, invoices.get(1).isIncurFee());
		assertNotNull(invoices.get(1).getCreated());
	}

	@Test
	public void parserRules() {
		final String transactions = "<root><Action><Transactions><Transaction><TransactionID>t1</TransactionID>"
				+ "<Date>2019-03-05T14:30:00-0500</Date><Amount>%s</Amount><PaymentType>ACH</PaymentType><Status>Ok</Status>"
				+ "</Transaction></Transactions></Action></root>";
		// a non-numeric Amount gives a null result, not a partial list
		assertNull(parse(new XmlResponseParser(PayleaseActivity.Action.GET_RESIDENT_TRANSACTION_HISTORY, bar(), ignore()),
				String.format(transactions, "n/a")));
		// no matching entry gives null
		final String properties = "<root><Action><Properties>" + property("9", "1 Elm St", "Austin", "TX", "73301")
				+ "</Properties></Action></root>";
		// Postal code 99999 matches no property, so the result is null even though the other
		// fields match.
		assertNull(parse(new XmlResponseParser(PayleaseActivity.Action.GET_PROPERTIES, bar(), ignore(),
				"The Elms", "1 Elm St", "Austin", "TX", "99999"), properties));
		final String residents = "<root><Action><Residents>" + resident("7", "Ann", "Lee", "12 North Rd", "3B", "ann@example.com")
				+ "</Residents></Action></root>";
		// The names match but the email differs, and that alone gives null.
		assertNull(parse(new XmlResponseParser(PayleaseActivity.Action.GET_RESIDENTS, bar(), ignore(), "Ann", "Lee", "x@example.com"),
				residents));
	}
}
