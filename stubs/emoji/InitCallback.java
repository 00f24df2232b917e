// Stand-in for the emoji library's init callback: told when the emoji font has loaded.
package emoji;

public interface InitCallback {
    void onInitialized();
}
