package eu.ralravik.javalib.log;

/**
 * Log levels; each one can be switched on or off in the logger.
 */
public enum Level {
    /**
     * The order sets no threshold: each level is switched on or off on its own.
     */
    DEBUG, INFO, WARNING, ERROR
}
