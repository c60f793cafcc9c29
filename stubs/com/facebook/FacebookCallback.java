// Stands in for Facebook's FacebookCallback under its short name.
package com.facebook;

public interface f<R> {
    void onSuccess(R result);

    void onCancel();

    void onError(h error);
}
