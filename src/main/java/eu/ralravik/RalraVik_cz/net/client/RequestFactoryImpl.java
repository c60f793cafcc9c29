/*
 * Builds HTTP requests that all run on one OkHttpClient, which the constructor configures once
 * with the injected trust manager, an optional TLS socket factory, an optional interceptor and the
 * connect and read timeouts. makeGetRequest and makePostRequest wrap that shared client in an
 * OkHttpRequest, and the POST variant also sets the form data. Because cancelRequests works on the
 * shared client's dispatcher, it reaches requests made by both methods.
 */
package eu.ralravik.RalraVik_cz.net.client;

import eu.ralravik.RalraVik_cz.net.client.okHttp.OkHttpRequest;
import eu.ralravik.javalib.net.SslSocketFactoryProvider;
import eu.ralravik.javalib.net.TrustManagerFactory;
import eu.ralravik.javalib.net.client.Request;
import eu.ralravik.javalib.net.client.RequestFactory;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class RequestFactoryImpl implements RequestFactory {

    private final TrustManagerFactory trustManagerFactory;
    private final SslSocketFactoryProvider sslSocketFactoryProvider;
    private final OkHttpClient client;

    private final long connectTimeoutMillis;
    private final long readTimeoutMillis;

    public RequestFactoryImpl(TrustManagerFactory trustManagerFactory, SslSocketFactoryProvider sslSocketFactoryProvider,
                              long connectTimeoutMillis, long readTimeoutMillis) {
        // Passes a null interceptor, which makeClient treats as no interceptor to add.
        this(trustManagerFactory, sslSocketFactoryProvider, connectTimeoutMillis, readTimeoutMillis, null);
    }

    public RequestFactoryImpl(TrustManagerFactory trustManagerFactory, SslSocketFactoryProvider sslSocketFactoryProvider,
                              long connectTimeoutMillis, long readTimeoutMillis, Interceptor interceptor) {

        this.trustManagerFactory = trustManagerFactory;
        this.sslSocketFactoryProvider = sslSocketFactoryProvider;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        // Must stay last, because makeClient reads the factory and timeout fields assigned above.
        // Moving it earlier would make it call methods on the still-null trust manager factory.
        this.client = makeClient(interceptor);
    }

    @Override
    public Request makeGetRequest(String url) {

        return new OkHttpRequest(client, url);
    }

    @Override
    public Request makePostRequest(String url, HashMap<String, String> data) {

        Request request = new OkHttpRequest(client, url);
        request.setPostData(data);

        return request;
    }

    @Override
    public void cancelRequests() {

        // Cancels both queued and in-flight calls on the shared client, so every request this
        // factory has built is affected.
        client.dispatcher().cancelAll();
    }

    private OkHttpClient makeClient(Interceptor interceptor) {

        // The same trust manager goes to the socket factory provider and to OkHttp, so both check
        // certificates against the same trust manager.
        X509TrustManager trustManager = trustManagerFactory.makeTrustManager();
        SSLSocketFactory sslSocketFactory = sslSocketFactoryProvider.makeSslSocketFactory(trustManager);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A null socket factory leaves OkHttp's default TLS setup in place.
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        // OkHttp reads 0 as no timeout. With connectTimeoutMillis of 15000, a connection that has
        // not opened within 15 seconds fails.
        builder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
        builder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);

        return builder.build();
    }

    /**
     * Returns the same client instance that every request uses.
     */
    public OkHttpClient getClient() {
        return client;
    }
}
