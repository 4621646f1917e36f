/*
 * Plain data holder for one slider entry, filled through setters and read back through getters. No
 * method checks or converts a value.
 */
package com.zalnezo.wallpapers.pastelwall.helper;

/**
 * One slide of the slider: its image, name, and what a tap opens (type url, collection or cat).
 */
public class SliderUtils {
    private String sliderImageUrl;
    private String url;
    private String slider_name;
    private String type;
    /**
     * An int, unlike the String fields; it reads 0 until setCat_id is called.
     */
    private int cat_id;
    private String collection;

    public String getSliderImageUrl() {
        return sliderImageUrl;
    }

    public void setSliderImageUrl(String sliderImageUrl) {
        this.sliderImageUrl = sliderImageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The getter is named getSliderName and the setter setSlider_name, but both use the
     * slider_name field.
     */
    public String getSliderName() {
        return slider_name;
    }

    public void setSlider_name(String slider_name) {
        this.slider_name = slider_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getCollection() {
        return collection;
    }

    /**
     * Stores the value as given; unset String fields stay null.
     */
    public void setCollection(String collection) {
        this.collection = collection;
    }
}
