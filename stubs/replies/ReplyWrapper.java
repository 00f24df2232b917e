// Stand-in for the engine's method-call result under the share plugin's name; complete answers success.
package replies;

public interface ReplyWrapper extends app.flutter.common.Result {
    default void complete(String value) {
        success(value);
    }
}
