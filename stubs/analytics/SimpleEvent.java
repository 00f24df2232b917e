// Stand-in for the media library's analytics event of one kind.
package analytics;

public final class SimpleEvent {
    public final int kind;

    public SimpleEvent(int kind) {
        this.kind = kind;
    }
}
