// Stand-in for the audio-recorder plugin's audio source: the recorder for the format; read() reads a buffer.
package uc;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import java.util.Arrays;

public class AudioSource {
    public final AudioRecord record;
    public final int bufferSize;

    public AudioSource(Object config, MediaFormat format) {
        int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        bufferSize = AudioRecord.getMinBufferSize(rate, channels, AudioFormat.ENCODING_PCM_16BIT);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, channels, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    public byte[] read() {
        byte[] buffer = new byte[bufferSize];
        int read = record.read(buffer, 0, bufferSize);
        return read <= 0 ? new byte[0] : Arrays.copyOf(buffer, read);
    }
}
