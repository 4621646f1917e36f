package com.zalnezo.wallpapers.pastelwall.helper;

/**
 * One entry of the more-apps list: name holds the link, img the image url.
 */
public class PojoMore {
    /**
     * Both fields stay null until set, and nothing here checks that name is a link.
     */
    private String name;
    private String image_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
