/*
 * Holds one image URL, fixed at construction, which CustomAdapter passes to Picasso.
 */
package com.my.my.tokyorevengerswallpapers;

/**
 * One wallpaper of the grid: the URL of its image.
 */
public class Custom_Items {
    private String image;

    public Custom_Items(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
