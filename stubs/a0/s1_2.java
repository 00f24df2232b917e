// Stand-in for the camera library's listener notification: gives the info to the listener.
package a0;

public final class s1_2 implements Runnable {
    public final y info;
    public final InfoListener listener;

    public s1_2(y info, InfoListener listener, int kind) {
        this.info = info;
        this.listener = listener;
    }

    public void run() {
        listener.onInfoUpdate(info);
    }
}
