/*
 * An immutable record of a social network login: the network's token, the provider, the user's id
 * and name, and an optional email. getBuilder takes the four required values, setEmail optionally
 * adds the email, and build copies everything into the final object. Net reads the fields to build
 * the login URL and the JSON it keeps for resending.
 */
package eu.ralravik.RalraVik_cz.lsid;

/**
 * A user as a social network's login hands it over: the network's token and its identity there.
 */
public class UserFromSocialNetwork {

    private final String socialSiteToken;
    private final SocialSiteLogin.Provider provider;
    private final String identifier;
    private final String name;
    private final String email;

    /**
     * Copies every field from the builder, so changing the builder after build does not alter
     * objects already made.
     */
    private UserFromSocialNetwork(Builder builder) {
        socialSiteToken = builder.socialSiteToken;
        provider = builder.provider;
        identifier = builder.identifier;
        name = builder.name;
        email = builder.email;
    }

    /**
     * The four required values are only checked as far as the caller checks them. Any of them can
     * be null.
     */
    public static Builder getBuilder(String socialSiteToken, SocialSiteLogin.Provider provider, String identifier, String name) {
        return new Builder(socialSiteToken, provider, identifier, name);
    }

    public String getSocialSiteToken() {
        return socialSiteToken;
    }

    public SocialSiteLogin.Provider getProvider() {
        return provider;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    /**
     * Empty when the network gave none.
     */
    public String getEmail() {
        return email;
    }

    public static class Builder {
        private final String socialSiteToken;
        private final SocialSiteLogin.Provider provider;
        private final String identifier;
        private final String name;
        /**
         * Starts as the empty string, so getEmail returns "" and not null unless setEmail(null)
         * was called.
         */
        private String email = "";

        private Builder(String socialSiteToken, SocialSiteLogin.Provider provider, String identifier, String name) {
            this.socialSiteToken = socialSiteToken;
            this.provider = provider;
            this.identifier = identifier;
            this.name = name;
        }

        /**
         * Accepts any value, including null or an address that is not valid. User.isValidEmail is
         * only applied after a login succeeds.
         */
        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * Can be called more than once, and each call makes a separate object with the builder's
         * current email.
         */
        public UserFromSocialNetwork build() {
            return new UserFromSocialNetwork(this);
        }
    }
}
