/*
 * Holds one carousel entry in mutable fields behind plain getters and setters, with no checks or
 * derived values, so each getter returns exactly what its setter last stored. toString joins every
 * field into a single line.
 */
package com.ixderel.djs.dsr.model.home;

public class HomeBannerModel {
    private String carousel_id;
    private String carousel_img;
    private String carousel_url;
    private String carousel_title;
    private String carousel_content;
    /**
     * carousel_type and carousel_show are raw ints with no constants or range checks here; an
     * instance whose setters were never called reports 0 for both.
     */
    private int carousel_type;
    private int carousel_show;
    /**
     * carousel_time is a raw long with no unit or conversion applied in this class, and it
     * defaults to 0 when unset.
     */
    private long carousel_time;


    public String getCarousel_id() {
        return carousel_id;
    }

    public void setCarousel_id(String carousel_id) {
        this.carousel_id = carousel_id;
    }

    public String getCarousel_img() {
        return carousel_img;
    }

    public void setCarousel_img(String carousel_img) {
        this.carousel_img = carousel_img;
    }

    public String getCarousel_url() {
        return carousel_url;
    }

    public void setCarousel_url(String carousel_url) {
        this.carousel_url = carousel_url;
    }

    public String getCarousel_title() {
        return carousel_title;
    }

    public void setCarousel_title(String carousel_title) {
        this.carousel_title = carousel_title;
    }

    public String getCarousel_content() {
        return carousel_content;
    }

    public void setCarousel_content(String carousel_content) {
        this.carousel_content = carousel_content;
    }

    public int getCarousel_type() {
        return carousel_type;
    }

    public void setCarousel_type(int carousel_type) {
        this.carousel_type = carousel_type;
    }

    public int getCarousel_show() {
        return carousel_show;
    }

    public void setCarousel_show(int carousel_show) {
        this.carousel_show = carousel_show;
    }

    public long getCarousel_time() {
        return carousel_time;
    }

    public void setCarousel_time(long carousel_time) {
        this.carousel_time = carousel_time;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric ones are not; a null string
        // concatenates as the text null, so an unset image prints as carousel_img='null' and
        // toString never throws on unset fields.
        return "HomeBannerModel{" +
                "carousel_id='" + carousel_id + '\'' +
                ", carousel_img='" + carousel_img + '\'' +
                ", carousel_url='" + carousel_url + '\'' +
                ", carousel_title='" + carousel_title + '\'' +
                ", carousel_content='" + carousel_content + '\'' +
                ", carousel_type=" + carousel_type +
                ", carousel_show=" + carousel_show +
                ", carousel_time=" + carousel_time +
                '}';
    }
}
