package eu.ralravik.javalib.net;

public interface ProtocolUrlProvider {

    /**
     * Returns the URL with the protocol its rules ask for; forceHttpProtocol asks for http unless
     * the URL always needs https.
     */
    String getUrlWithProtocol(String url, boolean forceHttpProtocol);
}
