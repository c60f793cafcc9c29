package eu.ralravik.javalib.push.notificationHandler;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One counter for the whole process, so ids never repeat across notification types.
 */
public class RequestIdGeneratorImpl implements RequestIdGenerator {

    private static final RequestIdGeneratorImpl INSTANCE = new RequestIdGeneratorImpl();

    private final AtomicInteger lastId = new AtomicInteger();

    private RequestIdGeneratorImpl() {
    }

    public static RequestIdGeneratorImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public int next() {
        // Atomic, so concurrent callers never get the same id until it wraps. The first id is 1;
        // after Integer.MAX_VALUE the ids go negative.
        return lastId.incrementAndGet();
    }
}
