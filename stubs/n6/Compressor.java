// Stand-in for the image-compress plugin's compressor.
package n6;

import android.content.Context;
import java.io.OutputStream;

public interface Compressor {
    void compress(Context context, byte[] image, OutputStream out, int width, int height, int targetWidth, int rotation, boolean mirror, int quality);
}
