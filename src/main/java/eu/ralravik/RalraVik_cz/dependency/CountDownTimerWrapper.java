package eu.ralravik.RalraVik_cz.dependency;

import eu.ralravik.javalib.entryPoint.CountDownTimer;

/**
 * Android's CountDownTimer behind the library's timer; it runs on the looper of the thread that
 * starts it.
 */
public class CountDownTimerWrapper implements CountDownTimer {

    private android.os.CountDownTimer timer;

    @Override
    public void start(long millis, final Runnable onFinish) {
        // Starting again cancels the running timer, so only the last start finishes.
        cancel();
        // The tick interval equals the whole time, since only onFinish is used.
        timer = new android.os.CountDownTimer(millis, millis) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                onFinish.run();
            }
        }.start();
    }

    @Override
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
