// Stands in for Twitter Kit's Result under its short name: the data (a) of a successful call.
package com.twitter.sdk.android.core;

public class k<T> {
    public final T a;

    public k(T data) {
        this.a = data;
    }
}
