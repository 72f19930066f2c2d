/*
 * Serializable value holder for one progress image, pairing a full image URL with its thumbnail
 * URL; both strings start null and change only through the setters.
 */
package com.ixderel.djs.dsr.ui.progress.mvp;

import java.io.Serializable;

public class CaseProgressImg implements Serializable{

    private static final long serialVersionUID = -4706522823143505281L;
    private String si_img_url;
    private String si_thum_url;

    public String getSi_img_url() {
        return si_img_url;
    }

    public void setSi_img_url(String si_img_url) {
        this.si_img_url = si_img_url;
    }

    public String getSi_thum_url() {
        return si_thum_url;
    }

    public void setSi_thum_url(String si_thum_url) {
        this.si_thum_url = si_thum_url;
    }
}
