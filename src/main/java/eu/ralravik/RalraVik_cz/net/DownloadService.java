/*
 * Runs HTTP downloads for intents sent to an IntentService and answers each caller with a local
 * broadcast. onHandleIntent routes the control intents for retry, stashing, graceful restart, app
 * closing and network recovery. Any other intent registers its caller in requestsClients by URL
 * and starts a MakeRequest task only when that registration returns true. The task builds and
 * executes the request off the main thread in handleRequestIntent. handleResponseIntent then
 * either schedules a delayed retry copy of the intent, or stores each client's result lines in the
 * static downloads map and broadcasts the key. All bookkeeping lives in static fields shared
 * across service instances, and downloadsInProgress goes up for each started attempt and down for
 * each finished or rescheduled one.
 */
package eu.ralravik.RalraVik_cz.net;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.logger.Kocka;
import eu.ralravik.RalraVik_cz.utils.MergingList;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeHolder;
import eu.ralravik.RalraVik_cz.view.DebugView;
import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;
import eu.ralravik.javalib.net.ProtocolUrlProviderProvider;
import eu.ralravik.javalib.net.RequestFactoryProvider;
import eu.ralravik.javalib.net.UrlOverride;
import eu.ralravik.javalib.net.client.Request;
import eu.ralravik.javalib.net.client.RequestFactory;
import eu.ralravik.javalib.net.client.Response;
import eu.ralravik.javalib.utils.StringUtils;
import eu.ralravik.javalib.utils.debug.mode.DebugOverrideRunner;
import eu.ralravik.javalib.utils.time.ServerTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.RejectedExecutionException;

/**
 * As an IntentService, onHandleIntent runs on one worker thread, but it only dispatches; the
 * downloads run on AsyncTask.THREAD_POOL_EXECUTOR and are delivered on the main thread.
 */
public class DownloadService extends IntentService {
    /**
     * Source of RESULT_ID keys for stored results; it is advanced only by getDownloadCounter.
     */
    private static int downloadCounter = 0;
    /**
     * Set when a graceful restart is asked for while downloads are running; handleResponseIntent
     * then restarts the service once the count reaches zero.
     */
    private static boolean restartGracefully = false;
    /**
     * Raised in runRequest and lowered in handleResponseIntent for each finished or rescheduled
     * attempt; abortActiveRequests forces it back to 0.
     */
    private static int downloadsInProgress = 0;
    private static final UrlOverride urlOverride = UrlOverrideFactory.getInstance();
    /**
     * Finished result lines keyed by RESULT_ID, filled by storeDownloadToMemory and emptied one
     * entry at a time by getResultFromMemory.
     */
    protected static HashMap<String, ArrayList<String>> downloads = new HashMap<String, ArrayList<String>>();
    /**
     * Main-looper handlers holding scheduled retries, keyed by the URL extra, so an app-closing
     * intent can drop them.
     */
    protected static HashMap<String, Handler> delayedRequests = new HashMap<String, Handler>();
    /**
     * Client intents with PRIORITY_LEVEL_REPEAT_ON_FAIL whose download was cancelled;
     * runStashedIntents replays them.
     */
    protected static CopyOnWriteArrayList<Intent> stashedIntents = new CopyOnWriteArrayList<Intent>();
    /**
     * Requests currently executing, so abortActiveRequests can abort them while they block in
     * execute.
     */
    protected static CopyOnWriteArrayList<Request> activeRequests = new CopyOnWriteArrayList<Request>();
    /**
     * Waiting client intents grouped by URL; every client under a URL gets its own broadcast when
     * that URL's download finishes or is aborted.
     */
    protected static MergingList<String, Intent> requestsClients = new MergingList<String, Intent>();
    /**
     * Attempts with counts 0, 1 and 2 may fail before the download switches to the alternative URL
     * or gives up.
     */
    private static final int MAX_REPEAT_COUNT = 2;
    /**
     * Delay in milliseconds before a failed download is sent again.
     */
    private static final int REPEATED_REQUEST_DELAY = 1000;
    /**
     * MakeRequest tasks that have started and not yet delivered, kept so they can be cancelled.
     */
    private static Set<AsyncTask> downloadAsyncTasks = new CopyOnWriteArraySet<AsyncTask>();

