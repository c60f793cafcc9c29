package eu.ralravik.javalib.net.client;

import java.util.HashMap;

public interface Request {

    /**
     * Set headers before execute.
     */
    void setHeader(String name, String value);

    /**
     * The parameters are sent form-encoded as the request body.
     */
    void setPostData(HashMap<String, String> data);

    /**
     * Blocks until the response arrives. Returns null when the request failed or was aborted.
     */
    Response execute();

    /**
     * May be called from another thread while execute blocks.
     */
    void abort();

    /**
     * True after abort, so a null from execute can be told apart from a failed request.
     */
    boolean isAborted();
}
