package com.telmerex.mobile.sdk.transport;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import com.telmerex.mobile.sdk.connect.exchange.SyncException;
import com.telmerex.mobile.sdk.connect.exchange.callback.SyncCallback;

import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

/**
 * HTTPS client for the backend connection.
 */
public class BackendClient {

	private OkHttpClient httpClient;
	private String url;
	private boolean hasAuth = false;
	private boolean usePinnedCerts = false;
	private Certificate[] pinnedCertificates;
	private String authHeader;

	/**
	 * Constructor for backend client.
	 * 
	 * @param aUrl url
	 * @param aUsername auth name
	 * @param aPassword auth password
	 * @param aNeedFingerprint pin certificates
	 * @param aCertStore certificates
	 * @throws SyncException if the trust setup fails
	 */
	public BackendClient(String aUrl, final String aUsername, final String aPassword,
			final boolean aNeedFingerprint, Certificate[] aCertStore) throws SyncException {

		url = aUrl;
		usePinnedCerts = aNeedFingerprint;
		// Copies the caller's array, so later changes to it don't alter the pinned set.
		pinnedCertificates = (aCertStore != null) ? aCertStore.clone() : new Certificate[0];

		// The auth header and interceptor are set up only when both user name and password are
		// non-empty.
		if (aUsername != null && !("".equals(aUsername)) && aPassword != null && !("".equals(aPassword))) {
			this.hasAuth = true;
			this.authHeader = Credentials.basic(aUsername, aPassword);
		}

		OkHttpClient.Builder builder = new OkHttpClient.Builder();

		// Trust is configured before the timeouts and the auth setup, and a failure here aborts
		// construction with a SyncException.
		applyTrustManager(builder);

		// All three builder timeouts are set to 60 seconds.
		builder.connectTimeout(60, TimeUnit.SECONDS);
		builder.readTimeout(60, TimeUnit.SECONDS);
		builder.writeTimeout(60, TimeUnit.SECONDS);

		if (this.hasAuth) {
			this.configureAuth(builder);
		}

		httpClient = builder.build();
	}

	/**
	 * Applies trust manager to certificates.
	 * 
	 * @param aBuilder http client builder
	 * @throws SyncException if the trust setup fails
	 */
	private void applyTrustManager(OkHttpClient.Builder aBuilder) throws SyncException {
		TrustManagerFactory tmf;
		try {
			TlsSocketFactory factory = null;
			// With pinning, only the given certificates are trusted, kept in an in-memory BKS
			// store. Without it, the platform default trust store is used.
			if (usePinnedCerts) {
				KeyStore trustStore = KeyStore.getInstance("BKS");
				trustStore.load(null);
				if (pinnedCertificates != null) {
					for (Certificate cert : pinnedCertificates) {
						try {
							// Entries are keyed by subject DN, so two certificates with the same
							// subject keep only the last. A non-X509 entry is skipped without
							// notice.
							trustStore.setCertificateEntry(((X509Certificate) cert).getSubjectDN().getName(), cert);
						} catch (Exception e) {
						}
					}
				}

				// Create a TrustManager that trusts the CAs in our KeyStore
				tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(trustStore);

				// check certificates of server
				factory = new TlsSocketFactory(null, tmf.getTrustManagers(), null);
			} else {
				factory = new TlsSocketFactory();
				tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init((KeyStore) null);
			}

			// The first trust manager from the factory is cast to X509TrustManager and handed to
			// the builder together with the socket factory.
			aBuilder.sslSocketFactory(factory, (X509TrustManager) tmf.getTrustManagers()[0]);
		} catch (Exception e) {
			throw ErrorConverter.toSyncException(e);
		}
	}

	/**
	 * Adds Authheader to request.
	 * 
	 * @param origin original request
	 * @return request with auth header if authentication is configured
	 */
	public Request addAuthHeader(Request origin) {
		Request request = origin;
		if (this.hasAuth) {
			// Returns a copy of the request with the header added. The original request is left
			// unchanged.
			request = origin.newBuilder().header("Authorization", this.authHeader).build();
		}
		return request;
	}

	public String getUrl() {
		return this.url;
	}

	/**
	 * Configures authentication on the http client builder.
	 * 
	 * @param aBuilder http client builder
	 */
	public void configureAuth(OkHttpClient.Builder aBuilder) {
		if (hasAuth) {
			aBuilder.authenticator(new Authenticator() {

				@Override
				public Request authenticate(okhttp3.Route chain, okhttp3.Response original)
						throws IOException {
					// Avoid an infinite loop when 401 responses are repeatedly received
					if (BackendClient.this.authHeader.equals(original.request().header("Authorization"))) {
						// If the request already carried this header, the credentials were
						// rejected, and returning null stops another attempt.
						return null;
					}

					return original.request().newBuilder().header("Authorization", BackendClient.this.authHeader).build();
				}
			});
		}

	}

	/**
	 * Sends a request to the backend.
	 * 
	 * @param path request path
	 * @param body request body
	 * @param callback response callback
	 */
	public void sendRequest(final String path, final JSONObject body, final SyncCallback callback) {
		new RequestTask(this, new SyncCallback() {
			@Override
			public void onResponse(BackendResponse<JSONObject> response) {
				// The caller's callback is wrapped and receives each response from RequestTask.
				callback.onResponse(response);
			}
		}).execute(path, body);
	}

	/**
	 * @return the httpClient An instance of the usable httpClient.
	 */
	public OkHttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * @return the usePinnedCerts Set true if app only accepts defined set of certificates.
	 */
	public boolean isUsePinnedCerts() {
		return usePinnedCerts;
	}

}
