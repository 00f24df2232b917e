// Stand-in for the engine embedding's back-handling part of the platform plugin delegate.
package app.embedding;

public interface BackHandlingDelegate {
    void setFrameworkHandlesBack(boolean frameworkHandlesBack);
}
