/*
 * Resolves a config key from web config, returning the last value received for its ConfigEntity
 * type and otherwise deferring to a default resolver. The value survives restarts through shared
 * preferences and is refreshed by a change listener registered in the constructor. Each change
 * that alters the string value is reported to Config under the key's name.
 */
package eu.ralravik.RalraVik_cz.config;

import android.app.Activity;
import android.content.SharedPreferences;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.data.webConfig.ConfigChangeManager;
import eu.ralravik.RalraVik_cz.data.webConfig.ConfigEntity;
import eu.ralravik.RalraVik_cz.data.webConfig.WebConfigModel;
import eu.ralravik.RalraVik_cz.utils.JsonHelper;
import eu.ralravik.sharedlib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WebConfigValueResolver implements ConfigValueResolver {
    private static final String USER_PREFS_CONFIG_KEY = "USER_PREFS_CONFIG_KEY";
    /**
     * One preferences file is shared by all instances, and its entries are keyed by the config
     * type string, not by the key name.
     */
    private final static SharedPreferences prefs =
        App.getContext().getSharedPreferences(USER_PREFS_CONFIG_KEY, Activity.MODE_PRIVATE);
	private final ConfigValueResolver defaultValueResolver;
    private Object value;
    private final String configKeyName;

	public WebConfigValueResolver(String configKeyName, ConfigValueResolver defaultValueResolver, final ConfigEntity.ConfigTypes configType) {
		this.configKeyName = configKeyName;
		this.defaultValueResolver = defaultValueResolver;
        // Restores the value stored by an earlier onChange, or null when none was saved, so the
        // default is used until web config answers.
        this.value = prefs.getString(configType.getType(), null);

        // add listener which resolves haman keys
        WebConfigModel.getConfigChangeManager().addListenerAndUpdateIfChanged(
                new ConfigChangeManager.ChangeListener() {

                    @Override
                    public ConfigEntity.ConfigTypes configType() {
                        return configType;
                    }

                    @Override
                    public void onChange(String value) {
                        final Object oldValue = WebConfigValueResolver.this.value;
                        WebConfigValueResolver.this.value = value;
                        // getString already reflects the new value, or the default when that value
                        // is null; a null old value never equals a string, so the first value
                        // received always notifies.
                        String currentValue = getString();
                        if (!currentValue.equals(oldValue)){
                            // notify Config about change
                            Config.notifyConfigChange(WebConfigValueResolver.this.configKeyName, WebConfigValueResolver.this.value);
                        }

                        // Persisted on every callback, even when the value did not change.
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(configType.getType(), value);
                        // save to shared prefs asynchronously
                        editor.apply();
                    }

                    @Override
                    public void onNetworkError(boolean onError) {
                        // ignore
                    }
                }
        );

	}

	private boolean isEmpty() {
		return this.value == null;
	}

	@Override
	public Boolean getBool() {
		// Only the exact string 1 counts as true; any other received value is false.
		return (this.isEmpty())
				? this.defaultValueResolver.getBool()
				: this.getString().equals("1");
	}

	@Override
	public String getString() {
		return (this.isEmpty())
				? this.defaultValueResolver.getString()
				: "" + this.value;
	}

	@Override
	public int getInt() {
		// -1 is handed to NumberUtils.parseIntSafe as the fallback for a received value.
		return (this.isEmpty())
				? this.defaultValueResolver.getInt()
				: NumberUtils.parseIntSafe(this.getString(), -1);
	}

	@Override
	public <T> Map<String, T> getMap(Class<T> clazz) {
		throw new RuntimeException("Unimplemented!");
	}

	@Override
	public List<String> getList() {
		final List<String> ret = new ArrayList<>();
		try {
			// Parses the string with JsonHelper.toList and keeps only the string elements,
			// skipping numbers and other types.
			for (Object val : JsonHelper.toList(this.getString())) {
				if (val instanceof String) {
					ret.add((String) val);
				}
			}
		} catch (Exception ignored) {
			// returns the values collected so far
		}
		return ret;
	}
}
