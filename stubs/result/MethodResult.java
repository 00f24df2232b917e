// Stand-in for the engine's method-call result under the name this caller casts it to.
package result;

public interface MethodResult extends app.flutter.common.Result {
}
