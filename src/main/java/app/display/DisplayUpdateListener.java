/*
 * One callback class whose behaviour is picked by kind, with target holding the object it acts on.
 * Kinds 0 and 1 receive window-layout updates and push fold geometry into the DisplayInfoViewModel
 * owned by an info or overview fragment. Kind 1 also refreshes corner radii, real size and cutout
 * first. Kind 2 may dismiss a tool fragment when the layout changes, and kind 3 forwards a request
 * result to a handler. Every other kind delivers a result to all callbacks waiting under a string
 * key.
 */
package app.display;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;

import app.display.handlers.ToolBaseFragment;

import callback.ValueConsumer;

import collection.SmallMap;

import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.ui.info.InfoFragment;
import com.privinix.tools.display.activity.ui.overview.OverViewFragment;

import font.PendingRequests;
import font.RequestResult;

import geometry.FoldBounds;

import requests.ResultHandler;

import androidx.window.layout.FoldingFeature;
import window.FoldProperty;
import window.LayoutInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class DisplayUpdateListener implements ValueConsumer {
    /**
     * Chooses the branch in accept. target must be an InfoFragment for 0, an OverViewFragment for
     * 1, a ToolBaseFragment for 2, a ResultHandler for 3 and a String key for any other value, or
     * the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DisplayUpdateListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object obj) {
        switch (this.kind) {
            case 0:
                // Each folding feature overwrites both labels, so with several folds the last one
                // wins, and other display features are skipped. Bounds 1840 wide and 0 tall count
                // as HORIZONTAL.
                Iterator iterator = ((LayoutInfo)obj).features.iterator();
                while (iterator.hasNext()) {
                    final Object feature = iterator.next();
                    if (!(feature instanceof FoldingFeature)) {
                        continue;
                    }
                    final FoldingFeature fold = (FoldingFeature) feature;
                    final FoldBounds bounds = fold.bounds;
                    final boolean wider = bounds.width() > bounds.height();
                    final InfoFragment fragment = (InfoFragment) this.target;
                    fragment.infoViewModel.updateEdgeLabelX(wider ? FoldProperty.HORIZONTAL : FoldProperty.VERTICAL);
                    fragment.infoViewModel.updateEdgeLabelY(fold.state);
                }
                return;
            case 1:
                final LayoutInfo layout = (LayoutInfo) obj;
                boolean updated = false;
                DisplayInfoViewModel vdInfoViewModel = null;
                Integer value = null;
                final OverViewFragment overViewFragment = (OverViewFragment) this.target;
                final DisplayInfoViewModel vdInfoViewModel2 = overViewFragment.overViewModel;
                if (vdInfoViewModel2.windowManager == null) {
                    // "window" is the value of Context.WINDOW_SERVICE; the manager is fetched
                    // again the same way refresh does it.
                    vdInfoViewModel2.windowManager = (WindowManager)vdInfoViewModel2.getApplication().getSystemService("window");
                }

                final WindowManager windowManager =vdInfoViewModel2.windowManager;
                // With no window manager, the corners, size and cutout are skipped, but the fold
                // bounds below are still applied.
                if (windowManager != null) {
                    final Display defaultDisplay = windowManager.getDefaultDisplay();
                    // The literal positions 0 to 3 are the RoundedCorner top-left, top-right,
                    // bottom-right and bottom-left constants, stored in the same fields refresh
                    // uses.
                    int cornerRadius = DisplayInfoViewModel.getCornerRadius(vdInfoViewModel2.getApplication(), defaultDisplay, 0);
                    vdInfoViewModel2.cornerRadius0Px.setValue(cornerRadius);

                    cornerRadius = DisplayInfoViewModel.getCornerRadius(vdInfoViewModel2.getApplication(), defaultDisplay, 1);
                    vdInfoViewModel2.cornerRadius1Px.setValue(cornerRadius);


                    cornerRadius = DisplayInfoViewModel.getCornerRadius(vdInfoViewModel2.getApplication(), defaultDisplay, 2);
                    vdInfoViewModel2.cornerRadius2Px.setValue(cornerRadius);

                    cornerRadius = DisplayInfoViewModel.getCornerRadius(vdInfoViewModel2.getApplication(), defaultDisplay, 3);
                    vdInfoViewModel2.cornerRadius3Px.setValue(cornerRadius);
                    Point point = new Point();
                    defaultDisplay.getRealSize(point);

                    final int x = point.x;
                    final int y = point.y;
                    vdInfoViewModel2.screenWidthPx.setValue(x);
                    vdInfoViewModel2.screenHeightPx.setValue(y);
                    // The cutout check needs the real size read just above, so it has to run after
                    // it.
                    vdInfoViewModel2.updateCutout(defaultDisplay, x, y);

                }
                // The last fold feature wins for the rect and labels. Other display features are
                // skipped. The preview is redrawn only if at least one fold feature was seen.
                for (final Object feature : layout.features) {
                    if (feature instanceof FoldingFeature) {
                        final FoldingFeature snapshot = (FoldingFeature) feature;
                        vdInfoViewModel = overViewFragment.overViewModel;
                        final Rect rect = snapshot.bounds.toRect();

                        value = rect.left;
                        vdInfoViewModel.rectLeft.setValue(value);


                        value = rect.top;
                        vdInfoViewModel.rectTop.setValue(value);


                        value = rect.right;
                        vdInfoViewModel.rectRight.setValue(value);


                        value = rect.bottom;
                        vdInfoViewModel.rectBottom.setValue(value);

                        final FoldBounds bounds = snapshot.bounds;
                        overViewFragment.overViewModel.updateEdgeLabelX(bounds.width() > bounds.height() ? FoldProperty.HORIZONTAL : FoldProperty.VERTICAL);
                        overViewFragment.overViewModel.updateEdgeLabelY(snapshot.state);
                        updated = true;
                    }
                }
                if (updated) {
                    overViewFragment.binding.screenView.invalidate();

                }
                return;
            case 2:
                final LayoutInfo layoutInfo = (LayoutInfo) obj;
                final ToolBaseFragment fragment1 = (ToolBaseFragment) this.target;
                // The fragment is dismissed, with both flags false, only when
                // full_screen_control_visibility resolves to false for the current configuration
                // and z0 is non-null.
                if(!fragment1.getResources().getBoolean(R.bool.full_screen_control_visibility)) {
                    if(fragment1.z0 != null) {
                        fragment1.dismissInternal(false, false);
                    }
                }
                return;
            case 3:
                RequestResult result = (RequestResult)obj;
                // A null result is replaced by RequestResult(-3), so the handler always receives
                // an object.
                if (result == null) {
                    result = new RequestResult(-3);
                }
                ((ResultHandler)this.target).onResult(result);
                return;
            default:
                final RequestResult requestResult = (RequestResult)obj;
                final ArrayList callbacks;
                // The list is looked up and removed under PendingRequests.lock, so each list is
                // handed out at most once even if two listeners for the same key run together; an
                // absent key ends the call.
                synchronized (PendingRequests.lock) {
                    final SmallMap pending = PendingRequests.pendingCallbacks;
                    callbacks = (ArrayList)pending.get((String)this.target);
                    if (callbacks == null) {
                        return;
                    }
                    pending.remove((String)this.target);
                }
                // The callbacks run after the lock is released, each receiving the same result in
                // list order.
                for (int i = 0; i < callbacks.size(); ++i) {
                    ((ValueConsumer)callbacks.get(i)).accept(requestResult);
                }
                return;
        }
    }
}
