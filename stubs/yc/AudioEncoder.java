// Stand-in for the audio-recorder plugin's encoder: c() starts, b(bytes) encodes.
package yc;

public interface AudioEncoder {
    void c();

    void b(byte[] data);
}
