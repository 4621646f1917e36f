/*
 * Forwards each value change from the Material slider it is registered on to
 * WallpaperDetails.onBtEditFirstSliderChange, passing the slider, value and fromUser flag
 * unchanged.
 */
package com.zalnezo.wallpapers.pastelwall.activity;

import com.google.android.material.slider.Slider;

public final class BtEditSliderListenerA implements Slider.OnChangeListener {
    public final WallpaperDetails wallpaperDetails;

    public BtEditSliderListenerA(WallpaperDetails wallpaperDetails) {
        this.wallpaperDetails = wallpaperDetails;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        this.wallpaperDetails.onBtEditFirstSliderChange(slider, value, fromUser);
    }
}
