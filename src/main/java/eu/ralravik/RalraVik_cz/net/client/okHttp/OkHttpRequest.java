/*
 * Carries out one HTTP request on a shared OkHttpClient and turns the answer into the library's
 * Response. Headers and optional form data are set first, then execute builds and runs the call
 * synchronously. It returns null for a URL OkHttp rejects or for any I/O failure, including a
 * cancelled call. abort may come from another thread at any time. A lock on this object makes sure
 * it cancels the call whether it arrives before or after the call exists. The body is read whole,
 * decoded as UTF-8 and split into lines.
 */
package eu.ralravik.RalraVik_cz.net.client.okHttp;

import eu.ralravik.javalib.net.client.Request;
import eu.ralravik.javalib.net.client.Response;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * One request on the factory's shared client. The body is read whole and split into lines.
 */
public class OkHttpRequest implements Request {

    /**
     * The response header that carries the sign of the feed.
     */
    private static final String SIGN_HEADER = "X-Fsign";

    /**
     * Shared with other requests, so its connection pool and settings are not changed here.
     */
    private final OkHttpClient client;
    private final String url;
    /**
     * set replaces any earlier value of the same header name instead of adding a second one.
     */
    private final Headers.Builder headers = new Headers.Builder();
    private HashMap<String, String> postData;
    /**
     * Written in execute and read in abort, both under the lock on this object.
     */
    private Call call;
    private boolean aborted;

    public OkHttpRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void setHeader(String name, String value) {
        headers.set(name, value);
    }

    @Override
    public void setPostData(HashMap<String, String> data) {
        this.postData = data;
    }

    @Override
    public Response execute() {
        // Kept local until published under the lock below, so abort never sees a half-built call.
        Call call;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).headers(headers.build());
            if (postData != null) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : postData.entrySet()) {
                    // A null value is sent as an empty field instead of causing an error.
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
                // Without post data the builder keeps OkHttp's default method, GET.
                builder.post(form.build());
            }
            // OkHttp's builder throws IllegalArgumentException for a URL that is not http or
            // https.
            call = client.newCall(builder.build());
        } catch (IllegalArgumentException e) {
            // not a valid http(s) URL
            return null;
        }

        // An abort that came before the call existed cancels it here.
        synchronized (this) {
            this.call = call;
            if (aborted) {
                // Whichever runs second, execute or abort, sees the other's write and cancels, so
                // an abort is never lost.
                call.cancel();
            }
        }

        // try-with-resources closes the response and frees the connection. A cancelled call throws
        // IOException and ends in null.
        try (okhttp3.Response response = call.execute()) {
            // Reads the whole body into memory, so very large responses use memory in proportion
            // to their size.
            byte[] body = response.body().bytes();
            // Parsed from the server's Date header. If the header is missing or unparsable, 0 is
            // passed on as the time.
            Date date = response.headers().getDate("Date");
            return new OkHttpResponse(response.code(), response.message(), body,
                    response.header(SIGN_HEADER), date == null ? 0 : date.getTime());
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public synchronized void abort() {
        aborted = true;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public synchronized boolean isAborted() {
        return aborted;
    }

    static class OkHttpResponse implements Response {

        private final int statusCode;
        private final String statusMessage;
        private final List<String> text = new ArrayList<String>();
        private final long size;
        private final String sign;
        private final long timeInMillis;

        OkHttpResponse(int statusCode, String statusMessage, byte[] body, String sign, long timeInMillis) throws IOException {
            this.statusCode = statusCode;
            this.statusMessage = statusMessage;
            // The size in bytes before decoding, not in characters. For example, a two-byte UTF-8
            // letter counts as 2.
            this.size = body.length;
            this.sign = sign;
            this.timeInMillis = timeInMillis;
            BufferedReader reader = new BufferedReader(new StringReader(new String(body, Charset.forName("UTF-8"))));
            // readLine splits on "\n", "\r" or "\r\n" and drops the terminators. For example,
            // "a\r\nb\n" gives ["a", "b"].
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.add(line);
            }
        }

        @Override
        public int statusCode() {
            return statusCode;
        }

        @Override
        public String statusMessage() {
            return statusMessage;
        }

        @Override
        public List<String> getText() {
            return text;
        }

        @Override
        public long getSize() {
            return size;
        }

        @Override
        public String headerSign() {
            return sign;
        }

        @Override
        public long headerTimeInMillis() {
            return timeInMillis;
        }
    }
}
