// Stand-in for the camera library's surface-output event.
package a0;

public final class m_2 {
    public final Object output;

    public m_2(Object output) {
        this.output = output;
    }
}
