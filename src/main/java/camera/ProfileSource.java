package camera;

import android.media.CamcorderProfile;

/** Reads camcorder profiles. */
public interface ProfileSource {
    CamcorderProfile getCamcorderProfile(int cameraId, int quality);

    boolean hasCamcorderProfile(int cameraId, int quality);
}
