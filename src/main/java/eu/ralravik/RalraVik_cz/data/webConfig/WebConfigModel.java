package eu.ralravik.RalraVik_cz.data.webConfig;

import eu.ralravik.RalraVik_cz.dependency.JSONToHashMapFactoryImpl;

/**
 * The app's web config: received as a JSON object of config type to value and passed to the
 * change manager.
 */
public class WebConfigModel {
    /**
     * One manager for the whole app, so listeners added anywhere get every update.
     */
    private static final ConfigChangeManager configChangeManager = new ConfigChangeManager();

    public static ConfigChangeManager getConfigChangeManager() {
        return configChangeManager;
    }

    public static void update(String json) {
        configChangeManager.update(new ConfigEntity(new JSONToHashMapFactoryImpl().make(json)));
    }
}
