/*
 * Adapts a java.io.File to the library's File interface and passes its path through unchanged.
 */
package eu.ralravik.RalraVik_cz.utils.filesystem;

import eu.ralravik.javalib.utils.filesystem.File;

/**
 * {@link File} over a java.io.File.
 */
public class FileImpl implements File {
    private final java.io.File file;

    public FileImpl(java.io.File file) {
        this.file = file;
    }

    @Override
    public String getPath() {
        return file.getPath();
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers are equal when their wrapped files are equal. This matches hashCode below,
        // so either wrapper works as a set or map key.
        return o instanceof FileImpl && file.equals(((FileImpl) o).file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
