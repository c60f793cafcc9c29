// Stands in for Facebook's GraphResponse under its short name: the request's error, if any.
package com.facebook;

public class p {
    private final h error;

    public p(h error) {
        this.error = error;
    }

    /** getError: null on success. */
    public h a() {
        return error;
    }
}
