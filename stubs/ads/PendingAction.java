// Stand-in for a Mobile Ads SDK dialog action (compile-only: ActionClickListener kind 3, which nothing creates).
package ads;

public class PendingAction {
    public void run() {
    }
}
