package eu.ralravik.javalib.net;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface SslSocketFactoryProvider {

    /**
     * Returns null when the client should keep its default TLS setup.
     */
    SSLSocketFactory makeSslSocketFactory(X509TrustManager trustManager);
}
