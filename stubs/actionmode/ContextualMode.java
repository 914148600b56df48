// Stand-in for androidx.appcompat.view.ActionMode (compile-only: no action mode is started).
package actionmode;

public abstract class ContextualMode {
    /**
     * Only finish is declared, unlike androidx ActionMode, which has many more abstract methods.
     */
    public abstract void finish();
}
