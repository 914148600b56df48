// Stand-in for com.google.android.material.internal.MaterialCheckable.OnCheckedChangeListener (the chip's link to its group).
package checkable;

public interface CheckedStateListener {
}
