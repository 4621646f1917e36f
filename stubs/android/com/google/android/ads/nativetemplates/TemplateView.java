/*
 * Stand-in for the native-ad TemplateView of Google's native templates sample, which was never
 * published as a library. With no ad server it holds no ad and draws nothing.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
