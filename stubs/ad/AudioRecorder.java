// Stand-in for the audio-recorder plugin's recorder: config, listener, paused flag and pause semaphore.
package ad;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AudioRecorder {
    public interface Events {
        void onStateChanged(uc.RecordState state);
    }

    public abstract static class Listener {
        public Events events;

        public abstract void onError(Exception error);
    }

    public static final class Setup {
        public Object encoder;
        public Object format;
    }

    public interface Factory {
        Setup create(Object config, AudioRecorder recorder);
    }

    public Object config;
    public Listener listener;
    public final AtomicBoolean paused = new AtomicBoolean();
    public final Semaphore pauseSemaphore = new Semaphore(0);
    public Object g;
    public Object source;

    public abstract Factory codecFactory();

    public abstract boolean isRecording();

    public abstract void onStarted();

    public abstract void release(uc.AudioSource source, yc.AudioEncoder encoder);
}
