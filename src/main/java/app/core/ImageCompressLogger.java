package app.core;

/** The image-compress plugin's logger. */
public final class ImageCompressLogger {
    public static void log(String message) {
        android.util.Log.i("flutter_image_compress", message);
    }
}
