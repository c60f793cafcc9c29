package eu.ralravik.RalraVik_cz.data.webConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each received web config value to the listeners of its config type.
 */
public class ConfigChangeManager {

    public interface ChangeListener {
        ConfigEntity.ConfigTypes configType();

        void onChange(String value);

        void onNetworkError(boolean onError);
    }

    /**
     * Copy-on-write, so update can loop over the listeners while others are being added.
     */
    private final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile ConfigEntity configEntity;

    /**
     * Adds the listener and, when a config was received already and sends its type, hands it the
     * value at once.
     */
    public void addListenerAndUpdateIfChanged(ChangeListener listener) {
        // Added before the config is read, so an update in between is not missed. The listener may
        // then get the same value twice.
        listeners.add(listener);
        ConfigEntity entity = configEntity;
        if (entity != null) {
            notifyListener(listener, entity);
        }
    }

    /**
     * A new web config: every listener whose type it sends gets the value.
     */
    public void update(ConfigEntity configEntity) {
        this.configEntity = configEntity;
        for (ChangeListener listener : listeners) {
            notifyListener(listener, configEntity);
        }
    }

    private void notifyListener(ChangeListener listener, ConfigEntity entity) {
        String value = entity.getValue(listener.configType());
        // A type the config does not send leaves the listener untouched, keeping its last value.
        if (value != null) {
            listener.onChange(value);
        }
    }
}
