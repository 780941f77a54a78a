/*
 * Posts an XML body to a URL on a background thread and hands the raw response text to a callback
 * on the UI thread. execute takes the URL first and the body second. doInBackground writes the
 * body, reads the whole reply into one string, and moves the progress bar through fixed steps
 * along the way. Any failure is logged and yields null, which the callback still receives.
 */
package com.talronia.paylease;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class XmlRequest extends AsyncTask<String, Integer, String> {

	public static interface XmlRequestCallback {
		public void onResponse(final String xmlResponse);
	}
	
	private ProgressBar progressBar;
	private XmlRequestCallback callback;
	
	public XmlRequest(final ProgressBar progressBar, final XmlRequestCallback callback) {
		this.progressBar = progressBar;
		this.callback = callback;
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		// Only the first value is used; the steps published are 10, 20, 50, 75 and 90.
		progressBar.setProgress(values[0]);
	}
	
	@Override
	protected String doInBackground(String... arg) {
		try {
			final URL url = new URL(arg[0]);
			final URLConnection conn = url.openConnection();
			
			publishProgress(10);
			
			conn.setDoInput(true);
			// Enabling output lets a body be written; for an HTTP URL this turns the request into
			// a POST.
			conn.setDoOutput(true);
			conn.setConnectTimeout(20000); // TODO: Are these necessary?
			conn.setReadTimeout(20000);
			conn.setUseCaches(false);
			conn.setDefaultUseCaches(false);
			
			publishProgress(20);
			
			conn.setRequestProperty("Content-Type", "text/xml");
			OutputStream os = conn.getOutputStream();
			OutputStreamWriter writer = new OutputStreamWriter(os);
			
			publishProgress(50);
			
			writer.write(arg[1]);
			writer.flush();
			// The body is finished and closed before getInputStream sends the request and waits
			// for the reply.
			writer.close();
			
			publishProgress(75);

			InputStreamReader isr = new InputStreamReader(conn.getInputStream());
			
			StringBuilder sb = new StringBuilder();
			
			char[] buffer = new char[2048];
			int charsRead = 0;
			// read returns -1 at end of stream. Only charsRead chars are appended, so leftover
			// chars from an earlier, longer read are not copied.
			while (-1 != (charsRead = isr.read(buffer))) {
				sb.append(buffer, 0, charsRead);
			}
			
			String result = sb.toString();
			
			publishProgress(90);
			
			return result;
		} catch (Throwable e) {
			// Catches everything, including an IOException that HttpURLConnection.getInputStream
			// throws for an error status, and turns it into a null result.
			e.printStackTrace();
			Log.e(XmlRequest.class.getSimpleName(), String.valueOf(e.getMessage()));
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(String result) {
		// With no callback the response is dropped.
		if (callback != null) {
			callback.onResponse(result);
		}
	}

}
