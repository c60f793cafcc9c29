/*
 * Checks LoadController and CountDownFeature against features the test answers by hand. Each
 * TestFeature writes its load and stop calls to the shared log and keeps the listener it was
 * loaded with, so the test can answer for it later. Waiters write their answers to the same log,
 * so each expected string fixes the order of loads, stops and answers.
 */
package eu.ralravik.javalib.entryPoint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import eu.ralravik.RalraVik_cz.dependency.CountDownTimerWrapper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadControllerTest {

    /**
     * Shared by every feature and waiter of one test; JUnit makes a new instance for each test
     * method, so logs never mix.
     */
    private final StringBuilder log = new StringBuilder();

    /** Answers only when the test makes it. */
    private class TestFeature implements Feature {
        final String name;
        final int priority;
        Listener listener;

        TestFeature(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        public void load(Listener listener) { log.append("load " + name + ";"); this.listener = listener; }
        public void onStop() { log.append("stop " + name + ";"); }
        public int getPriority() { return priority; }
    }

    private Listener waiter(final String name) {
        return new Listener() {
            public void onReady() { log.append(name + " ready;"); }
            public void onError(boolean permanent) { log.append(name + " error " + permanent + ";"); }
        };
    }

    @Test
    public void featuresLoadOnceInPriorityOrder() {
        LoadController controller = new LoadController();
        TestFeature b = new TestFeature("b", 2);
        TestFeature a = new TestFeature("a", 1);
        controller.waitFor(waiter("w1"), Arrays.<Feature>asList(b, a));
        controller.waitFor(waiter("w2"), Collections.<Feature>singletonList(a));
        a.listener.onReady();
        b.listener.onReady();
        controller.waitFor(waiter("w3"), Arrays.<Feature>asList(a, b));
        // a (priority 1) loads before b even though w1 listed b first, and a loads only once
        // although two waiters asked for it. b loads before w2 is told, so a's answer starts the
        // next feature before the waiters hear of it. w3 asks only for features that are already
        // ready, so it is answered at once with no new load.
        assertEquals("load a;load b;w2 ready;w1 ready;w3 ready;", log.toString());
    }

    @Test
    public void failedFeatureReportsErrorAndLoadsAgain() {
        LoadController controller = new LoadController();
        TestFeature a = new TestFeature("a", 1);
        TestFeature b = new TestFeature("b", 2);
        controller.waitFor(waiter("w1"), Arrays.<Feature>asList(a, b));
        a.listener.onError(true);
        controller.waitFor(waiter("w2"), Arrays.<Feature>asList(a, b));
        // b is never loaded because the next feature waits for a's answer; the failed a is not
        // kept, so w2 starts it again.
        assertEquals("load a;w1 error true;load a;", log.toString());
    }

    @Test
    public void countDownCutsFeatureThatNeverEnds() {
        TestFeature slow = new TestFeature("slow", 1);
        Feature feature = new CountDownFeature(slow, 30_000, new CountDownTimerWrapper(), new CountDownFeatureListenerFactoryImpl());
        feature.load(waiter("w"));
        // Robolectric's main looper runs only what idleFor reaches; at 1 ms short of the 30000 ms
        // limit, nothing has fired yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29_999));
        assertEquals("load slow;", log.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        slow.listener.onReady();
        // By now the limit has passed and slow has been stopped; the log alone cannot show whether
        // w's ready came from the timeout or from this late answer.
        assertEquals("load slow;stop slow;w ready;", log.toString());

        // an answer in time stops the countdown
        feature.load(waiter("w2"));
        slow.listener.onError(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // An error that comes in time reaches w2 unchanged, and no stop is logged in the 31 s that
        // follow.
        assertEquals("load slow;stop slow;w ready;load slow;w2 error false;", log.toString());
    }
}
