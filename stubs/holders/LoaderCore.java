// Stand-in for the loader library's loader: its listener, state flags and running tasks.
package holders;

public class LoaderCore {
    public Object listener;
    public boolean started;
    public boolean contentChanged;
    public boolean abandoned;
    public boolean reset = true;
    public Object task;
    public Object cancellingTask;
}
