package com.torderix.msx.uiwidget.entity;

/**
 * One page of a banner: the image to load, the background colour behind it and a fallback image.
 */
public class BannerEntity {

    private String imageUrl;
    /**
     * Colour text such as "#FF6600" or "FF6600"; when empty the banner uses colorId instead.
     */
    private String color;
    /**
     * A colour int used as the background when no colour text is set.
     */
    private int colorId;
    /**
     * Resource id of the image shown when no image is given.
     */
    private int imageId;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
