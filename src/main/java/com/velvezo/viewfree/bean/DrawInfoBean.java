/*
 * Plain mutable record of one drawing entry: ids, a name, two image URLs as strings, create and
 * update time strings and a source code.
 */
package com.velvezo.viewfree.bean;

/**
 * Unlike the Serializable beans, it cannot be put into a Bundle or Intent as a Serializable extra.
 */
public class DrawInfoBean {

    public String createTime;
    /**
     * Primitive ints here default to 0, so an unset id or category cannot be told apart from a
     * real 0.
     */
    public int drawingCategoryId;
    public int id;
    public String name;
    /**
     * ossUrl and thumbnailUrl are both kept as raw strings; neither is checked or derived from the
     * other.
     */
    public String ossUrl;
    public String thumbnailUrl;
    public String updateTime;
    public int source;

    public String getCreateTime() {
        return createTime;
    }

    public int getDrawingCategoryId() {
        return drawingCategoryId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public int getSource() {
        return source;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrawingCategoryId(int drawingCategoryId) {
        this.drawingCategoryId = drawingCategoryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
