package eu.ralravik.javalib.entryPoint;

public interface CountDownFeatureListenerFactory {

    /**
     * Makes the listener a counted-down feature reports to: the first result stops the timer and
     * reaches listener, later ones are dropped.
     */
    Listener make(Listener listener, CountDownTimer countDownTimer);
}
