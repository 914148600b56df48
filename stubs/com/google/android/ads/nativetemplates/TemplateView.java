// Stand-in for com.google.android.ads.nativetemplates.TemplateView: a FrameLayout that keeps its style and ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.NativeAdData;

public class TemplateView extends FrameLayout {
    public NativeTemplateStyle styles;
    public NativeAdData nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAdData nativeAd) {
        this.nativeAd = nativeAd;
    }
}
