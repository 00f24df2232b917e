// Stand-in for the in-app review library's request: the service answers with the review flow's
// arguments for this package.
package review;

import android.os.Bundle;
import async.TaskSource;

public final class ReviewRequest implements Runnable {
    public final ReviewClient client;
    public final TaskSource source;

    public ReviewRequest(ReviewClient client, TaskSource source, TaskSource unused) {
        this.client = client;
        this.source = source;
    }

    public void run() {
        Bundle info = new Bundle();
        info.putString("package.name", client.packageName);
        source.trySetResult(info);
    }
}
