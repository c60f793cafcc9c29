// Stands in for Facebook's GraphResponse: the request's error, if any.
package com.facebook;

public class GraphResponse {
    private final FacebookException error;

    public GraphResponse(FacebookException error) {
        this.error = error;
    }

    /** Null on success. */
    public FacebookException getError() {
        return error;
    }
}
