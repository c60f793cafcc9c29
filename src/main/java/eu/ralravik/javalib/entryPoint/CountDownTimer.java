package eu.ralravik.javalib.entryPoint;

/**
 * A one-shot timer, so CountDownFeature can run on any platform's timer.
 */
public interface CountDownTimer {

    /**
     * Runs onFinish once, millis from now, unless cancelled first.
     */
    void start(long millis, Runnable onFinish);

    /**
     * Must do no harm when nothing is pending: it is also called after the timer has run.
     */
    void cancel();
}