    public static final String RECEIVER_FILTER = "RECEIVER_FILTER";
    public static final String USE_POST = "USE_POST";
    public static final String URL = "URL";
    public static final String ALTER_URL = "ALTER_URL";
    public static final String USE_ALTER_URL = "USE_ALTER_URL";
    public static final String HEADERS = "HEADERS";
    public static final String SKIP_SIGN_CHECK = "SKIP_SIGN_CHECK";
    public static final String SIGN_HEADER = "SIGN_HEADER";
    public static final String RESULT_CODE = "RESULT_CODE";
    public static final String RESULT_ID = "RESULT_ID";
    public static final String REQUEST_IDENT = "REQUEST_IDENT";
    public static final String REQUEST_TAB_LAUNCER = "tablauncher";
    public static final String PRIORITY_LEVEL = "PRIORITY_LEVEL";
    public static final String PRIORITY_LEVEL_NORMAL = "PRIORITY_LEVEL_NORMAL";
    /**
     * A client with this level is stashed when it gets a cancelled result, and is replayed on
     * TRY_TO_RECOVER_FROM_NETWORK_ERROR.
     */
    public static final String PRIORITY_LEVEL_REPEAT_ON_FAIL = "PRIORITY_LEVEL_REPEAT_ON_FAIL";
    public static final String APP_CLOSING = "FLAG_APP_CLOSING";
    public static final String APP_IN_FOREGROUND = "FLAG_IS_IN_FOREGROUND";
    public static final String POST_DATA = "POST_DATA";
	public static final String INTENT_CUSTOM_DATA_BUNDLE_KEY = "INTENT_CUSTOM_DATA_BUNDLE_KEY";

    private static final String RESULT = "RESULT";
    public static final String GRACEFULL_RESTART = "FLAG_GRACEFULL_RESTART";
    /**
     * Marks retry copies made by getNewIntentCreator; onHandleIntent starts these directly without
     * registering a client again.
     */
    private static final String IS_REPEATED_REQUEST = "FLAG_IS_REPEATED_REQUEST";
    private static final String REQUEST_REPEAT_COUNT = "REQUEST_REPEAT_COUNT";
    public static final String TRY_TO_RECOVER_FROM_NETWORK_ERROR = "FLAG_TRY_TO_RECOVER_FROM_NETWORK_ERROR";
    /**
     * An intent with this extra is not downloaded; it is only stashed, and only if it has
     * PRIORITY_LEVEL_REPEAT_ON_FAIL.
     */
    public static final String ADD_TO_STASHED_INTENTS = "ADD_TO_STASHED_INTENTS";

    private static final String DOWNLOAD_SERVICE_CLEANED_RECEIVER_FILTER = "DOWNLOAD_SERVICE_CLEANED_RECEIVER_FILTER";
    /**
     * Receivers register with this filter to learn when an app-closing intent has finished
     * aborting everything.
     */
    public static final IntentFilter serviceCleanedReceiverFilter = new IntentFilter(DOWNLOAD_SERVICE_CLEANED_RECEIVER_FILTER);

    private static RequestFactoryProvider requestFactoryProvider = RequestFactoryProviderImpl.getInstance();

    private static DebugOverrideRunner debugOverrideRunner = new DebugOverrideRunner(DebugModeHolder.getInstance());

    private static ProtocolUrlProviderProvider protocolUrlProviderProvider = ProtocolUrlProviderProviderImpl.getInstance();

    /**
     * Runs one download: handleRequestIntent on a pool thread, then delivery of its result on the
     * main thread.
     */
    private class MakeRequest extends AsyncTask<Void, Void, RequestResponseResult> {

