package app.messaging;

import app.tasks.TaskImpl;

public class ServiceBinding {
    public final TaskImpl completion = new TaskImpl();
}
