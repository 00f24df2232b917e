// Stand-in for the media library's library-info holder.
package player;

public final class PlayerInfo {
    public static String name = "ExoPlayerLib";
}
