package eu.ralravik.javalib.net.client;

import java.util.List;

public interface Response {

    /**
     * The HTTP status code; check it before reading the text.
     */
    int statusCode();

    String statusMessage();

    /**
     * The body split into lines, or null when the body could not be read.
     */
    List<String> getText();

    /**
     * The body size in bytes.
     */
    long getSize();

    /**
     * The value of the sign header, or null when the server sent none.
     */
    String headerSign();

    /**
     * The server's Date header in milliseconds, or 0 when the server sent none.
     */
    long headerTimeInMillis();
}
