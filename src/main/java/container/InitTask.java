/*
 * A startup task whose single method records elapsed time.
 */
package container;

public interface InitTask {
    void recordElapsedTime();
}