        private final Intent intent;

        MakeRequest(Intent intent) {
            this.intent = intent;
        }

        @Override
        protected RequestResponseResult doInBackground(Void... params) {
            return handleRequestIntent(intent);
        }

        @Override
        protected void onPostExecute(DownloadService.RequestResponseResult result) {
            // Removed before delivery, so a later abortActiveRequests no longer cancels a task
            // that has already finished.
            downloadAsyncTasks.remove(this);
            handleResponseIntent(result);
        }

    }

    /**
     * Outcome of one attempt: either broadcasts for every client (runDelayedIntent false), or a
     * creator for the retry intent (runDelayedIntent true, with a null list).
     */
    static class RequestResponseResult {
        final List<Intent> resultIntentList;
        final DelayedIntentCreator delayedIntentCreator;
        final boolean runDelayedIntent;

        RequestResponseResult(List<Intent> resultIntentList, DelayedIntentCreator delayedIntentCreator, boolean runDelayedIntent) {
            this.resultIntentList = resultIntentList;
            this.delayedIntentCreator = delayedIntentCreator;
            this.runDelayedIntent = runDelayedIntent;
        }

        /**
         * Lets handleResponseIntent build the retry copy only at the moment it schedules it.
         */
        interface DelayedIntentCreator {
            Intent create();
        }
    }

    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Replaces the factory used for every request; the replacement's getWithCache returns null,
     * and only get is called in this class.
     */
    public static void setRequestFactory(final RequestFactory requestFactory) {
        requestFactoryProvider = new RequestFactoryProvider() {
            @Override
            public RequestFactory get() {
                return requestFactory;
            }

            @Override
            public RequestFactory getWithCache() {
                return null;
            }
        };
    }

    /**
     * Asks the service to abort all work; completion is signalled by a broadcast that matches
     * serviceCleanedReceiverFilter.
     */
    public static void clean() {
        Intent intent = new Intent(App.getContext(), DownloadService.class);
        intent.putExtra(DownloadService.APP_CLOSING, true);
        intent.putExtra(DownloadService.RECEIVER_FILTER, serviceCleanedReceiverFilter);
        App.getInstance().startService(intent);
    }

