// Stands in for Google Play services' ResultCallback under its short name.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
