/*
 * Stand-in for BlurView (eightbitlab), which is not served here: a plain container that shows its
 * children without blurring what lies behind it.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
