// Stand-in for the futures library's completer under the camera library's name.
package concurrent;

public class FutureCompleter extends futures.Completer {
}
