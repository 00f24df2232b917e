package app.proto;

public class EventRecord {
}
