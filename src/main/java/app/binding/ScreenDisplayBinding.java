/*
 * Binds twenty LiveData values of a DisplayInfoViewModel to the labels, icon visibility and
 * ScreenView drawing fields of a screen-information layout. The constructor pulls views from an
 * 18-slot array filled by ViewDataBinding.mapBindings and marks everything for a full rebind.
 * Change notifications come in through onFieldChange, which routes field index k to a handler that
 * sets dirty bit 1<<k in mDirtyFlags. executeBindings takes and clears that word under the lock,
 * reads only the LiveData whose bits are set, and writes the results to the views. All access to
 * mDirtyFlags is synchronized on the binding, so bits set during a pass are kept for the next one.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.Path;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.privinix.tools.display.R;
import com.privinix.tools.display.view.ScreenView;
import com.privinix.tools.display.view.VerticalTextView;

import app.display.DisplayInfoViewModel;

import util.DensityUtil;

/**
 * Holds five views of its own; the other bound views are inherited fields filled by the superclass
 * constructor from the same array.
 */
public final class ScreenDisplayBinding extends BaseScreenDisplayBinding {

    /**
     * Tells mapBindings which array slot each listed view id goes into: divider to 14,
     * secondary_cutout_layout to 15, no_cutout to 16 and cutout0 to 17.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    public final VerticalTextView horizontalLabel;
    public final View cutoutView;
    public final AppCompatTextView titleText;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    /**
     * Pending-change bits: bits 0 to 19 stand for the twenty observed fields, and 0x200000 forces
     * every block in executeBindings to run; the constructor overwrites the initial -1 with just
     * 0x200000.
     */
    public long mDirtyFlags = -1L;

    public ScreenDisplayBinding(final View view) {
        // The 18 passed here must cover the highest slot used, which is 17 from sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(view, 18, sViewsWithIds));
    }

    private ScreenDisplayBinding(final View view, final Object[] objArr) {
        // The array indices must match the layout's binding slots; for example slot 1 becomes
        // screenView and slot 0 becomes contentView, so a wrong index fails with a
        // ClassCastException or binds the wrong view.
        super(view, (AppCompatTextView) objArr[16], (ConstraintLayout) objArr[0], (LinearLayoutCompat) objArr[13],
                (AppCompatTextView) objArr[7], (View) objArr[4], (View) objArr[2], (AppCompatTextView) objArr[5],
                (VerticalTextView) objArr[10], (ScreenView) objArr[1], (AppCompatTextView) objArr[12]);
        horizontalLabel = (VerticalTextView) objArr[11];
        // Each bound view's tag is cleared right after it is taken from the array, and the
        // inherited views are cleared the same way below.
        horizontalLabel.setTag((Object) null);
        cutoutView = (View) objArr[3];
        cutoutView.setTag((Object) null);
        titleText = (AppCompatTextView) objArr[6];
        titleText.setTag((Object) null);
        leftIcon = (AppCompatImageView) objArr[8];
        leftIcon.setTag((Object) null);
        rightIcon = (AppCompatImageView) objArr[9];
        rightIcon.setTag((Object) null);
        contentView.setTag((Object) null);
        centerLayout.setTag((Object) null);
        refreshRateText.setTag((Object) null);
        secondaryCutoutView.setTag((Object) null);
        noCutoutView.setTag((Object) null);
        aspectRatioText.setTag((Object) null);
        verticalLabel.setTag((Object) null);
        screenView.setTag((Object) null);
        widthLabel.setTag((Object) null);
        O(view);
        // Setting only the full-rebind bit means the first executeBindings pass reads all twenty
        // LiveData, because every mask it tests contains 0x200000.
        synchronized (this) {
            mDirtyFlags = 2097152L;
        }
        L();
    }