    /**
     * True when there is no active network, or when the active one is not connected.
     */
    public static boolean isNetworkDown() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork == null || !activeNetwork.isConnected());
    }

    /**
     * Replays the stashed client intents as new downloads.
     */
    protected void runStashedIntents() {
        // The stash is copied and cleared first, so intents that fail again are re-added to a
        // fresh stash by onIntentHandled rather than mixed with the ones being replayed.
        CopyOnWriteArrayList<Intent> intents = (CopyOnWriteArrayList<Intent>) stashedIntents.clone();
        stashedIntents.clear();

        for (Intent i : intents) {
            onHandleIntent(i);
        }
    }

    /**
     * Keeps the stash in step with a client's result: a success removes the intent if it is
     * stashed, and a cancel adds it once if its PRIORITY_LEVEL is REPEAT_ON_FAIL. Other result
     * codes change nothing.
     */
    protected static void onIntentHandled(Intent delayedIntent, int resultCode) {
        boolean intentWasStashed = resultCode == Activity.RESULT_OK && stashedIntents.contains(delayedIntent);
        if (intentWasStashed) {
            stashedIntents.remove(delayedIntent);
        } else {
            if (resultCode == Activity.RESULT_CANCELED && !stashedIntents.contains(delayedIntent)
                    && PRIORITY_LEVEL_REPEAT_ON_FAIL.equals(delayedIntent.getStringExtra(PRIORITY_LEVEL))) {
                stashedIntents.add(delayedIntent);
            }
        }
    }

    /**
     * Extras are checked in this order, so an intent with several control extras is handled by the
     * first match only; an intent with none of them is a download request.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String url = intent.getStringExtra(URL);

            // Retry copies skip requestsClients because their clients were never popped and are
            // still waiting there.
            if (intent.hasExtra(IS_REPEATED_REQUEST)) {
                runRequest(intent);
            } else if (intent.hasExtra(ADD_TO_STASHED_INTENTS)) {
                intent.removeExtra(ADD_TO_STASHED_INTENTS);
                onIntentHandled(intent, Activity.RESULT_CANCELED);
            } else if (intent.hasExtra(GRACEFULL_RESTART)) {
                // With nothing running, the service stops now; otherwise handleResponseIntent
                // calls stop(true) when the count falls to zero, which sends this intent again and
                // lands in this branch.
                if (downloadsInProgress == 0) {
                    restartGracefully = false;
                    this.stopSelf();
                } else {
                    restartGracefully = true;
                }
            } else if (intent.hasExtra(APP_CLOSING)) {
                // Active requests are aborted before delayed ones because abortActiveRequests
                // answers every client still in requestsClients, including those waiting on a
                // scheduled retry.
                abortActiveRequests();
                abortDelayedRequests();
                // Cleared after the abort, since the abort stashes REPEAT_ON_FAIL clients as
                // cancelled and they would otherwise be replayed on the next recovery.
                stashedIntents.clear();
                broadcastDownloadServiceCleaned(intent);
            } else if (intent.hasExtra(TRY_TO_RECOVER_FROM_NETWORK_ERROR)) {
                runStashedIntents();
            } else if (requestsClients.add(url, intent)) {
                runRequest(intent);
            }
        }
    }

    private void broadcastDownloadServiceCleaned(Intent intent) {
        Intent callCompleteIntent = new Intent(DOWNLOAD_SERVICE_CLEANED_RECEIVER_FILTER);
        LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(callCompleteIntent);
    }

    private void runRequest(Intent intent) {
        // Locked on the class, which is the same monitor as the static synchronized
        // handleResponseIntent that lowers the count.
        synchronized (DownloadService.class) { downloadsInProgress++; }
        DebugView.getInstance().setActiveRequestCount(downloadsInProgress);

        Kocka.log(Level.DEBUG, new LogCallback() {
            @Override
            public void onEnabled(LogManager logManager) {
                logManager.log(" requests count: " + requestsClients.itemsSize());
            }
        });

        try {
            MakeRequest request = new MakeRequest(intent);
            // Added before executing, so if the executor rejects the task, abortActiveRequests
            // still finds it and clears it.
            downloadAsyncTasks.add(request);
            request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException e) {
            Kocka.logToCrashlytics(Level.ERROR, new LogCallback() {
                @Override
                public void onEnabled(LogManager logManager) {
                    logManager.log("Max amount of active requests reached. Aborting all of them.");
                }
            });
            abortActiveRequests();
        } catch (Exception e) {
            Kocka.logToCrashlytics(Level.ERROR, new LogCallback() {
                @Override
                public void onEnabled(LogManager logManager) {
                    logManager.log("Unknown error. Aborting all active requests.");
                }
            });
            abortActiveRequests();
        }
    }

    /**
     * Removes every pending retry runnable; the clients of those retries are not answered here.
     */
    private void abortDelayedRequests() {
        for (Handler handler : delayedRequests.values()) {
            handler.removeCallbacksAndMessages(null);
        }
        delayedRequests.clear();
    }

    /**
     * Cancels tasks and requests, then sends a RESULT_CANCELED broadcast with empty lines to each
     * waiting client, URL by URL, and resets the count. Cancelled AsyncTasks do not run
     * onPostExecute, so these broadcasts are the only answer those clients get.
     */
    protected static void abortActiveRequests() {
        for (AsyncTask task : downloadAsyncTasks) {
            task.cancel(true);
        }
        downloadAsyncTasks.clear();
        requestFactoryProvider.get().cancelRequests();

        for (Request request : activeRequests) {
            request.abort();
        }
        activeRequests.clear();

        for (String url : requestsClients.getKeySet()) {
            handleResponseIntent(getRequestResponseResult(url, Activity.RESULT_CANCELED, Collections.<String>emptyList(), null, null));
        }
        requestsClients.removeAll();
        downloadsInProgress = 0;
        DebugView.getInstance().setActiveRequestCount(downloadsInProgress);
    }

    protected static void registerRequest(Request request) {
        activeRequests.add(request);
    }

    protected static void unregisterRequest(Request request) {
        activeRequests.remove(request);
    }

    /**
     * Runs on a pool thread and blocks in execute. It returns a retry creator for a failure that
     * may be retried, an empty list for an aborted request, and otherwise broadcasts for every
     * client of the URL extra.
     */
    protected static RequestResponseResult handleRequestIntent(final Intent intent) {
        // The URL extra stays the client key even when the alternative URL is fetched, so popAll
        // finds the clients registered under it.
        final String url = intent.getStringExtra(URL);
        final boolean useAlterUrl = intent.getBooleanExtra(USE_ALTER_URL, false);
        String sourceUrl = useAlterUrl ? intent.getStringExtra(ALTER_URL) : url;
        // The chosen URL passes through urlOverride, then the debug override, and then gets its
        // protocol, in that order.
        final String finalUrlPath = protocolUrlProviderProvider.get().getUrlWithProtocol(debugOverrideRunner.overrideUrl(urlOverride.override(sourceUrl)), useAlterUrl);
        ArrayList<String> headers = intent.getStringArrayListExtra(HEADERS);
        // This extra is absent on a first attempt, so the count is 0 there.
        final int restartRequestCount = intent.getIntExtra(REQUEST_REPEAT_COUNT, 0);
        final String sign = App.getContext().getString(R.string.config_feedSign);
        final String finalGeoIp = Config.get(Keys.GEO_IP);
        final boolean skipSignCheck = intent.getBooleanExtra(SKIP_SIGN_CHECK, false);
        Kocka.logToCrashlytics(Level.INFO, new LogCallback() {
            @Override
            public void onEnabled(LogManager logManager) {
                if (restartRequestCount == 0) {
                    logManager.log("Called with URL: " + finalUrlPath + ", sign: ***, geoIP: " + finalGeoIp);
                } else {
                    logManager.log("Called with URL: " + finalUrlPath + " sign: ***, geoIp: " + finalGeoIp + ", restarted: " + (restartRequestCount) + "x");
                }
            }
        });

        List<String> result = Collections.emptyList();

        Request request;
        // POST_DATA is read as a serializable HashMap of fields; a GET request is made when
        // USE_POST is absent.
        if (intent.getBooleanExtra(USE_POST, false)) {
            @SuppressWarnings("unchecked")
            final HashMap<String, String> data = (HashMap<String, String>) intent.getSerializableExtra(POST_DATA);
            request = requestFactoryProvider.get().makePostRequest(finalUrlPath, data);
        } else {
            request = requestFactoryProvider.get().makeGetRequest(finalUrlPath);
        }

        // set feed sign header
        request.setHeader("X-Fsign", sign);
        request.setHeader("X-Platform", "android");

        if (finalGeoIp != null && !finalGeoIp.isEmpty()) {
            request.setHeader("X-GeoIP", finalGeoIp);
        }

        request.setHeader("X-Package", App.getInstance().getPackageName());
        request.setHeader("X-Version", App.getInstance().getPackageVersion().getName());

        // Registered before execute, so abortActiveRequests can abort the request while it blocks.
        registerRequest(request);
        if (headers != null && !headers.isEmpty()) {
            for (String header : headers) {
                // Only headers of the form name:value are applied. The split is at the first ':'
                // only, so the value may itself contain ':'.
                String[] nameAndValue = header.split(":", 2);
                if (nameAndValue.length == 2) {
                    request.setHeader(nameAndValue[0], nameAndValue[1]);
                }
            }
        }

        final Response response = request.execute();

        // Read before unregistering: only a null response from a request marked as aborted counts
        // as an abort; any other null response is an ordinary failure and may be retried.
        final boolean abort = response == null && request.isAborted();
        unregisterRequest(request);

        // Stays RESULT_CANCELED unless the response has text, a 2xx status, and a sign check that
        // passes or is skipped.
        int resultCode = Activity.RESULT_CANCELED;
        String headerSign = null;

        if (response != null) {
            result = response.getText();
            if (result != null) {
                headerSign = response.headerSign();
                // The server time is taken from any response that has text, even one that is
                // rejected below.
                handleDateFromResponse(response);
                final int status = response.statusCode();
                // Fails on a status outside 2xx, or on a failed sign check unless SKIP_SIGN_CHECK
                // is set.
                if (!isValidStatus(status) || !(skipSignCheck || isValidSignInResponseContent(headerSign, result))) {
                    final List<String> finalResult = result;
                    final String finalHeaderSign = headerSign != null ? headerSign : "";
                    Kocka.logToCrashlytics(Level.ERROR, new LogCallback() {
                        @Override
                        public void onEnabled(LogManager logManager) {
                            logManager.log("ERR invalid fsSign on url: " + finalUrlPath);
                            logManager.log("ERR invalid status:" + status + " message:" + response.statusMessage() + " Size: " + response.getSize());
                            logManager.log("ERR HEADER SIGN: " + finalHeaderSign);
                            logManager.log("ERR Content: " + StringUtils.formatResponseBodyForLog(finalResult));
                        }
                    });
                } else {
                    Kocka.logToCrashlytics(Level.INFO, new LogCallback() {
                        @Override
                        public void onEnabled(LogManager logManager) {
                            logManager.log(
                                    "OK Url: " + finalUrlPath
                                            + " status: " + response.statusCode()
                                            + " Size: " + response.getSize()
                            );
                        }
                    });
                    resultCode = Activity.RESULT_OK;
                }
            } else {
                Kocka.logToCrashlytics(Level.ERROR, new LogCallback() {
                    @Override
                    public void onEnabled(LogManager logManager) {
                        logManager.log("ERR result is null on Url: " + finalUrlPath);
                    }
                });
            }
        } else {
            Kocka.logToCrashlytics(Level.ERROR, new LogCallback() {
                @Override
                public void onEnabled(LogManager logManager) {
                    logManager.log("ERR Url: " + finalUrlPath);
                }
            });
        }

        // failed but not aborted: repeat later, or retry with the alternative url
        if (!abort && resultCode == Activity.RESULT_CANCELED &&
                (restartRequestCount < MAX_REPEAT_COUNT || intent.hasExtra(ALTER_URL) && !intent.getBooleanExtra(USE_ALTER_URL, false))) {
            // Example without ALTER_URL: counts 0 and 1 are retried, while count 2 falls through
            // and its clients receive RESULT_CANCELED.
            return new RequestResponseResult(null, getNewIntentCreator(intent), true);
        }

        // An aborted download leaves its clients to abortActiveRequests, which answers them.
        if (abort) {
            return new RequestResponseResult(Collections.<Intent>emptyList(), null, false);
        }

        return getRequestResponseResult(url, resultCode, result, headerSign, intent);
    }

    /**
     * Pops every client of url and builds one broadcast per client, addressed to that client's own
     * RECEIVER_FILTER action. Each client intent also goes through onIntentHandled, so the stash
     * follows the result code.
     */
    private static RequestResponseResult getRequestResponseResult(String url, int resultCode, List<String> result, String signHeader, Intent intent) {
        List<String> lines;
        // A null result, as from an abort or a response without text, is sent as an empty list.
        if (result == null) {
            lines = Collections.emptyList();
        } else {
            lines = result;
        }

        final List<Intent> resultIntentList = new ArrayList<Intent>();
        List<Intent> clients = new ArrayList<Intent>();
        requestsClients.popAll(url, clients);

        for (Intent i : clients) {
            Intent intentToSend = new Intent(i.getStringExtra(RECEIVER_FILTER));
            intentToSend.putExtra(URL, url);
            // intent is null when this is called from abortActiveRequests, so the alternative URL
            // extras are left out in that case.
            if (intent != null) {
                intentToSend.putExtra(ALTER_URL, intent.getStringExtra(ALTER_URL));
                intentToSend.putExtra(USE_ALTER_URL, intent.getBooleanExtra(USE_ALTER_URL, false));
            }
            // Each broadcast gets its own copy of the lines, since storeDownloadToMemory later
            // moves every list into downloads under a separate key.
            intentToSend.putStringArrayListExtra(RESULT, new ArrayList<String>(lines));
            intentToSend.putExtra(SIGN_HEADER, signHeader);
            intentToSend.putExtra(PRIORITY_LEVEL, i.getStringExtra(PRIORITY_LEVEL));
            intentToSend.putExtra(INTENT_CUSTOM_DATA_BUNDLE_KEY, i.getBundleExtra(INTENT_CUSTOM_DATA_BUNDLE_KEY));
            intentToSend.putExtra(RESULT_CODE, resultCode);
            intentToSend.putExtra(REQUEST_IDENT, i.getStringExtra(REQUEST_IDENT));
            intentToSend.putExtra(APP_IN_FOREGROUND, App.getInstance().isAppInForeground());
            resultIntentList.add(intentToSend);

            onIntentHandled(i, resultCode);
        }
        return new RequestResponseResult(resultIntentList, null, false);
    }

    /**
     * A date of 0 is taken to mean there is no date, and ServerTime is left untouched.
     */
    private static void handleDateFromResponse(Response response) {
        final long date = response.headerTimeInMillis();
        if (date != 0) {
            ServerTime.getInstance().setTimeInMillis(date);
        }
    }

    /**
     * Returns true for a null or empty body. Otherwise it joins the last two lines, or takes the
     * single line, trims the text and requires it to end with the fixed trailer carrying sign or
     * the same trailer without sign, so a trailer split over the last two lines still matches.
     * Example: lines a, b, c test bc.
     */
    protected static boolean isValidSignInResponseContent(final String sign, final List<String> result) {
        boolean isValidSign = true;

        if (result != null && !result.isEmpty()) {
            String lastLine;
            final int lastIndex = result.size();
            if (lastIndex > 1) {
                lastLine = result.get(lastIndex - 2) + result.get(lastIndex - 1);
            } else {
                lastLine = result.get(lastIndex - 1);
            }

            if (lastLine.trim().endsWith("A1\u00f7" + sign + "\u00ac~")
                    || lastLine.trim().endsWith("A1\u00f7\u00ac~")
                    ) {
                isValidSign = true;
            } else {
                isValidSign = false;
            }
        }
        return isValidSign;

    }

    /**
     * Only 200 through 299 count as success; for example, 199 and 304 both fail.
     */
    private static boolean isValidStatus(int status) {
        if (status < 200 || status > 299) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Being static synchronized, this holds the same class lock as the increment in runRequest. It
     * runs on the main thread from onPostExecute, and on the service's worker thread from
     * abortActiveRequests.
     */
    protected static synchronized void handleResponseIntent(final RequestResponseResult result) {
        if (result.runDelayedIntent) {
            // Lowered here because runRequest raises the count again when the retry intent is
            // handled.
            downloadsInProgress--;
            Handler handler = new Handler(Looper.getMainLooper());
            final Intent intent = result.delayedIntentCreator.create();
            Kocka.log(Level.INFO, new LogCallback() {
                @Override
                public void onEnabled(LogManager logManager) {
                    logManager.log("Schedule timer for redownload feed: " + intent.getStringExtra(URL));
                }
            });
            // The retry reaches onHandleIntent as a new intent through startService after
            // REPEATED_REQUEST_DELAY.
            delayedRequests.put(intent.getStringExtra(URL), handler);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    App.getInstance().startService(intent);
                }
            }, REPEATED_REQUEST_DELAY);
        } else {
            // Each intent has its RESULT moved into downloads before it is broadcast, so receivers
            // read it with getResultFromMemory.
            for (Intent i : result.resultIntentList) {
                storeDownloadToMemory(i);

                LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(i);
            }
            // Lowered once per download, however many clients were answered.
            downloadsInProgress--;

            // Only the delivery path checks for a pending graceful restart; the retry path does
            // not.
            if (restartGracefully && downloadsInProgress == 0) {
                stop(true);
            }
        }
        DebugView.getInstance().setActiveRequestCount(downloadsInProgress);
    }

    /**
     * Moves the RESULT list out of the intent into downloads and puts its key in RESULT_ID, so the
     * broadcast carries only the key. An intent without RESULT is left as it is.
     */
    protected static void storeDownloadToMemory(Intent intent) {
        ArrayList<String> result = intent.getStringArrayListExtra(RESULT);
        intent.removeExtra(RESULT);

        if (result != null) {
            String key = getDownloadCounter();

            downloads.put(key, result);
            intent.putExtra(RESULT_ID, key);
        }
    }

    /**
     * The first call for a key takes the list out of downloads, and a later call with the same
     * intent gets null. Intents without RESULT_ID fall back to their RESULT extra.
     */
    public static List<String> getResultFromMemory(Intent intent) {
        String key = intent.getStringExtra(RESULT_ID);
        ArrayList<String> result;

        if (key != null) {
            result = downloads.get(key);
            downloads.remove(key);
        } else {
            result = intent.getStringArrayListExtra(RESULT);
        }

        return result;
    }

    /**
     * Pre-increments, so the first key is DC_1; after DC_2147483647 it wraps to DC_0, and keys can
     * repeat from then on.
     */
    protected static String getDownloadCounter() {
        if (downloadCounter == Integer.MAX_VALUE) downloadCounter = 0;
        else {
            downloadCounter++;
        }

        return "DC_" + downloadCounter;
    }

    /**
     * true sends GRACEFULL_RESTART, which stops the service only once no download is running;
     * false stops the service at once.
     */
    public static void stop(boolean restart) {
        if (restart) {
            Intent intent = new Intent(App.getContext(), DownloadService.class);
            intent.putExtra(GRACEFULL_RESTART, true);

            App.getContext().startService(intent);
        } else {
            App.getContext().stopService(new Intent(App.getContext(), DownloadService.class));
        }
    }

    /**
     * The copy is made when create is called, from the intent of the failed attempt, with
     * REQUEST_REPEAT_COUNT one higher.
     */
    private static RequestResponseResult.DelayedIntentCreator getNewIntentCreator(final Intent intent) {
        return new RequestResponseResult.DelayedIntentCreator() {
            @Override
            public Intent create() {
                // An intent without this extra counts as 0, so the first retry carries 1.
                int repeatRequestCount = intent.getIntExtra(REQUEST_REPEAT_COUNT, 0) + 1;
                Intent newIntent = new Intent(intent);

                // Each failing URL gets MAX_REPEAT_COUNT + 1 attempts, that is 3 with the current
                // value. After that the copy switches to ALTER_URL and the count resets to 0, so
                // the alternative URL also gets 3 attempts. This copy keeps the IS_REPEATED_REQUEST
                // of the earlier retry, so onHandleIntent runs it straight away while its clients
                // still wait in requestsClients.
                if (repeatRequestCount > MAX_REPEAT_COUNT && !newIntent.getBooleanExtra(USE_ALTER_URL, false)) {
                    newIntent.putExtra(USE_ALTER_URL, true);
                    repeatRequestCount = 0;
                } else {
                    newIntent.putExtra(IS_REPEATED_REQUEST, true);
                }

                newIntent.putExtra(REQUEST_REPEAT_COUNT, repeatRequestCount);

                return newIntent;
            }
        };
    }
}
