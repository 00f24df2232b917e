// Stand-in for the in-app review library's exception: the error code is the status code.
package review;

import com.google.android.gms.common.api.Status;

public final class ReviewException extends Exception {
    public final Status status;

    public ReviewException(Status status) {
        super(status.statusMessage);
        this.status = status;
    }

    public int getErrorCode() {
        return status.statusCode;
    }
}
