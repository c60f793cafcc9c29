/*
 * Makes the X.509 trust manager used to check server certificates.
 */
package eu.ralravik.javalib.net;

import javax.net.ssl.X509TrustManager;

public interface TrustManagerFactory {

    X509TrustManager makeTrustManager();
}
