// Stand-in for a plugin library's binary messenger.
package fe;

public interface g_2 extends app.flutter.common.BinaryMessenger {
}
