// Stands in for Google Play services' OnCompleteListener under its short name.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
