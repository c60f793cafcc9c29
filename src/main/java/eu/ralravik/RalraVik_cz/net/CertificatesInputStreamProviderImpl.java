package eu.ralravik.RalraVik_cz.net;

import b.c;

import eu.ralravik.javalib.net.CertificatesInputStreamProvider;

import java.io.InputStream;

/**
 * Supplies the certificate file as a stream by name.
 */
public class CertificatesInputStreamProviderImpl implements CertificatesInputStreamProvider {

    @Override
    public InputStream getCertificatesInputStream(final String fileName) {
        // Opens the named file through c and returns the resulting stream.
        return new c()
                .a(fileName)
                .f();
    }
}
