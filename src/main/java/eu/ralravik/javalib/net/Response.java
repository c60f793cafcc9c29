package eu.ralravik.javalib.net;

/**
 * The answer to a Request: the download service's result code (-1 for success) and the feed.
 */
public class Response {

    /**
     * -1 means success; any other code comes from the download service.
     */
    public final int resultCode;
    private final String feed;

    public Response(int resultCode, String feed) {
        this.resultCode = resultCode;
        this.feed = feed;
    }

    /**
     * The body's lines joined with newlines; empty when nothing came.
     */
    public String getFeed() {
        return feed;
    }
}
