// Stand-in for the media library's value consumer.
package player;

public interface ValueConsumer {
    void accept(Object value);
}
