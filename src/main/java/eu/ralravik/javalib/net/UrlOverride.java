package eu.ralravik.javalib.net;

public interface UrlOverride {

    /**
     * Applies every added replacement to url and returns the result.
     */
    String override(String url);

    /**
     * From now on every URL has the part what replaced with the part with.
     */
    void addOverride(String what, String with);

    /**
     * Ends the replacement added for what.
     */
    void removeOverride(String what);
}
