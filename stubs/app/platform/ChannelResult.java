// Stand-in for the engine's method-call result under the name this caller casts it to.
package app.platform;

public interface ChannelResult extends app.flutter.common.Result {
}
