/*
 * Image view that scales itself with pinch gestures. Every touch event goes to a
 * ScaleGestureDetector. Its listener multiplies a running scale by each step's factor, clamps the
 * result to 1–4 and applies it to the view's scaleX and scaleY.
 */
package com.zalnezo.wallpapers.pastelwall.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The wallpaper view of the details screen: pinching zooms the image between 1x and 4x.
 */
public class ZoomableImageView extends AppCompatImageView {

    private final ScaleGestureDetector scaleDetector;
    /**
     * Running zoom factor carried between gesture steps; 1 is the unzoomed size.
     */
    private float scale = 1f;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the product: at scale 3.5 with factor 1.5, 5.25 becomes 4; at scale 1
                // with factor 0.8, 0.8 becomes 1.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), 4f));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returns true for every event so the view keeps receiving the rest of the gesture.
        // super.onTouchEvent is not called, so no click handling runs.
        return true;
    }
}
