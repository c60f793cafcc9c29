package eu.ralravik.RalraVik_cz.utils.notification.sound;

/**
 * The app's own notification sounds, by their title in the media store. The first one is the
 * default sound.
 */
public enum SoundTypes {
    /**
     * Each title must match the sound's title in the media store exactly, or it will not be found.
     */
    WHISTLE("Whistle"),
    GOAL("Goal"),
    CHIME("Chime");

    private final String title;

    SoundTypes(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * values() returns a new array on each call, so callers may change it freely.
     */
    public static SoundTypes[] getValues() {
        return values();
    }

    public static SoundTypes getDefault() {
        return WHISTLE;
    }
}
