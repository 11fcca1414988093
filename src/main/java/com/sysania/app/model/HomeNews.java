/*
 * Mutable row model filled through setters with a type string, a single story, and a category
 * title and id. The story list has only a getter, so nothing in this class fills it.
 */
package com.sysania.app.model;

import java.util.List;

/**
 * One row of the home feed: its type picks the row layout in CustomAdapter.
 */
public class HomeNews {

    private String newsCategory;
    /**
     * A free string with no fixed set of values here, so whatever is set must match what the
     * adapter checks to pick a layout.
     */
    private String type;
    private CommonItem commonItem;
    private String categoryTitle;
    private String categoryId;
    private List<CommonItem> commonItemList;

    public void setNewsCategory(String newsCategory) {
        this.newsCategory = newsCategory;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CommonItem getCommonItem() {
        return commonItem;
    }

    public void setCommonItem(CommonItem commonItem) {
        this.commonItem = commonItem;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<CommonItem> getCommonItemList() {
        return commonItemList;
    }
}
