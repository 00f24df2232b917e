// Stand-in for the media library's format.
package media;

public class FormatInfo {
}
