package eu.ralravik.javalib.utils.filesystem;

/**
 * A file of the device, as the shared code sees it.
 */
public interface File {
    String getPath();
}
