// Stand-in for the notifications library's permission completion handler.
package me.carda.awesome_notifications.core.completion_handlers;

import java.util.List;

public interface PermissionCompletionHandler {
    void handle(List permissions);
}
