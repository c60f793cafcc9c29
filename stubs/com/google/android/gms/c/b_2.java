// Stands in for Google Play services' Task under its short name: an outcome, success or failure,
// handed to each listener on the main thread.
package com.google.android.gms.c;

import android.os.Handler;
import android.os.Looper;

public class b_2<T> {
    private final boolean successful;

    public b_2(boolean successful) {
        this.successful = successful;
    }

    /** isSuccessful */
    public boolean a() {
        return successful;
    }

    /** addOnCompleteListener */
    public b_2<T> a(final a_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(b_2.this);
            }
        });
        return this;
    }
}
