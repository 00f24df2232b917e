// Stand-in for the EXIF library's reader: rotationDegrees() gives the rotation in degrees.
package c2;

import java.io.IOException;
import java.io.InputStream;

public final class ExifReader {
    private final android.media.ExifInterface exif;

    public ExifReader(InputStream in) throws IOException {
        exif = new android.media.ExifInterface(in);
    }

    public int rotationDegrees() {
        switch (exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, 1)) {
            case 6:
                return 90;
            case 3:
                return 180;
            case 8:
                return 270;
            default:
                return 0;
        }
    }
}
