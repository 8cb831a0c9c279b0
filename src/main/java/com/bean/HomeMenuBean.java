package com.bean;

/**
 * One row of a small local menu. The performance menu gives a name and the value it selects; the
 * withdraw menu gives the shown text (type), a code (name) and an icon.
 */
public class HomeMenuBean {

    private String type;
    private String name;
    private String value;
    private int imgID;

    public HomeMenuBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public HomeMenuBean(String type, String name, int imgID) {
        this.type = type;
        this.name = name;
        this.imgID = imgID;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getImgID() {
        return imgID;
    }
}
