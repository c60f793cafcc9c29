// Stands in for Facebook's FacebookException under its short name.
package com.facebook;

public class h extends RuntimeException {
    public h(String message) {
        super(message);
    }
}
