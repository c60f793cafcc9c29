/*
 * Makes the once-only listener that CountDownFeature hands to both its feature and its timer, so
 * whichever of the two reports first decides the outcome of the load.
 */
package eu.ralravik.javalib.entryPoint;

public class CountDownFeatureListenerFactoryImpl implements CountDownFeatureListenerFactory {

    @Override
    public Listener make(final Listener listener, final CountDownTimer countDownTimer) {
        return new Listener() {
            // Each make call gets its own flag, so every load has its own once-only gate.
            private boolean finished;

            @Override
            public void onReady() {
                if (finish()) {
                    listener.onReady();
                }
            }

            @Override
            public void onError(boolean permanent) {
                if (finish()) {
                    listener.onError(permanent);
                }
            }

            // Returns true only on the first call. If the timer fires first, its onReady passes
            // here and the feature's later result is dropped.
            private boolean finish() {
                if (finished) {
                    return false;
                }
                finished = true;
                countDownTimer.cancel();
                return true;
            }
        };
    }
}
