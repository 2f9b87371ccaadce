package com.torderix.metro.basebiz.api.entity;

import java.util.List;

/**
 * One news post of a list (local news, a module group's news). Tapping it opens url; only the
 * first of imgs is shown.
 */
public class NewsEntity {
    private String title;
    private String url;
    private List<String> imgs;
    private String updateTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
