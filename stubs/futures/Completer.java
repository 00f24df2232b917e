// Stand-in for the futures library's completer under a second name (the one in app.futures).
package futures;

public class Completer extends app.futures.Completer {
}
