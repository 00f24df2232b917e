package media;

/**
 * One media item; configuration is its local playback configuration.
 */
public class MediaEntry {
    public Object configuration;
}
