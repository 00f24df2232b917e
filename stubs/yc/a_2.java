// Stand-in for the audio-recorder plugin's encoder: c() starts, b(bytes) encodes.
package yc;

public interface a_2 {
    void c();

    void b(byte[] data);
}
