package eu.ralravik.javalib.utils.debug.mode;

import eu.ralravik.javalib.net.UrlOverride;

public class DcpUrlOverride implements UrlOverride {

    @Override
    public String override(String url) {
        return url.replace("http://t.", "http://t.dcp.");
    }

    /**
     * Overrides are fixed; adding and removing them does nothing here.
     */
    @Override
    public void addOverride(String what, String with) {
        return;
    }

    @Override
    public void removeOverride(String what) {
        return;
    }
}
