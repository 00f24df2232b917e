package handlers;

/** The task handler component. */
public class TaskHandler {
}
