package app.futures;

public interface Resolver {
    Object attach(Completer completer);
}
