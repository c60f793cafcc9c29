/*
 * Connects login buttons to social-site providers. For each ProviderSetup, the constructor gets a
 * LoginProvider from the Provider enum constant, stores it by provider and wires the button. A
 * click tries useOldLogin and falls back to login. The hosting activity must forward activity
 * results through processActivityResult, which offers them to each provider until one claims them.
 * recycleAll lets the constants drop cached instances.
 */
package eu.ralravik.RalraVik_cz.lsid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import eu.ralravik.RalraVik_cz.App;

import java.util.HashMap;
import java.util.Map;

public class SocialSiteLogin {

    /**
     * Keyed by provider. A repeated provider in the setups replaces the stored entry, while the
     * earlier button keeps its own instance.
     */
    private Map<Provider, LoginProvider> loginProviders = new HashMap<Provider, LoginProvider>();

    /**
     * Create social site provider logins
     */
    public SocialSiteLogin(final Activity activity, ProviderSetup ... providerSetups) {
        // create login providers and register listeners to provider buttons
        for (ProviderSetup providerSetup : providerSetups) {

            final LoginProvider loginProvider = providerSetup.getLoginProvider(activity);
            loginProviders.put(providerSetup.provider, loginProvider);
            providerSetup.loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FacebookLogin and GoogleLogin always return false here after logging out.
                    // TwitterLogin returns true when it reused an active session.
                    if (!loginProvider.useOldLogin()) {
                        loginProvider.login(activity);
                    }
                }
            });
        }
    }

    /**
     * Process activity result
     */
    public boolean processActivityResult(int requestCode, int resultCode, Intent data) {
        boolean processRequest = false;
        // HashMap iteration order is unspecified, and the loop stops at the first provider that
        // returns true.
        for (LoginProvider provider : loginProviders.values()) {
            if (provider.processActivityResult(requestCode, resultCode, data)) {
                processRequest = true;
                break;
            }
        }
        return processRequest;
    }

    public enum Provider {
        FACEBOOK("facebook") {
            @Override
            protected LoginProvider getProviderInstance(Activity activity) {
                return new FacebookLogin();
            }
        },
        GOOGLE("google") {

            // Cached, so every SocialSiteLogin shares one GoogleLogin and its client. Later calls
            // only swap the activity.
            public GoogleLogin lastInstance; //created only one instance

            @Override
            protected LoginProvider getProviderInstance(Activity activity) {
                if (lastInstance != null) {
                    lastInstance.recycle(activity);
                } else {
                    lastInstance = new GoogleLogin(activity);
                }
                return lastInstance;
            }

            // Drops the cache so the next call builds a new GoogleLogin.
            public void recycle() {
                super.recycle();
                lastInstance = null;
            }
        },
        TWITTER("twitter"){
            @Override
            protected LoginProvider getProviderInstance(Activity activity) {
                // Fabric is initialised before TwitterLogin creates its TwitterAuthClient in a
                // field initialiser.
                App.getInstance().initFabric();
                return new TwitterLogin();
            }
        }

        ;

        String providerString;

        Provider(String providerString) {
            this.providerString = providerString;
        }

        public String getProviderString() {
            return providerString;
        }

        protected void recycle() {
        }

        /**
         * Only GOOGLE overrides recycle, so this clears the cached Google instance.
         */
        public static void recycleAll(){
            for (Provider provider : Provider.values()) {
                provider.recycle();
            }
        }
        protected abstract LoginProvider getProviderInstance(Activity activity);
    }

    protected interface LoginProvider {
        /**
         * Must show some login screen and wait to process result for success login
         */
        void login(Activity sourceActivity);
        void logout();
        boolean processActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * @return true if an existing login was used and no new login is needed
         */
        boolean useOldLogin();
    }

    public static class ProviderSetup {
        private Provider provider;
        private Button loginButton;

        public ProviderSetup(Provider provider, Button loginButton) {
            this.provider = provider;
            this.loginButton = loginButton;
        }

        /**
         * Each call may create a new provider instance, or for GOOGLE reuse the cached one.
         */
        private LoginProvider getLoginProvider(Activity activity) {
            return provider.getProviderInstance(activity);
        }
    }
}
