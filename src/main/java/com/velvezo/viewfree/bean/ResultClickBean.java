/*
 * Mutable holder for one result item: an int image id, an int type, and title, description and
 * button label strings, all set together by the constructor.
 */
package com.velvezo.viewfree.bean;

public class ResultClickBean {

    /**
     * Stored as a plain int, so nothing checks that it names a real image.
     */
    public int imageID;
    public int type;

    public String title;
    public String describe;
    public String buttonName;


    /**
     * The three strings are positional, so swapping title, describe and buttonName still compiles
     * but shows the wrong text.
     */
    public ResultClickBean(int imageID, int type, String title, String describe, String buttonName) {
        this.imageID = imageID;
        this.type = type;
        this.title = title;
        this.describe = describe;
        this.buttonName = buttonName;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getDescribe() {
        return describe;
    }

    public int getImageID() {
        return imageID;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
