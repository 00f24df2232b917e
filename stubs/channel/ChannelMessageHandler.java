// Stand-in for the engine's basic-message handler: a decoded message and the reply to answer it with.
package channel;

public interface ChannelMessageHandler {
    void handleAccessibilityMessage(Object message, com.google.crypto.tink.internal.i0_2 reply);
}
