// Stand-in for com.google.android.ads.nativetemplates.TemplateView: an empty FrameLayout; no ad is ever loaded, so it has nothing to show.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.NativeAdData;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * The ad is ignored; the library's TemplateView binds it into its views.
     */
    public void setNativeAd(NativeAdData nativeAd) {
    }
}
