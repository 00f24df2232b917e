// Stand-in for the engine's method-call result under the scanner's name; the engine's reply is one,
// so a wrapper's delegate can be answered as a PendingResult.
package results;

public abstract class PendingResult implements app.flutter.common.Result {
    public Object delegate;
}
