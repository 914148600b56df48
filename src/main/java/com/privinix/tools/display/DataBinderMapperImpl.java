/*
 * Maps a view inflated from a data-binding layout to the binding object for that layout and its
 * resource-qualifier variant. A static table turns each known layout resource id into a case
 * number from 1 to 12. getDataBinder reads the view's tag, which names the layout folder and file
 * the view came from, and builds the matching binding. Layout ids not in the table get null.
 * collectDependencies adds the library's base-adapters mapper alongside this one.
 */
package com.privinix.tools.display;

import app.binding.NativeAdBindingImpl;
import app.binding.ToolbarContentBindingImpl;
import app.binding.ToolbarBindingImpl;
import app.binding.SettingsFormBindingImpl;
import app.binding.StatsPageBinding;
import app.binding.TouchCardBindingImpl;
import app.binding.ScreenDisplayBinding;
import app.binding.SliderChipBinding;
import app.binding.RadioGroupBinding;
import app.binding.ScrollSliderBinding;
import app.binding.ScrollSliderAltBinding;
import app.binding.AdShimmerBinding;
import app.binding.HeaderBarBinding;
import app.binding.HeaderBarAltBinding;
import app.binding.HeaderBarTextBinding;
import app.binding.ImagePairBinding;
import app.binding.ImagePairAltBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id, with values 1 to 12 that select a case in getDataBinder's switch.
   * SparseIntArray.get returns 0 for a missing key, so 0 must never be used as a case number here.
   * The initial capacity of 12 equals the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each put pairs a layout id with its case number. Adding a layout needs both a new entry here
    // and a new case in getDataBinder; with only one of the two, the layout gets null or an
    // unmatched case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558450, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558452, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558453, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558454, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558455, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558457, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558458, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558459, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558460, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558461, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558462, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558463, 12);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized for the one dependency mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // For a layout id not in the table this is 0, so the check below skips straight to return
    // null. For example, the first entry's id gives 1 and reaches the fragment_about case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag takes the form folder/layout_0 and names the qualifier folder the system inflated
      // the view from. A view without a tag fails fast here instead of falling through to a null
      // binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases with several accepted tags choose the binding class by qualifier folder. For
      // example, in case 2 the tag layout-w600dp-land/fragment_hdr_0 gives ToolbarBindingImpl and
      // layout/fragment_hdr_0 gives ToolbarContentBindingImpl.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_about_0".equals(tag)) {
            return new NativeAdBindingImpl(view);
          }
          // A tag that matches none of the known variants for this layout throws, naming the
          // layout and the received tag, instead of returning a binding of the wrong shape.
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  2: {
          if("layout-w600dp-land/fragment_hdr_0".equals(tag)) {
            return new ToolbarBindingImpl(view);
          }
          if("layout/fragment_hdr_0".equals(tag)) {
            return new ToolbarContentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_hdr is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_hdr_sdr_ratio_0".equals(tag)) {
            return new SettingsFormBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_hdr_sdr_ratio is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_info_0".equals(tag)) {
            return new StatsPageBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_multitouch_0".equals(tag)) {
            return new TouchCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_multitouch is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_overview_0".equals(tag)) {
            return new ScreenDisplayBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_overview is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_refresh_rate_0".equals(tag)) {
            return new SliderChipBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_refresh_rate is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_screen_mode_0".equals(tag)) {
            return new RadioGroupBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_mode is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_text_scaler_0".equals(tag)) {
            return new ScrollSliderBinding(view);
          }
          if("layout-w600dp/fragment_text_scaler_0".equals(tag)) {
            return new ScrollSliderAltBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_scaler is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_tool_0".equals(tag)) {
            return new AdShimmerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
        case  11: {
          // The landscape variant is built here step by step, where the other variants get their
          // binding from a single-argument constructor.
          if("layout-land/fragment_touch_sampling_rate_0".equals(tag)) {
            // Map the layout's views, then mark every binding dirty and rebind
            // The 10 view slots must match the indices 0 to 9 read below. A different layout order
            // breaks the casts with ClassCastException.
            Object[] bindings = ViewDataBinding.mapBindings(view, 10, HeaderBarAltBinding.viewsWithIds);
            // Each cast checks the view type stored at its slot. The constructor uses only the
            // views at slots 7, 3, 0 and 4.
            View startSpace = (View) bindings[7];
            AppCompatImageView imageView = (AppCompatImageView) bindings[8];
            TextView textView = (TextView) bindings[9];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            View titleDivider = (View) bindings[3];
            AppCompatTextView secondTextView = (AppCompatTextView) bindings[6];
            LinearLayoutCompat innerLayout = (LinearLayoutCompat) bindings[2];
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            AppCompatTextView firstTextView = (AppCompatTextView) bindings[5];
            View endSpace = (View) bindings[4];
            HeaderBarAltBinding binding = new HeaderBarAltBinding(view, startSpace, titleDivider, rootLayout, endSpace);
            // All dirty bits are set while the binding is being set up. Clearing contentLayout's
            // tag keeps the layout tag from remaining on that view once it has been bound.
            binding.mDirtyFlags = -1L;
            binding.contentLayout.setTag(null);
            // Stores the binding on the root view under a fixed key, so the binding can later be
            // looked up from the view.
            view.setTag(2131361999, binding);
            // The dirty flag is written under the binding's own monitor, and requestRebind then
            // schedules the binding expressions to be evaluated.
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          if("layout-sw480dp-land/fragment_touch_sampling_rate_0".equals(tag)) {
            return new HeaderBarTextBinding(view);
          }
          if("layout/fragment_touch_sampling_rate_0".equals(tag)) {
            return new HeaderBarBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_touch_sampling_rate is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_wide_color_gamut_0".equals(tag)) {
            return new ImagePairBinding(view);
          }
          if("layout-w600dp-land/fragment_wide_color_gamut_0".equals(tag)) {
            return new ImagePairAltBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_wide_color_gamut is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }
}
