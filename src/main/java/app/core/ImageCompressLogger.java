package app.core;

/** The image-compress plugin's logger. */
public final class ImageCompressLogger {
    public static void a(String message) {
        android.util.Log.i("flutter_image_compress", message);
    }
}
