package eu.ralravik.RalraVik_cz.net;

import eu.ralravik.javalib.net.CertificatesInputStreamProvider;

import java.io.InputStream;

import okio.Buffer;

/**
 * Supplies the certificates (the text of the certificate file) as a stream.
 */
public class CertificatesInputStreamProviderImpl implements CertificatesInputStreamProvider {

    @Override
    public InputStream getCertificatesInputStream(final String fileName) {
        // Writes the text into a buffer and returns a stream reading it back.
        return new Buffer()
                .writeUtf8(fileName)
                .inputStream();
    }
}
