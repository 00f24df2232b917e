package app.dispatch;

public interface ImageProxy extends AutoCloseable {
    long getTimestamp();
}
