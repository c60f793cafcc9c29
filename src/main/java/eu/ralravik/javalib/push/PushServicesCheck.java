package eu.ralravik.javalib.push;

/**
 * Asks whether the device's push services can be used, with or without offering the user the
 * dialog that updates them.
 */
public interface PushServicesCheck {

    /**
     * True only when the services can be used right now, without asking the user for anything.
     */
    boolean checkServicesAvailableWithoutUpdateDialog();

    boolean checkServicesAvailableWithUpdateDialog();
}
