package eu.ralravik.javalib.utils.time;

/**
 * The data server's clock: the device clock shifted by the difference seen in the last server
 * response.
 */
public class ServerTime implements CurrentTime {
    private static final ServerTime instance = new ServerTime();

    /**
     * Volatile, so an offset set on a network thread is seen by readers on other threads.
     */
    private volatile long offsetMillis;

    public static ServerTime getInstance() {
        return instance;
    }

    /**
     * Takes the server's current time (for example a response's Date header).
     */
    public void setTimeInMillis(long serverTimeMillis) {
        // Only the difference is kept. Until the next response, a change of the device clock moves
        // server time too.
        offsetMillis = serverTimeMillis - System.currentTimeMillis();
    }

    @Override
    public long getCurrentTimeUTCMillis() {
        return System.currentTimeMillis() + offsetMillis;
    }

    @Override
    public TimeZoneProvider getCurrentTimeZoneProvider() {
        return TimeZoneProviderImpl.getInstance();
    }
}
