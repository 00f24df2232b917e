// Stand-in for the audio-recorder plugin's encoder.
package yc;

public interface AudioEncoder {
    void start();

    void encode(byte[] data);
}
