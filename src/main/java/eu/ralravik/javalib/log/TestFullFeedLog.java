package eu.ralravik.javalib.log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the last parsed feeds, feed rows and event infos, so a crash log dump can show what the
 * app parsed just before.
 */
public class TestFullFeedLog {
    /**
     * Sizes bound memory: the last 5 feeds, 20 feed rows and 10 event infos.
     */
    private static final LogQueue parsedFeedsLogQueue = new LogQueue(5);
    private static final LogQueue parsedFeedRowsLogQueue = new LogQueue(20);
    private static final LogQueue eventInfoLogQueue = new LogQueue(10);

    public static LogQueue getParsedFeedsLogQueue() {
        return parsedFeedsLogQueue;
    }

    public static LogQueue getParsedFeedRowsLogQueue() {
        return parsedFeedRowsLogQueue;
    }

    public static LogQueue getEventInfoLogQueue() {
        return eventInfoLogQueue;
    }

    /**
     * Holds at most maxSize entries; adding one more drops the oldest.
     */
    public static class LogQueue {
        private final int maxSize;
        private final LinkedList<String> queue = new LinkedList<>();

        LogQueue(int maxSize) {
            this.maxSize = maxSize;
        }

        /**
         * Synchronized, so add and getQueue from different threads never see the list mid-change.
         */
        public synchronized void add(String entry) {
            queue.addLast(entry);
            // Entries come one at a time, so dropping one head entry keeps the size at maxSize;
            // for example, the sixth feed drops the first.
            if (queue.size() > maxSize) {
                queue.removeFirst();
            }
        }

        /**
         * A copy, oldest entry first.
         */
        public synchronized List<String> getQueue() {
            return new ArrayList<>(queue);
        }
    }
}
