// Stand-in for com.google.android.ads.nativetemplates.NativeTemplateStyle (the default style).
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
