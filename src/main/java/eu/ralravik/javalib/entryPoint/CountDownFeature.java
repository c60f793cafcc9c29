package eu.ralravik.javalib.entryPoint;

/**
 * Gives a feature a time limit: when it has not answered within the limit it is stopped and the
 * load counts as ready, so nothing waits on it for ever.
 */
public class CountDownFeature implements Feature {

    private final Feature feature;
    private final long countDownMillis;
    private final CountDownTimer countDownTimer;
    private final CountDownFeatureListenerFactory listenerFactory;

    public CountDownFeature(Feature feature, long countDownMillis, CountDownTimer countDownTimer,
                            CountDownFeatureListenerFactory listenerFactory) {
        this.feature = feature;
        this.countDownMillis = countDownMillis;
        this.countDownTimer = countDownTimer;
        this.listenerFactory = listenerFactory;
    }

    @Override
    public void load(Listener listener) {
        // The wrapped listener cancels the timer on the first result and drops later ones, so the
        // timeout and a late answer never both reach listener.
        final Listener countedListener = listenerFactory.make(listener, countDownTimer);
        // The timer starts before the feature loads, so a feature that answers synchronously finds
        // it running and cancels it.
        countDownTimer.start(countDownMillis, new Runnable() {
            @Override
            public void run() {
                // On timeout the feature is stopped and the load is reported ready, not failed.
                feature.onStop();
                countedListener.onReady();
            }
        });
        feature.load(countedListener);
    }

    @Override
    public void onStop() {
        // Cancel first, so the timeout cannot fire during or after the stop.
        countDownTimer.cancel();
        feature.onStop();
    }

    @Override
    public int getPriority() {
        return feature.getPriority();
    }
}
