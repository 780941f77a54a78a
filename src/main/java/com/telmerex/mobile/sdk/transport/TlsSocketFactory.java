/*
 * Wraps the socket factory of a freshly initialised TLS SSLContext. It passes cipher-suite queries
 * straight through, and every socket it creates goes through enableTls before it is returned.
 */
package com.telmerex.mobile.sdk.transport;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Socket factory of an SSLContext set up like SSLContext.init, whose sockets have every TLS
 * version the platform supports turned on (older Android leaves TLS 1.1 and 1.2 off).
 */
public class TlsSocketFactory extends SSLSocketFactory {
	private final SSLSocketFactory delegate;

	public TlsSocketFactory() throws GeneralSecurityException {
		// SSLContext.init treats null arguments as the platform's default key managers, trust
		// managers and random source.
		this(null, null, null);
	}

	public TlsSocketFactory(KeyManager[] km, TrustManager[] tm, SecureRandom sr) throws GeneralSecurityException {
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(km, tm, sr);
		delegate = context.getSocketFactory();
	}

	@Override
	public String[] getDefaultCipherSuites() {
		// Cipher suites are left as the delegate reports them, and only the protocols are changed.
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over an already connected socket, as a proxy tunnel needs; autoClose decides
		// whether closing the TLS socket also closes s.
		return enableTls(delegate.createSocket(s, host, port, autoClose));
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return enableTls(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return enableTls(delegate.createSocket(host, port, localHost, localPort));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return enableTls(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return enableTls(delegate.createSocket(address, port, localAddress, localPort));
	}

	/**
	 * The overloads above cover each way a socket can be created, so any socket from this factory
	 * passes through here.
	 */
	private static Socket enableTls(Socket socket) {
		if (socket instanceof SSLSocket) {
			List<String> protocols = new ArrayList<>();
			for (String protocol : ((SSLSocket) socket).getSupportedProtocols()) {
				// The prefix matches TLSv1 and its later versions but not SSLv3. For example, a
				// supported list of SSLv3, TLSv1, TLSv1.1 and TLSv1.2 enables the last three.
				if (protocol.startsWith("TLSv1")) {
					protocols.add(protocol);
				}
			}
			((SSLSocket) socket).setEnabledProtocols(protocols.toArray(new String[0]));
		}
		// A socket that is not an SSLSocket is returned as it came.
		return socket;
	}
}
