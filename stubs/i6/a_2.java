// Stand-in for the image-compress plugin's settings: Z = log errors.
package i6;

public final class a_2 {
    public static boolean Z;
}
