// Stand-in for the futures library's adapter: a future completed through the completer handed to the resolver.
package core;

import futures.Completer;
import java.util.concurrent.CompletableFuture;
import requests.RequestTask;

public final class TaskWrapper {
    public static CompletableFuture<Object> wrap(RequestTask resolver) {
        Completer completer = new Completer();
        resolver.attach(completer);
        return completer.future;
    }
}
