package eu.ralravik.RalraVik_cz.data.pushNotificationSettings;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.sportList.Sport;

import java.util.ArrayList;
import java.util.List;

/**
 * The push notification types the project offers per sport, read from the PUSH_NOTIFICATION_TYPES
 * config as "sportId:type|type,sportId:type" (for example "1:goal|start,2:goal"). Each sport and
 * type pair is one push channel, named "sportId_type".
 */
public class PushNotificationSettings {

    private static final PushNotificationSettings INSTANCE = new PushNotificationSettings();

    private PushNotificationSettings() {
    }

    public static PushNotificationSettings getInstance() {
        return INSTANCE;
    }

    /**
     * True when the config lists at least one notification type for the sport.
     */
    public boolean isAllowed(Sport sport) {
        // The underscore keeps sport 1 from matching the channels of sport 11, since "11_goal"
        // does not start with "1_".
        String prefix = sport.getId() + "_";
        for (String channel : getChannels()) {
            if (channel.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every channel of the config, read again on each call so a changed config counts at once.
     */
    public List<String> getChannels() {
        List<String> channels = new ArrayList<>();
        String config = Config.get(Keys.PUSH_NOTIFICATION_TYPES);
        // No config means no channels, so isAllowed is false for every sport.
        if (config == null) {
            return channels;
        }
        for (String sportTypes : config.split(",")) {
            String[] parts = sportTypes.trim().split(":");
            // An entry with no colon, with two colons, or with nothing after the colon is skipped;
            // "1:" splits to a single part.
            if (parts.length == 2) {
                for (String type : parts[1].split("\\|")) {
                    // Empty types are dropped, so "1:goal||start" gives "1_goal" and "1_start".
                    if (!type.trim().isEmpty()) {
                        channels.add(parts[0].trim() + "_" + type.trim());
                    }
                }
            }
        }
        return channels;
    }
}
