/*
 * Builds the LogManager that LoggerImpl hands to an enabled callback. Each message goes to the
 * console writer at the bound level, and when the flag was set the same call also goes to the
 * second writer.
 */
package eu.ralravik.javalib.log;

/**
 * Makes log managers that write to the console writer, and for crash log messages to the crash
 * log writer too.
 */
public class LogManagerFactoryImpl implements LogManagerFactory {
    private final LogWriter consoleLogWriter;
    private final LogWriter crashlyticsLogWriter;

    public LogManagerFactoryImpl(LogWriter consoleLogWriter, LogWriter crashlyticsLogWriter) {
        this.consoleLogWriter = consoleLogWriter;
        this.crashlyticsLogWriter = crashlyticsLogWriter;
    }

    @Override
    public LogManager make(final Level level, final boolean toCrashlytics) {
        // The level and the flag are captured in the manager, so one manager always writes at the
        // level it was made for.
        return new LogManager() {
            @Override
            public void log(String message) {
                consoleLogWriter.write(level, message);
                if (toCrashlytics) {
                    crashlyticsLogWriter.write(level, message);
                }
            }

            @Override
            public void logException(String message, Throwable throwable) {
                // Exceptions take the same route as plain messages, and both writers get the same
                // throwable.
                consoleLogWriter.writeException(level, message, throwable);
                if (toCrashlytics) {
                    crashlyticsLogWriter.writeException(level, message, throwable);
                }
            }
        };
    }
}
