package com.mitevio.driver.bean;

/**
 * A photo tile; isAdd marks the camera tile, which has no path.
 */
public class ImageBean {

    private String path;
    private boolean isAdd;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
