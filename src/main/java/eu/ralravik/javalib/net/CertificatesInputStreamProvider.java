/*
 * Opens a named certificates file as a stream for the network layer.
 */
package eu.ralravik.javalib.net;

import java.io.InputStream;

public interface CertificatesInputStreamProvider {

    InputStream getCertificatesInputStream(String fileName);
}
