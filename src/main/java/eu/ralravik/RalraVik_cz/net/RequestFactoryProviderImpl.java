/*
 * Gives the network library one shared RequestFactory built from config: the server certificates
 * as PEM text plus the connect and read timeouts. get joins these three values into a key string
 * and rebuilds the factory only when the key differs from the previous one. A non-blank
 * certificate string is loaded into an in-memory key store that backs a trust manager, and that
 * trust manager backs a TLS socket factory. A blank one yields neither, so the factory falls back
 * to the platform's trust.
 */
package eu.ralravik.RalraVik_cz.net;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.client.RequestFactoryImpl;
import eu.ralravik.javalib.net.CertificatesInputStreamProvider;
import eu.ralravik.javalib.net.RequestFactoryProvider;
import eu.ralravik.javalib.net.SslSocketFactoryProvider;
import eu.ralravik.javalib.net.TrustManagerFactory;
import eu.ralravik.javalib.net.client.RequestFactory;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Keeps one request factory built from config: the server certificates (SERVER_SSL_CERTIFICATES,
 * PEM text) and the request timeouts. A factory is built anew only when one of those values
 * changes.
 */
public class RequestFactoryProviderImpl implements RequestFactoryProvider {

    /**
     * One provider for the whole process, so the cached factory and its config key are shared by
     * every caller.
     */
    private static final RequestFactoryProviderImpl instance = new RequestFactoryProviderImpl();

    private RequestFactory requestFactory;
    /**
     * The config key the current requestFactory was built from, in the form
     * "certificates|connect|read".
     */
    private String requestFactoryConfig;

    public static RequestFactoryProviderImpl getInstance() {
        return instance;
    }

    @Override
    public synchronized RequestFactory get() {
        final String certificates = Config.get(Keys.SERVER_SSL_CERTIFICATES);
        int connectTimeout = Config.getInt(Keys.REQUEST_TIMEOUT_CONNECTION);
        int readTimeout = Config.getInt(Keys.REQUEST_TIMEOUT_SOCKET);
        // Example: certificates "PEM", connect 10000 and read 30000 give "PEM|10000|30000". A null
        // certificate string gives "null|10000|30000", which is still compared as an ordinary
        // string.
        String config = certificates + "|" + connectTimeout + "|" + readTimeout;

        // A change to any of the three values, for example only the read timeout, rebuilds the
        // whole factory, including the trust manager.
        if (requestFactory == null || !config.equals(requestFactoryConfig)) {
            requestFactory = new RequestFactoryImpl(
                    new CertificatesTrustManagerFactory(new CertificatesInputStreamProviderImpl(), certificates),
                    new TrustManagerSslSocketFactoryProvider(),
                    connectTimeout,
                    readTimeout
            );
            // Stored only after construction succeeds. If certificate parsing throws, the old key
            // stays and the next call tries to build again.
            requestFactoryConfig = config;
        }
        return requestFactory;
    }

    /**
     * The app keeps no response cache, so, like the provider that DownloadService.setRequestFactory
     * makes, this returns null.
     */
    @Override
    public RequestFactory getWithCache() {
        return null;
    }

    /**
     * Trusts exactly the given certificates. Without certificates it makes no trust manager, and
     * the client keeps the platform's trust.
     */
    static class CertificatesTrustManagerFactory implements TrustManagerFactory {

        private final CertificatesInputStreamProvider certificatesInputStreamProvider;
        private final String certificates;

        CertificatesTrustManagerFactory(CertificatesInputStreamProvider certificatesInputStreamProvider, String certificates) {
            this.certificatesInputStreamProvider = certificatesInputStreamProvider;
            this.certificates = certificates;
        }

        @Override
        public X509TrustManager makeTrustManager() {
            // Blank or whitespace-only text counts as no certificates. The null returned here
            // makes TrustManagerSslSocketFactoryProvider return null as well.
            if (certificates == null || certificates.trim().isEmpty()) {
                return null;
            }
            try {
                InputStream in = certificatesInputStreamProvider.getCertificatesInputStream(certificates);
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // A KeyStore has to be loaded before entries can be set. Loading with null creates
                // it empty, so only the given certificates are trusted.
                keyStore.load(null, null);
                int index = 0;
                for (Certificate certificate : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                    // Each certificate gets a distinct alias ("certificate0", "certificate1",
                    // ...), so none overwrites another. PEM text holding three certificates adds
                    // three entries.
                    keyStore.setCertificateEntry("certificate" + index++, certificate);
                }
                javax.net.ssl.TrustManagerFactory factory =
                        javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
                factory.init(keyStore);
                // Takes the first trust manager from the platform's default algorithm and casts it
                // to X509TrustManager.
                return (X509TrustManager) factory.getTrustManagers()[0];
            } catch (Exception e) {
                // Any failure, such as unreadable PEM or a key store error, surfaces as an
                // unchecked exception from makeTrustManager, and so from get.
                throw new IllegalStateException("Invalid server certificates", e);
            }
        }
    }

    /**
     * A TLS socket factory over the given trust manager; none without a trust manager.
     */
    static class TrustManagerSslSocketFactoryProvider implements SslSocketFactoryProvider {

        @Override
        public SSLSocketFactory makeSslSocketFactory(X509TrustManager trustManager) {
            if (trustManager == null) {
                // No trust manager means no custom socket factory, matching the null returned by
                // CertificatesTrustManagerFactory for blank certificates.
                return null;
            }
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Null key managers mean no client certificate is offered. Null randomness means
                // the platform's default secure random source is used.
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                return sslContext.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
