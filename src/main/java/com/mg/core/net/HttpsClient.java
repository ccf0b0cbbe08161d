/*
 * Builds the Apache HttpClient used for requests: HTTP/1.1, UTF-8, and 10-second connect and read
 * timeouts. Plain sockets serve http on port 80 and SystemTrustSocketFactory serves https on 443.
 * That factory makes its sockets from a TLS SSLContext whose trust manager defers to the
 * platform's default trust store, and it checks the hostname on layered sockets. If any setup step
 * throws, a plain DefaultHttpClient without these settings is returned instead.
 */
package com.mg.core.net;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpVersion;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * https使用get/post方式与服务器通讯
 */
public class HttpsClient {

	/**
	 * Make a new HttpClient for http and https
	 * 
	 * @return An org.apache.http.client.HttpClient which checks server
	 *         certificates against the system trust store.
	 */
	public static DefaultHttpClient newHttpsClient() {
		DefaultHttpClient ret = null;
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			// Loading with null makes an empty keystore that only satisfies the superclass
			// constructor; sockets come from sslContext through the overrides below.
			trustStore.load(null, null);
			SSLSocketFactory sf = new SystemTrustSocketFactory(trustStore);
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			BasicHttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			// 设置连接超时和 Socket 超时
			HttpConnectionParams.setConnectionTimeout(params, 10 * 1000);
			HttpConnectionParams.setSoTimeout(params, 10 * 1000);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			// The thread-safe connection manager lets one client be shared by concurrent requests.
			ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
					params, registry);

			ret = new DefaultHttpClient(manager, params);

		} catch (Exception e) {
			// Fallback client with library defaults, so callers always get a non-null client.
			ret = new DefaultHttpClient();
		}
		return ret;
	}

	final static class SystemTrustSocketFactory extends SSLSocketFactory {

		/**
		 * Runs before the constructor body; a missing TLS provider throws
		 * NoSuchAlgorithmException, which the constructor declares.
		 */
		SSLContext sslContext = SSLContext.getInstance("TLS");

		public SystemTrustSocketFactory(KeyStore truststore)
				throws NoSuchAlgorithmException, KeyManagementException,
				KeyStoreException, UnrecoverableKeyException {
			super(truststore);

			TrustManager tm = new SystemTrustManager(SystemTrustSocketFactory.this);
			sslContext.init(null, new TrustManager[] { tm }, null);
		}

		@Override
		public final Socket createSocket(Socket socket, String host, int port,
				boolean autoClose) throws IOException {
			// Layers TLS over an already connected socket, for example one opened through a proxy.
			SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
					.createSocket(socket, host, port, autoClose);
			// 校验证书中的主机名
			getHostnameVerifier().verify(host, sslSocket);
			return sslSocket;
		}

		@Override
		public final Socket createSocket() throws IOException {
			return sslContext.getSocketFactory().createSocket();
		}
	}
}
