package app.display.handlers;

import com.privinix.tools.display.activity.ui.tool.TouchSamplingRateFragment;

import java.util.concurrent.CopyOnWriteArrayList;

import jvm.FunctionReferenceBase;
import kotlin.jvm.functions.Function0;

/**
 * The fragment constructor starts active with kind 0. The owner/kind constructor starts inactive.
 */
public final class ObservableState {
	public final CopyOnWriteArrayList cancellables;
	public boolean active;
	public FunctionReferenceBase enabledChangedCallback;
	public Object owner;
	public int kind;

	public ObservableState(boolean active) {
		this.active = active;
		this.cancellables = new CopyOnWriteArrayList();
	}

	public ObservableState(TouchSamplingRateFragment fragment) {
		this(true);
		this.kind = 0;
		this.owner = fragment;
	}

	// 状态改变后通知已登记的回调
	public final void setEnabled(boolean active) {
		// Stores the new state before the callback, so the callback sees it. The listener must be
		// a Function0 or the cast fails.
		this.active = active;
		FunctionReferenceBase function0 = this.enabledChangedCallback;
		if (function0 != null) {
			((Function0) function0).invoke();
		}
	}

	public ObservableState(Object owner, int kind) {
		this(false);
		this.kind = kind;
		this.owner = owner;
	}

	/**
	 * Called by the back dispatcher while enabled. Kind 0 (the touch sampling page) asks to save a new
	 * maximum before leaving, exactly like the page's close button (ClickDispatcher kind 4).
	 */
	public final void handleOnBackPressed() {
		if (kind == 0) {
			new ClickDispatcher(owner, 4).onClick(null);
		}
	}
}
