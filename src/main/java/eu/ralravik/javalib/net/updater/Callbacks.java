/*
 * What an Updater reports to the callbacks added to it.
 */
package eu.ralravik.javalib.net.updater;

public interface Callbacks<T> {

    void onRestart();

    void onRefresh();

    void onNetworkError(boolean logout);

    void onLoadFinished(T data);
}
