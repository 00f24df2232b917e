// Stand-in for the services library's messenger RPC: sends a request bundle to the services process.
package rpc;

import android.os.Bundle;
import async.TaskResult;

public interface MessageRpc {
    TaskResult send(Bundle data);
}
