// Stand-in for the saved-state library's lock object.
package locks;

public final class RegistryLock {
}
