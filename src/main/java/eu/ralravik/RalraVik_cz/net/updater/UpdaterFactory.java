/*
 * Makes one-shot request loaders that send a Request through DownloadService and read the answer
 * from a local broadcast. Each loader gets its own numbered receiver filter, registers under it on
 * start, and hands that filter to the service, so only its own answer comes back to it. When the
 * answer arrives, the loader unregisters, joins the result lines into one string and passes a
 * Response to every callback. When the network is down, start posts onNetworkError to the main
 * thread instead of calling the service. stop both unregisters and drops the callbacks, while
 * moveToStopped only unregisters.
 */
package eu.ralravik.RalraVik_cz.net.updater;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.net.DownloadService;
import eu.ralravik.javalib.net.Request;
import eu.ralravik.javalib.net.Response;
import eu.ralravik.javalib.net.updater.Callbacks;
import eu.ralravik.javalib.net.updater.Updater;

import java.util.ArrayList;
import java.util.List;

public class UpdaterFactory {

    /**
     * Grows by one for each loader made, giving filters "REQUEST_LOADER_1", "REQUEST_LOADER_2" and
     * so on for the life of the process.
     */
    private static int loaderCounter = 0;

    /**
     * An updater that sends the request once through the download service per start.
     */
    public static Updater<Response> makeRequestLoader(Request request) {
        return new RequestLoader(request, "REQUEST_LOADER_" + (++loaderCounter));
    }

    /**
     * Listens on its own receiver filter, so only the answer to its request reaches it.
     */
    static class RequestLoader implements Updater<Response> {

        private final Request request;
        private final String receiverFilter;
        private final List<Callbacks<Response>> callbacks = new ArrayList<Callbacks<Response>>();
        /**
         * Tracks registration with LocalBroadcastManager, so registering and unregistering each
         * happen at most once in a row.
         */
        private boolean registered;

        private final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The result is read from memory even when stopped, so the stored copy is freed.
                List<String> lines = DownloadService.getResultFromMemory(intent);
                // An intent with no result code is read as RESULT_CANCELED, which Net treats as a
                // failure.
                int resultCode = intent.getIntExtra(DownloadService.RESULT_CODE, Activity.RESULT_CANCELED);
                // Unregistering before the callbacks run means a start yields at most one answer,
                // and a callback may start the loader again.
                unregister();
                Response response = new Response(resultCode, join(lines));
                // Iterates over a copy, because a callback such as Net's calls stop, which clears
                // the list during the loop.
                for (Callbacks<Response> c : new ArrayList<Callbacks<Response>>(callbacks)) {
                    c.onLoadFinished(response);
                }
            }
        };

        RequestLoader(Request request, String receiverFilter) {
            this.request = request;
            this.receiverFilter = receiverFilter;
        }

        @Override
        public void addCallbacks(Callbacks<Response> callbacks) {
            this.callbacks.add(callbacks);
        }

        @Override
        public void start() {
            // No receiver is registered and the service is not started, so the only answer is
            // onNetworkError with logout set to false.
            if (DownloadService.isNetworkDown()) {
                // answered after start returns, as the download service's answer is
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (Callbacks<Response> c : new ArrayList<Callbacks<Response>>(callbacks)) {
                            c.onNetworkError(false);
                        }
                    }
                });
                return;
            }
            // A second start while still registered reuses the same receiver and just sends the
            // request again.
            if (!registered) {
                LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(receiver, new IntentFilter(receiverFilter));
                registered = true;
            }
            Intent intent = new Intent(App.getContext(), DownloadService.class);
            intent.putExtra(DownloadService.URL, request.getUrl());
            // The service answers on this filter, which is what ties the broadcast back to this
            // loader.
            intent.putExtra(DownloadService.RECEIVER_FILTER, receiverFilter);
            intent.putExtra(DownloadService.SKIP_SIGN_CHECK, request.isSkipSignCheck());
            intent.putExtra(DownloadService.PRIORITY_LEVEL, request.getPriorityLevel());
            App.getContext().startService(intent);
        }

        @Override
        public void stop() {
            unregister();
            // After stop the loader has no callbacks, so a later start would deliver its answer to
            // nobody.
            callbacks.clear();
        }

        @Override
        public void moveToStopped() {
            // Keeps the callbacks, so a later start still delivers to them. An answer that arrives
            // while stopped is not received.
            unregister();
        }

        private void unregister() {
            if (registered) {
                LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(receiver);
                registered = false;
            }
        }

        /**
         * Joins lines with "\n" and adds no trailing newline. ["a", "b"] gives "a\nb", and null or
         * an empty list gives "".
         */
        private static String join(List<String> lines) {
            StringBuilder feed = new StringBuilder();
            if (lines != null) {
                for (String line : lines) {
                    if (feed.length() > 0) {
                        feed.append('\n');
                    }
                    feed.append(line);
                }
            }
            return feed.toString();
        }
    }
}
