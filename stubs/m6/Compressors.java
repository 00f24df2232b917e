// Stand-in for the image-compress plugin's compressors by format: the key is a Bitmap.CompressFormat
// ordinal; the compressor scales the image to width x height, turns it, and encodes it at quality.
package m6;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import java.util.HashMap;

public final class Compressors {
    public static final HashMap<Object, Object> byFormat = new HashMap<>();

    static {
        for (Bitmap.CompressFormat format : Bitmap.CompressFormat.values()) {
            byFormat.put(format.ordinal(), (n6.Compressor) (context, image, out, width, height, targetWidth, rotation, mirror, quality) -> {
                Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                Matrix matrix = new Matrix();
                matrix.postScale((mirror ? -1f : 1f) * width / bitmap.getWidth(), (float) height / bitmap.getHeight());
                matrix.postRotate(rotation);
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true).compress(format, quality, out);
            });
        }
    }
}
