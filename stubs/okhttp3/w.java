// Stands in for okhttp's OkHttpClient under its short name: the real okhttp3.OkHttpClient (served
// package) built from the short-named builder w.a_2.
package okhttp3;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class w extends OkHttpClient {

    w(OkHttpClient.Builder builder) {
        super(builder);
    }

    /** The client's dispatcher, under its short name. */
    public Calls u() {
        return new Calls(dispatcher());
    }

    /** Short-named view of the real Dispatcher. */
    public static final class Calls {
        private final Dispatcher dispatcher;

        Calls(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        /** Cancels every queued and running call. */
        public void b() {
            dispatcher.cancelAll();
        }
    }

    /** OkHttpClient.Builder under its short name. */
    public static final class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public a_2 a(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            return this;
        }

        public a_2 a(c interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /** Connect timeout. */
        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** Read timeout. */
        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public w a() {
            return new w(builder);
        }
    }
}