    // Each low dirty bit belongs to one LiveData of the view model; bit 0x200000 requests a full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies the flags and zeroes them in one locked step, so a change that lands while views
        // are being written sets a fresh bit and is handled by the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DisplayInfoViewModel viewModel = mViewModel;
        // The center layout's gravity depends only on a resource boolean, so it is worked out only
        // on a full rebind.
        long gravityFlags = dirtyFlags & 0x200000L;
        if (gravityFlags != 0L) {
            boolean vertical = centerLayout.getResources().getBoolean(R.bool.cutout_vertical);
            if (gravityFlags != 0L) {
                dirtyFlags |= vertical ? 134217728L : 67108864L;
            }
        }
        int hdrVisibility;
        int dolbyVisibility;
        int cutoutBottom;
        int cornerRadius;
        int insetBottom;
        Path cutoutPath;
        String widthText;
        String densityText;
        String diagonalText;
        int insetLeft;
        int cutoutVisibility;
        int insetTop;
        String heightText;
        int cutoutLeft;
        String aspectRatio;
        String horizontalHeightText;
        int cutoutTop;
        int secondaryVisibility;
        int insetRight;
        int noCutoutVisibility;
        int heightPx;
        int widthPx;
        String refreshRateString;
        int cutoutRight;
        // Every mask tested later is a subset of 0x3fffff, so when this test fails no view is
        // written, and the defaults in the final else only give the locals a definite value.
        if ((0x3fffffL & dirtyFlags) != 0L) {
            // Each block runs when its own field bit, 0x100000 or 0x200000 is set; for rectBottom
            // the field bit is 0x1, and the index passed to P is the same field number used by
            // onFieldChange.
            if ((dirtyFlags & 0x300001L) != 0L) {
                MutableLiveData liveData;
                // With a null view model every LiveData is null, so numbers fall back to 0,
                // booleans to false and strings or paths to null.
                if (viewModel != null) {
                    liveData = viewModel.rectBottom;
                } else {
                    liveData = null;
                }
                P(0, liveData);
                Integer value;
                if (liveData != null) {
                    value = (Integer) liveData.getValue();
                } else {
                    value = null;
                }
                // A LiveData with no value yet gives an inset of 0 instead of failing on unboxing.
                if (value != null) {
                    insetBottom = value;
                } else {
                    insetBottom = 0;
                }
            } else {
                insetBottom = 0;
            }
            // Keeps the masked bits in a local so the same test can decide both whether to read
            // the value and whether to record the extra branch bit below.
            long hdrFlags = dirtyFlags & 0x300002L;
            if (hdrFlags != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.hdr10PlusSupported;
                } else {
                    liveData = null;
                }
                P(1, liveData);
                Boolean value;
                if (liveData != null) {
                    value = (Boolean) liveData.getValue();
                } else {
                    value = null;
                }
                boolean supported;
                // A missing Boolean counts as false, so the HDR icon is hidden until the view
                // model reports support.
                if (value == null) {
                    supported = false;
                } else {
                    supported = value;
                }
                if (hdrFlags != 0L) {
                    dirtyFlags |= supported ? 8388608L : 4194304L;
                }
                // Visibility 8 hides the icon and leaves no space for it, while 0 shows it; for
                // example a value of true gives 0 and leftIcon is shown.
                if (!supported) {
                    hdrVisibility = 8;
                } else {
                    hdrVisibility = 0;
                }
            } else {
                hdrVisibility = 0;
            }
            if ((dirtyFlags & 0x300004L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.screenWidthPx;
                } else {
                    liveData = null;
                }
                P(2, liveData);
                Integer value;
                if (liveData != null) {
                    value = (Integer) liveData.getValue();
                } else {
                    value = null;
                }
                // The unboxed width feeds ScreenView.ratioWidth, with 0 when unset, while the
                // boxed value, null included, is passed to the string format for widthLabel.
                widthPx = value != null ? value.intValue() : 0;
                widthText = widthLabel.getResources().getString(R.string.width_pixel, value);
            } else {
                widthPx = 0;
                widthText = null;
            }
            long dolbyFlags = dirtyFlags & 0x300008L;
            if (dolbyFlags != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.dolbyVisionSupported;
                } else {
                    liveData = null;
                }
                P(3, liveData);
                Boolean value;
                if (liveData != null) {
                    value = (Boolean) liveData.getValue();
                } else {
                    value = null;
                }
                boolean supported;
                if (value == null) {
                    supported = false;
                } else {
                    supported = value;
                }
                if (dolbyFlags != 0L) {
                    dirtyFlags |= supported ? 33554432L : 16777216L;
                }
                if (!supported) {
                    dolbyVisibility = 8;
                } else {
                    dolbyVisibility = 0;
                }
            } else {
                dolbyVisibility = 0;
            }
            if ((dirtyFlags & 0x300010L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.cutoutPath;
                } else {
                    liveData = null;
                }
                P(4, liveData);
                if (liveData != null) {
                    cutoutPath = (Path) liveData.getValue();
                } else {
                    cutoutPath = null;
                }
            } else {
                cutoutPath = null;
            }
            if ((dirtyFlags & 0x300020L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.cutoutLeft;
                } else {
                    liveData = null;
                }
                P(5, liveData);
                Integer value;
                if (liveData != null) {
                    value = (Integer) liveData.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    cutoutLeft = value;
                } else {
                    cutoutLeft = 0;
                }
            } else {
                cutoutLeft = 0;
            }
            if ((dirtyFlags & 0x300040L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.densityDpi;
                } else {
                    liveData = null;
                }
                P(6, liveData);
                Integer value = liveData != null ? (Integer) liveData.getValue() : null;
                // The density string is fetched through a numeric resource id rather than an R
                // constant, and the raw Integer, null included, is the format argument.
                densityText = titleText.getResources().getString(2132017471, value);
            } else {
                densityText = null;
            }
            if ((dirtyFlags & 0x300080L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.rectRight;
                } else {
                    liveData = null;
                }
                P(7, liveData);
                Integer value;
                if (liveData != null) {
                    value = (Integer) liveData.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    insetRight = value;
                } else {
                    insetRight = 0;
                }
            } else {
                insetRight = 0;
            }
            if ((dirtyFlags & 0x300100L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.diagonalInches;
                } else {
                    liveData = null;
                }
                P(8, liveData);
                // Passes the boxed Double to the format, so no unboxing happens here when the
                // value is missing.
                Double value = liveData != null ? (Double) liveData.getValue() : null;
                diagonalText = screenView.getResources().getString(2132017470, value);
            } else {
                diagonalText = null;
            }
            if ((dirtyFlags & 0x300200L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.refreshRate;
                } else {
                    liveData = null;
                }
                P(9, liveData);
                Float value = liveData != null ? (Float) liveData.getValue() : null;
                refreshRateString = refreshRateText.getResources().getString(2132017473, value);
            } else {
                refreshRateString = null;
            }
            if ((dirtyFlags & 0x300400L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.cutoutBottom;
                } else {
                    liveData = null;
                }
                P(10, liveData);
                Integer value;
                if (liveData != null) {
                    value = (Integer) liveData.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    cutoutBottom = value;
                } else {
                    cutoutBottom = 0;
                }
            } else {
                cutoutBottom = 0;
            }
            if ((dirtyFlags & 0x300800L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.cornerRadius0Px;
                } else {
                    liveData = null;
                }
                P(11, liveData);
                Integer value;
                if (liveData != null) {
                    value = (Integer) liveData.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    cornerRadius = value;
                } else {
                    cornerRadius = 0;
                }
            } else {
                cornerRadius = 0;
            }
            // The cutoutPresent value drives two views in opposite ways, so cutoutView and
            // noCutoutView are never both visible after this block runs.
            long noCutoutFlags = dirtyFlags & 0x301000L;
            if (noCutoutFlags != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.cutoutPresent;
                } else {
                    liveData = null;
                }
                P(12, liveData);
                Boolean value;
                if (liveData != null) {
                    value = (Boolean) liveData.getValue();
                } else {
                    value = null;
                }
                boolean noCutout;
                if (value == null) {
                    noCutout = false;
                } else {
                    noCutout = value;
                }
                if (noCutoutFlags != 0L) {
                    dirtyFlags |= noCutout ? 10737418240L : 5368709120L;
                }
                // When the Boolean is true, cutoutView gets 8 and noCutoutView gets 0; when it is
                // false or null, cutoutView gets 0 and noCutoutView gets 8.
                if (noCutout) {
                    cutoutVisibility = 8;
                } else {
                    cutoutVisibility = 0;
                }
                if (noCutout) {
                    noCutoutVisibility = 0;
                } else {
                    noCutoutVisibility = 8;
                }
            } else {
                noCutoutVisibility = 0;
                cutoutVisibility = 0;
            }
            if ((dirtyFlags & 0x302000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.rectLeft;
                } else {
                    liveData = null;
                }
                P(13, liveData);
                Integer value;
                if (liveData != null) {
                    value = (Integer) liveData.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    insetLeft = value;
                } else {
                    insetLeft = 0;
                }
            } else {
                insetLeft = 0;
            }
            // The secondary cutout view follows secondaryCutoutPresent directly: true shows it,
            // and false or null hides it.
            long secondaryFlags = dirtyFlags & 0x304000L;
            if (secondaryFlags != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.secondaryCutoutPresent;
                } else {
                    liveData = null;
                }
                P(14, liveData);
                Boolean value;
                if (liveData != null) {
                    value = (Boolean) liveData.getValue();
                } else {
                    value = null;
                }
                boolean present;
                if (value == null) {
                    present = false;
                } else {
                    present = value;
                }
                if (secondaryFlags != 0L) {
                    dirtyFlags |= present ? 536870912L : 268435456L;
                }
                if (!present) {
                    secondaryVisibility = 8;
                } else {
                    secondaryVisibility = 0;
                }
            } else {
                secondaryVisibility = 0;
            }
            if ((dirtyFlags & 0x308000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.rectTop;
                } else {
                    liveData = null;
                }
                P(15, liveData);
                Integer value;
                if (liveData != null) {
                    value = (Integer) liveData.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    insetTop = value;
                } else {
                    insetTop = 0;
                }
            } else {
                insetTop = 0;
            }
            if ((dirtyFlags & 0x310000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.screenHeightPx;
                } else {
                    liveData = null;
                }
                P(16, liveData);
                Integer value;
                if (liveData != null) {
                    value = (Integer) liveData.getValue();
                } else {
                    value = null;
                }
                // One screenHeightPx value fills both the vertical and horizontal height labels
                // using the same width_pixel format, and also supplies ScreenView.ratioHeight.
                heightText = verticalLabel.getResources().getString(R.string.width_pixel, value);
                horizontalHeightText = horizontalLabel.getResources().getString(R.string.width_pixel, value);
                if (value != null) {
                    heightPx = value;
                } else {
                    heightPx = 0;
                }
            } else {
                heightPx = 0;
                horizontalHeightText = null;
                heightText = null;
            }
            if ((dirtyFlags & 0x320000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.aspectRatio;
                } else {
                    liveData = null;
                }
                P(17, liveData);
                if (liveData != null) {
                    aspectRatio = (String) liveData.getValue();
                } else {
                    aspectRatio = null;
                }
            } else {
                aspectRatio = null;
            }
            if ((dirtyFlags & 0x340000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.cutoutRight;
                } else {
                    liveData = null;
                }
                P(18, liveData);
                Integer value;
                if (liveData != null) {
                    value = (Integer) liveData.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    cutoutRight = value;
                } else {
                    cutoutRight = 0;
                }
            } else {
                cutoutRight = 0;
            }
            if ((dirtyFlags & 0x380000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.cutoutTop;
                } else {
                    liveData = null;
                }
                P(19, liveData);
                Integer value;
                if (liveData != null) {
                    value = (Integer) liveData.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    cutoutTop = value;
                } else {
                    cutoutTop = 0;
                }
            } else {
                cutoutTop = 0;
            }
        } else {
            cutoutVisibility = 0;
            heightPx = 0;
            noCutoutVisibility = 0;
            secondaryVisibility = 0;
            cutoutTop = 0;
            cutoutBottom = 0;
            cutoutRight = 0;
            cornerRadius = 0;
            dolbyVisibility = 0;
            hdrVisibility = 0;
            insetRight = 0;
            insetLeft = 0;
            insetTop = 0;
            widthPx = 0;
            cutoutLeft = 0;
            insetBottom = 0;
            aspectRatio = null;
            densityText = null;
            heightText = null;
            horizontalHeightText = null;
            refreshRateString = null;
            cutoutPath = null;
            diagonalText = null;
            widthText = null;
        }
        // The write-out steps test the same masks as the read steps above, so a view is only
        // touched when its value was just computed; for example a change to field 16 sets 0x10000
        // and updates both height labels and ratioHeight.
        if ((dirtyFlags & 0x310000L) != 0L) {
            TextViewBindingAdapter.setText(horizontalLabel, horizontalHeightText);
            TextViewBindingAdapter.setText(verticalLabel, heightText);
            screenView.ratioHeight = heightPx;
        }
        if ((dirtyFlags & 0x301000L) != 0L) {
            cutoutView.setVisibility(cutoutVisibility);
            noCutoutView.setVisibility(noCutoutVisibility);
        }
        if ((dirtyFlags & 0x300040L) != 0L) {
            TextViewBindingAdapter.setText(titleText, densityText);
        }
        if ((dirtyFlags & 0x300002L) != 0L) {
            leftIcon.setVisibility(hdrVisibility);
        }
        if ((dirtyFlags & 0x300008L) != 0L) {
            rightIcon.setVisibility(dolbyVisibility);
        }
        // Reads the resource boolean again here and picks gravity 17 when it is true and 16 when
        // it is false.
        if ((dirtyFlags & 0x200000L) != 0L) {
            LinearLayoutCompat layout = centerLayout;
            layout.setGravity(layout.getResources().getBoolean(R.bool.cutout_vertical) ? 17 : 16);
        }
        if ((dirtyFlags & 0x300200L) != 0L) {
            TextViewBindingAdapter.setText(refreshRateText, refreshRateString);
        }
        if ((dirtyFlags & 0x304000L) != 0L) {
            secondaryCutoutView.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0x320000L) != 0L) {
            TextViewBindingAdapter.setText(aspectRatioText, aspectRatio);
        }
        // The corner radius has a floor of 10 dp; for example, where 10 dp converts to 30 px, a
        // reported radius of 0 gives 30 and a radius of 45 stays 45.
        if ((dirtyFlags & 0x300800L) != 0L) {
            ScreenView view = screenView;
            view.radius = Math.max(DensityUtil.dpToPx(view.getContext(), 10.0F), cornerRadius);
        }
        if ((dirtyFlags & 0x300400L) != 0L) {
            // The cutout bounds map to ScreenView as follows: cutoutTop to minY, cutoutBottom to
            // maxY, cutoutLeft to minX and cutoutRight to maxX.
            screenView.maxY = cutoutBottom;
        }
        if ((dirtyFlags & 0x380000L) != 0L) {
            screenView.minY = cutoutTop;
        }
        if ((dirtyFlags & 0x340000L) != 0L) {
            screenView.maxX = cutoutRight;
        }
        if ((dirtyFlags & 0x300020L) != 0L) {
            screenView.minX = cutoutLeft;
        }
        if ((dirtyFlags & 0x300010L) != 0L) {
            // The Path is assigned as is, and a null LiveData value is stored as null.
            screenView.cutoutPath = cutoutPath;
        }
        if ((dirtyFlags & 0x300100L) != 0L) {
            screenView.label = diagonalText;
        }
        // Width is the only field whose value goes both to a ScreenView field and to a label in
        // one step.
        if ((dirtyFlags & 0x300004L) != 0L) {
            screenView.ratioWidth = widthPx;
            TextViewBindingAdapter.setText(widthLabel, widthText);
        }
        // The rect values map to the selection box as follows: rectTop to selectStartY, rectLeft
        // to selectStartX, rectRight to selectEndX and rectBottom to selectEndY.
        if ((dirtyFlags & 0x308000L) != 0L) {
            screenView.selectStartY = insetTop;
        }
        if ((dirtyFlags & 0x302000L) != 0L) {
            screenView.selectStartX = insetLeft;
        }
        if ((dirtyFlags & 0x300080L) != 0L) {
            screenView.selectEndX = insetRight;
        }
        if ((dirtyFlags & 0x300001L) != 0L) {
            screenView.selectEndY = insetBottom;
        }
    }

    /**
     * Field 0 is rectBottom; an id of 0 sets bit 0x1 and returns true, while any other id returns
     * false and leaves the flags untouched. Each onChangeFieldK below follows the same rule with
     * bit 1<<K.
     */
    public final boolean onChangeField0(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField1(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField10(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField11(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField12(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField13(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField14(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField15(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField16(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField17(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField18(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField2(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField3(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField4(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField5(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField6(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField7(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField8(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField9(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * True while any bit is still set, which includes the constructor's 0x200000 until the first
     * executeBindings pass clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        boolean changed = false;
        switch (n) {
            case 0: {
                return this.onChangeField0(n2);
            }
            case 1: {
                return this.onChangeField1(n2);
            }
            case 2: {
                return this.onChangeField2(n2);
            }
            case 3: {
                return this.onChangeField3(n2);
            }
            case 4: {
                return this.onChangeField4(n2);
            }
            case 5: {
                return this.onChangeField5(n2);
            }
            case 6: {
                return this.onChangeField6(n2);
            }
            case 7: {
                return this.onChangeField7(n2);
            }
            case 8: {
                return this.onChangeField8(n2);
            }
            case 9: {
                return this.onChangeField9(n2);
            }
            case 10: {
                return this.onChangeField10(n2);
            }
            case 11: {
                return this.onChangeField11(n2);
            }
            case 12: {
                return this.onChangeField12(n2);
            }
            case 13: {
                return this.onChangeField13(n2);
            }
            case 14: {
                return this.onChangeField14(n2);
            }
            case 15: {
                return this.onChangeField15(n2);
            }
            case 16: {
                return this.onChangeField16(n2);
            }
            case 17: {
                return this.onChangeField17(n2);
            }
            case 18: {
                return this.onChangeField18(n2);
            }
            case 19: {
                // Field 19 is cutoutTop and is handled inline with the same rule as the other
                // handlers: id 0 sets bit 0x80000, and any other id changes nothing.
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80000L;
                        changed = true;
                    }
                }
                return changed;
            }
            // Field numbers outside 0 to 19 mark nothing and report no change.
            default: {
                return false;
            }
        }
    }

    static {
        // Filled once when the class loads, before any constructor can pass the map to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.secondary_cutout_layout, 15);
        sViewsWithIds.put(R.id.no_cutout, 16);
        sViewsWithIds.put(R.id.cutout0, 17);
    }
}
