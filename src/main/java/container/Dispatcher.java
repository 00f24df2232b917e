package container;

/** The container that components are created from. */
public interface Dispatcher {
}
