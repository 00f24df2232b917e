package app.futures;

/** A future over a list of futures; its completer is attached once. */
public class ListFuture {
    public Completer resultCompleter;
}
