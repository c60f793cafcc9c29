// Stands in for MoPub's MoPubErrorCode: why a banner failed to load.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL, NETWORK_FAILURE, SERVER_ERROR, MISSING_AD_UNIT_ID
}
