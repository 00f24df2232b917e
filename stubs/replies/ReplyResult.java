// Stand-in for the engine's method-call result under the name this caller casts it to.
package replies;

public interface ReplyResult extends app.flutter.common.Result {
}
