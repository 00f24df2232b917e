// Stand-in for the media library's playback parameters.
package q2;

public class i0_2 {
}
