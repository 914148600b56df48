/*
 * One layout-change listener reacts to layout passes of five kinds of target, chosen by the
 * integer action. Actions 0 and the default remove themselves before doing their work, so they run
 * once, on the first layout, when real sizes are known. Actions 2 and 3 stay attached and run on
 * every layout. Those two keep a badge aligned with an icon and keep a tooltip's screen position
 * and visible display frame current. The target is cast per branch, so action and target type must
 * match.
 */
package app.display.handlers;

import android.animation.Animator;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.privinix.tools.display.activity.NewMainActivity;
import com.privinix.tools.display.activity.ui.tool.MultitouchFragment;

import com.google.android.material.badge.BadgeDrawable;
import navigation.BottomNavItemView;
import androidx.appcompat.widget.TooltipPopup;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int action;
    public final Object target;

    public LayoutChangeListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {

        switch (action) {
        
            case 0:
                // Removing first makes this a one-shot sizing step; without it, every later layout
                // would recompute the radius.
                v.removeOnLayoutChangeListener(this);
                {
                    MultitouchFragment f = (MultitouchFragment) target;
                    // The corner radius is derived from the touch area width, width * 0.7 / 4. For
                    // example, a width of 400 px gives 400 * 0.7 / 4 = 70.
                    f.card.setRadius(((float) f.touchArea.getWidth()) * 0.7f / 4f);
                }
                break;
                
            case 1:
                throw null;
                
            case 2:
                {
                    BottomNavItemView a = (BottomNavItemView) target;
                    {
                        View view = a.iconView;
                        // The badge is re-anchored only while the icon is visible and a badge
                        // exists. Either break leaves the switch, so control never falls into case
                        // 3.
                        if (view.getVisibility() == View.VISIBLE) {
                            BadgeDrawable m = a.badge;
                            if (m != null) {
                                Rect rect = new Rect();
                                view.getDrawingRect(rect);
                                m.setBounds(rect);
                                m.updateAnchor(view, null);
                                break;
                            }
                        }
                        break;
                    }
                }
            
            case 3: {
                TooltipPopup d = (TooltipPopup) target;
                {
                    int[] iArr = new int[2];
                    v.getLocationOnScreen(iArr);
                    // Only the x coordinate is kept. The display frame is written into the popup's
                    // own Rect rather than a new one.
                    d.locationOnScreenX = iArr[0];
                    v.getWindowVisibleDisplayFrame(d.displayFrame);
                    break;
                }
            }
                
            default:
                // The activity's one-shot reveal runs on the first layout, when the consent view
                // has its final size.
                v.removeOnLayoutChangeListener(this);
                {
                    NewMainActivity activity = (NewMainActivity) target;
                    View consentPage = activity.consentView;
                    // With no consent view, nothing is animated or logged, and the listener is
                    // still removed.
                    if (consentPage != null) {
                        consentPage.setVisibility(View.GONE);
                        activity.mainContainer.setAlpha(0f);
                        // The reveal starts at the view's centre and grows to the larger of its
                        // two sides. For a 1080 x 2400 view, the centre is (540, 1200) and the end
                        // radius is 2400.
                        int centerX = consentPage.getWidth() / 2;
                        int centerY = consentPage.getHeight() / 2;
                        float radius = (float) Math.max(consentPage.getWidth(), consentPage.getHeight());

                        // The view is hidden while the animator is built and made visible just
                        // before start. The main container is set fully transparent, so only the
                        // revealing page shows.
                        Animator anim = ViewAnimationUtils.createCircularReveal(consentPage, centerX, centerY, 0f, radius);
                        anim.setDuration(3000);
                        anim.setInterpolator(new OvershootInterpolator());
                        consentPage.setVisibility(View.VISIBLE);
                        anim.setStartDelay(270L);
                        anim.start();

                        // The screen_view event is logged once, together with the reveal, not on
                        // every later layout.
                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", "PolicyView");
                        bundle.putString("screen_class", "PolicyView");
                        activity.firebaseAnalytics.logEvent("screen_view", bundle);
                    }
                    break;
                }
                
        }

    }
}
