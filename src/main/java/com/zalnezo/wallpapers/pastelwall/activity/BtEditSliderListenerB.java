/*
 * Forwards each value change from the Material slider it is registered on to
 * WallpaperDetails.onBtEditSecondSliderChange, passing the slider, value and fromUser flag
 * unchanged.
 */
package com.zalnezo.wallpapers.pastelwall.activity;

import com.google.android.material.slider.Slider;

public final class BtEditSliderListenerB implements Slider.OnChangeListener {
    public final WallpaperDetails wallpaperDetails;

    public BtEditSliderListenerB(WallpaperDetails wallpaperDetails) {
        this.wallpaperDetails = wallpaperDetails;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        this.wallpaperDetails.onBtEditSecondSliderChange(slider, value, fromUser);
    }
}
