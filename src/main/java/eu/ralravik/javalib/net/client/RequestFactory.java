/*
 * Creates GET requests and POST requests with string parameters, and cancels requests.
 */
package eu.ralravik.javalib.net.client;

import java.util.HashMap;

public interface RequestFactory {

    Request makeGetRequest(String url);

    Request makePostRequest(String url, HashMap<String, String> params);

    void cancelRequests();
}
