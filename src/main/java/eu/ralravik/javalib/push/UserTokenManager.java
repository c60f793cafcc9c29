package eu.ralravik.javalib.push;

/**
 * Hands out the user's push token: the stored one when there is one, otherwise a token freshly
 * loaded from the push service. An invalidated token is loaded again on the next request.
 */
public class UserTokenManager {

    public interface TokenLoader {

        void loadToken(LoadTokenListener listener);
    }

    public interface LoadTokenListener {

        void onFinished(String token);

        void onFailed();

        void serviceNotAvailable();
    }

    /**
     * Keeps the token between runs; null means no token.
     */
    public interface TokenStorage {

        String load();

        void save(String token);
    }

    private final TokenLoader tokenLoader;
    private final TokenStorage tokenStorage;

    public UserTokenManager(TokenLoader tokenLoader, TokenStorage tokenStorage) {
        this.tokenLoader = tokenLoader;
        this.tokenStorage = tokenStorage;
    }

    /**
     * A stored token is passed to the listener at once, on the caller's thread. Otherwise the
     * loader answers through the same listener, so its callbacks come when and where the loader
     * calls them.
     */
    public void getToken(LoadTokenListener listener) {
        String token = tokenStorage.load();
        if (token != null) {
            listener.onFinished(token);
        } else {
            // This class never saves a loaded token; only setToken stores one.
            tokenLoader.loadToken(listener);
        }
    }

    public void setToken(String token) {
        tokenStorage.save(token);
    }

    public void invalidateToken() {
        // Saving null is what makes the next getToken load a fresh token.
        tokenStorage.save(null);
    }
}
