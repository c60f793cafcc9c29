// Stands in for Google Play services' OnCompleteListener under its short name.
package com.google.android.gms.c;

public interface a_2<T> {
    void onComplete(b_2<T> task);
}
