/*
 * Provides the trust checks for HttpsClient's TLS context by forwarding every call to the
 * platform's default X509 trust manager. The constructor finds that manager once and fails with
 * KeyStoreException if the platform offers none. Client checks, server checks and the
 * accepted-issuer list all come from it unchanged.
 */
package com.mg.core.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 使用系统默认信任库校验证书
 */
final class SystemTrustManager implements X509TrustManager {

	final HttpsClient.SystemTrustSocketFactory socketFactory;

	private final X509TrustManager defaultTrustManager;

	SystemTrustManager(HttpsClient.SystemTrustSocketFactory factory)
			throws NoSuchAlgorithmException, KeyStoreException {
		this.socketFactory = factory;
		TrustManagerFactory tmf = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// Initializing with a null KeyStore makes the factory use the system's default trust
		// anchors.
		tmf.init((KeyStore) null);
		X509TrustManager found = null;
		// The first X509TrustManager the factory returns is used; any later ones are ignored.
		for (TrustManager tm : tmf.getTrustManagers()) {
			if (tm instanceof X509TrustManager) {
				found = (X509TrustManager) tm;
				break;
			}
		}
		if (found == null) {
			throw new KeyStoreException("No X509TrustManager available");
		}
		this.defaultTrustManager = found;
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] cert, String authType)
			throws CertificateException {
		defaultTrustManager.checkClientTrusted(cert, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] cert, String authType)
			throws CertificateException {
		// Throws CertificateException when the server chain does not lead to a system-trusted
		// root, which aborts the TLS handshake.
		defaultTrustManager.checkServerTrusted(cert, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return defaultTrustManager.getAcceptedIssuers();
	}
}
