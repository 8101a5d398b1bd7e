/*
 * Holds one image URL string, set once in the constructor and only read afterwards.
 */
package com.app.addsword.modal;

public class BannerSliderModal {
    private String imgUrl;

    public BannerSliderModal(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
