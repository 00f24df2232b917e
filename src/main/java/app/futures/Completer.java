package app.futures;

public class Completer {
}
