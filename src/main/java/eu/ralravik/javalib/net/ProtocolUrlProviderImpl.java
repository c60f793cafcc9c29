/*
 * Chooses http or https for a URL from a global flag and two lists of substrings. A match in the
 * always-https list wins over both the exclusion list and the caller's request to force http.
 */
package eu.ralravik.javalib.net;

import java.util.List;

public class ProtocolUrlProviderImpl implements ProtocolUrlProvider {

    private boolean useHttps;
    private List<String> httpsExclusions;
    private List<String> alwaysHttpsUrls;

    public ProtocolUrlProviderImpl(boolean useHttps, List<String> httpsExclusions, List<String> alwaysHttpsUrls) {
        this.useHttps = useHttps;
        this.httpsExclusions = httpsExclusions;
        this.alwaysHttpsUrls = alwaysHttpsUrls;
    }

    @Override
    public String getUrlWithProtocol(String url, boolean forceHttpProtocol) {
        boolean hasToUseHttps = false;

        // Entries match as plain substrings, so an entry can match anywhere in the URL.
        for (String urlPart : alwaysHttpsUrls) {
            if (url.contains(urlPart)) {
                hasToUseHttps = true;
                break;
            }
        }

        boolean isExcludedFromHttps = false;
        // Exclusions are checked only when no always-https entry matched, because that match
        // already decides the result.
        if (!hasToUseHttps) {
            for (String urlPart : httpsExclusions) {
                if (url.contains(urlPart)) {
                    isExcludedFromHttps = true;
                    break;
                }
            }
        }

        // URLs that always require https win over the forced http protocol
        if (
                hasToUseHttps ||
                (useHttps && !forceHttpProtocol && !isExcludedFromHttps)
                ) {
            url = url.replaceFirst("http://", "https://");
            if (!url.startsWith("https://")) {
                url = "https://" + url;
            }
        } else {
            url = url.replaceFirst("https://", "http://");
        }

        return url;
    }
}
