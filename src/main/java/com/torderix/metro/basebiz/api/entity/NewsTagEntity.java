package com.torderix.metro.basebiz.api.entity;

/**
 * A news category. selected is not sent by the server: the tag bar marks the chosen tag with it.
 */
public class NewsTagEntity {
    private String tagId;
    private String tagName;
    private transient boolean selected;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
