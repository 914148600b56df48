// Stand-in for Firebase measurement's worker queue (compile-only: a ScreenEventReceiver branch that nothing registers).
package measurement;

import tasks.Task;

public class TaskQueue {
    public void enqueue(Task task) {
    }
}
