package app.tasks;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A set of listeners that a task is run on, one listener at a time, in the order they were added.
 * Listeners added or removed while a task runs are seen from the next task on.
 */
public final class TaskRunner {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public final void add(Object listener) {
        listeners.addIfAbsent(listener);
    }

    public final void remove(Object listener) {
        listeners.remove(listener);
    }

    public final void run(Task task) {
        for (Object listener : listeners) {
            task.c(listener);
        }
    }

    /** The work done on each listener. */
    public interface Task {
        void c(Object listener);
    }
}
