/*
 * Holds the six strings of one share in a flat object, with no data wrapper, and applies no checks
 * to any of them. The class does not choose between imgurl and path; the caller decides which one
 * a given share uses.
 */
package com.bean;

/**
 * What to share: title, text, link, image URL (imgurl, or path for an image-only share) and the
 * mini-program path.
 */
public class ShareVPBean {

    private String title;
    private String content;
    private String url;
    private String imgurl;
    private String path;
    private String minipath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMinipath() {
        return minipath;
    }
}
