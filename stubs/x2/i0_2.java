// Stand-in for the media library's player type.
package x2;

public interface i0_2 {
}
