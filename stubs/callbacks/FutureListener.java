// Stand-in for the futures library's callback: success or failure of a future.
package callbacks;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
