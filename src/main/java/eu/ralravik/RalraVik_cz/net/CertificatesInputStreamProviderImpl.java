package eu.ralravik.RalraVik_cz.net;

import b.c;

import eu.ralravik.javalib.net.CertificatesInputStreamProvider;

import java.io.InputStream;

/**
 * Supplies the certificates (the text of the certificate file) as a stream.
 */
public class CertificatesInputStreamProviderImpl implements CertificatesInputStreamProvider {

    @Override
    public InputStream getCertificatesInputStream(final String fileName) {
        // Writes the text into the buffer c and returns a stream reading it back.
        return new c()
                .a(fileName)
                .f();
    }
}
