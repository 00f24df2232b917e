// Stand-in for the image-compress plugin's settings: whether to log errors.
package i6;

public final class a_2 {
    public static boolean logErrors;
}
