// Stand-in for a library's intent handler.
package handlers;

public interface IntentHandler {
    void handle(android.content.Intent intent);
}
