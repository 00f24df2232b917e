package timestamps;

/** Maps a timestamp. */
public interface TimestampMapper {
    long passthroughLong(long value);
}
