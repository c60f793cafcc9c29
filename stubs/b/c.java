// Stands in for okio's Buffer under its short name, handing on to the real okio.Buffer:
// text written with a(String) is read back through the stream f() returns.
package b;

import java.io.InputStream;

import okio.Buffer;

public final class c {
    private final Buffer buffer = new Buffer();

    /** Writes the text as UTF-8. */
    public c a(String text) {
        buffer.writeUtf8(text);
        return this;
    }

    /** A stream reading what was written. */
    public InputStream f() {
        return buffer.inputStream();
    }
}
