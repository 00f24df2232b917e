// Stand-in for the in-app review library's service request: runs the request, and a failure fails its task.
package service;

import async.TaskSource;

public final class ServiceRequest implements Runnable {
    public final ServiceClient service;
    public final TaskSource source;
    public final Runnable request;

    public ServiceRequest(ServiceClient service, TaskSource source, TaskSource unused, Runnable request) {
        this.service = service;
        this.source = source;
        this.request = request;
    }

    public void run() {
        try {
            request.run();
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
    }
}
