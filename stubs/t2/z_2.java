// Stand-in for the media library's clock type.
package t2;

public interface z_2 {
}
