// Stand-in for the audio-recorder plugin's recorder: config a, listener b, pause flag d, pause gate e.
package ad;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AudioRecorder {
    public interface Events {
        void X(uc.RecordState state);
    }

    public abstract static class Listener {
        public Events a;

        public abstract void k(Exception error);
    }

    public static final class Setup {
        public Object X;
        public Object Y;
    }

    public interface Factory {
        Setup e(Object config, AudioRecorder recorder);
    }

    public Object a;
    public Listener b;
    public final AtomicBoolean d = new AtomicBoolean();
    public final Semaphore e = new Semaphore(0);
    public Object g;
    public Object h;

    public abstract Factory c();

    public abstract boolean a();

    public abstract void b();

    public abstract void d(uc.AudioSource source, yc.AudioEncoder encoder);
}
