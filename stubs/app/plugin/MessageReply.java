// Stand-in for the engine's basic-message reply callback (a decoded reply to a sent message).
package app.plugin;

public interface MessageReply {
    void reply(Object message);
}
