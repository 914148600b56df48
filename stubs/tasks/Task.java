// Stand-in for a Firebase measurement work item (compile-only: a ScreenEventReceiver branch that nothing registers).
package tasks;

public class Task {
    public Object target;

    public Task(int kind) {
    }
}
