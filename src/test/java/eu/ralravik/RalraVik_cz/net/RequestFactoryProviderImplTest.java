/*
 * Checks the HTTP client made by RequestFactoryProviderImpl against a MockWebServer that serves
 * TLS with the test certificate and key. setUp builds a PKCS12 key store from them, serves
 * HTTP/1.1 over HTTPS, and sets the same certificate as the configured value, so requests depend
 * on that config. The tests cover a parsed GET response, a form-encoded POST, a request made after
 * the certificate config is emptied, and a factory built by hand with an interceptor. They also
 * cover a request timeout and stopping a running request by cancelling or aborting it.
 */
package eu.ralravik.RalraVik_cz.net;

import static org.junit.Assert.*;

import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.client.RequestFactoryImpl;
import eu.ralravik.javalib.net.client.*;

import java.io.ByteArrayInputStream;
import java.security.*;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.*;
import java.util.concurrent.*;

import javax.net.ssl.*;

import okhttp3.Protocol;
import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A TLS server whose self-signed certificate for localhost is the configured SERVER_SSL_CERTIFICATES. */
@RunWith(RobolectricTestRunner.class)
public class RequestFactoryProviderImplTest {
    private static final String CERTIFICATE = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBlTCCATugAwIBAgIUXMDd0PlgEaSaLK1naiW7Y/pKmgUwCgYIKoZIzj0EAwIwFDESMBAGA1UEAwwJbG9jYWxob3N0MCAXDTI2MTIxMjIwNTYzN1oYDzIxMjYxMTE4MjA1NjM3WjAUMRIwEAYDVQQDDAlsb2NhbGhvc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAQJ2U7baSgZ8Ks7kffE2RToH+0vdOUg+1MaZlokiTNH0DNVSs7O1agnn6f3BEHykmT3GoCad3pxaHPIXqcZFbQco2kwZzAdBgNVHQ4EFgQUlq+kuaRGvUt9rPM4G00yOC2OpgAwHwYDVR0jBBgwFoAUlq+kuaRGvUt9rPM4G00yOC2OpgAwDwYDVR0TAQH/BAUwAwEB/zAUBgNVHREEDTALgglsb2NhbGhvc3QwCgYIKoZIzj0EAwIDSAAwRQIhAOKWQoj++qhqnO/qr79mH3agCk1nF7NIDIgsC/i0sbUrAiBl4mL27xl1R9IN9WBbOp8hK6Rb8WA861+ZfWdiepfYqA==\n"
            + "-----END CERTIFICATE-----\n";
    private static final String KEY = "MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQgLzO6rG/Rh7xdG1crpYjjJ5fvjgrz00oYdIZt4RRZeWWhRANCAAQJ2U7baSgZ8Ks7kffE2RToH+0vdOUg+1MaZlokiTNH0DNVSs7O1agnn6f3BEHykmT3GoCad3pxaHPIXqcZFbQc";
    private final MockWebServer server = new MockWebServer();
    private String url;

    @Before
    public void setUp() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        // The key and the certificate must belong together, because the server presents this
        // certificate and signs with this key; both use an empty password.
        keyStore.setKeyEntry("k", KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(KEY))),
                new char[0], new Certificate[]{CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(CERTIFICATE.getBytes()))});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, new char[0]);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), null, null);
        server.useHttps(sslContext.getSocketFactory(), false);
        // Only HTTP/1.1 is offered to clients.
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.start();
        // The URL uses the host name localhost instead of the server's address, so it matches the
        // name the certificate is for.
        url = server.url("/feed").newBuilder().host("localhost").build().toString();
        NetTests.setConfig(Keys.SERVER_SSL_CERTIFICATES, CERTIFICATE);
    }

    @After
    public void tearDown() throws Exception {
        NetTests.reset();
        server.shutdown();
    }

    @Test
    public void getAndPostOverConfiguredTls() throws Exception {
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 203 Fine").setHeader("X-Fsign", "s1")
                .setHeader("Date", "Mon, 01 Jan 2001 00:00:00 GMT").setBody("x\ny"));
        server.enqueue(new MockResponse());
        // The provider's factory reflects the current config, which at this point holds
        // CERTIFICATE.
        RequestFactory factory = RequestFactoryProviderImpl.getInstance().get();

        Request get = factory.makeGetRequest(url);
        get.setHeader("X-A", "1");
        Response response = get.execute();
        // A 203 with a custom reason phrase comes back unchanged. The body is split into lines and
        // counts 3 bytes, the sign is read from X-Fsign, and the time is read from the Date
        // header.
        assertEquals(Arrays.asList(203, "Fine", Arrays.asList("x", "y"), 3L, "s1", 978307200000L), Arrays.asList(response.statusCode(),
                response.statusMessage(), response.getText(), response.getSize(), response.headerSign(), response.headerTimeInMillis()));
        assertEquals("1", server.takeRequest().getHeader("X-A"));

        factory.makePostRequest(url, new HashMap<>(Collections.singletonMap("q", "a b"))).execute();
        RecordedRequest post = server.takeRequest();
        // Form values are percent-encoded, so the space becomes %20.
        assertEquals("POST q=a%20b", post.getMethod() + " " + post.getBody().readUtf8());

        NetTests.setConfig(Keys.SERVER_SSL_CERTIFICATES, "");
        // With the certificate config emptied, a new factory's request to the same server yields
        // null rather than a response or an exception.
        assertNull(RequestFactoryProviderImpl.getInstance().get().makeGetRequest(url).execute());
    }

    @Test
    public void interceptorTimeoutCancelAndAbort() throws Exception {
        // The interceptor adds X-Intercepted to each request before it is sent.
        RequestFactory factory = new RequestFactoryImpl(
                new RequestFactoryProviderImpl.CertificatesTrustManagerFactory(new CertificatesInputStreamProviderImpl(), CERTIFICATE),
                new RequestFactoryProviderImpl.TrustManagerSslSocketFactoryProvider(), 5000, 300,
                chain -> chain.proceed(chain.request().newBuilder().header("X-Intercepted", "1").build()));
        // Three delayed responses are queued: one for the timeout and one for each of the two runs
        // below.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setHeadersDelay(2, TimeUnit.SECONDS));
        }
        Request timedOut = factory.makeGetRequest(url);
        // The delayed headers make this factory's request time out, so execute returns null, and
        // the timeout does not mark the request as aborted.
        assertNull(timedOut.execute());
        assertFalse(timedOut.isAborted());
        assertEquals("1", server.takeRequest().getHeader("X-Intercepted"));

        for (int i = 0; i < 2; i++) {
            Request request = RequestFactoryProviderImpl.getInstance().get().makeGetRequest(url);
            // execute runs on its own thread, so the test thread can stop it once the server has
            // received the request.
            FutureTask<Response> running = new FutureTask<>(request::execute);
            new Thread(running).start();
            server.takeRequest();
            if (i == 0) {
                // cancelRequests, called on a factory fetched anew from the provider, still stops
                // a request made from an earlier fetch, and it does not mark that request as
                // aborted.
                RequestFactoryProviderImpl.getInstance().get().cancelRequests();
            } else {
                request.abort();
            }
            // Either way, execute returns null within a second, well before the 2 s header delay
            // ends.
            assertNull(running.get(1, TimeUnit.SECONDS));
            assertEquals(i == 1, request.isAborted());
        }
    }
}
