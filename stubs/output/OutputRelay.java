// Stand-in for the media library's output relay: where payloads go.
package output;

public final class OutputRelay {
    public final player.ValueConsumer target;

    public OutputRelay(player.ValueConsumer target) {
        this.target = target;
    }
}
