/*
 * Mutable story holder whose fields are filled one by one through setters. Only the id, category
 * name, title and image can be read back directly, and the stored datetime is offered only as a
 * relative time.
 */
package com.sysania.app.model;

/**
 * One story row of the home feed, copied from a NewsItem by HomeViewModel.
 */
public class CommonItem {

    private String id;
    private String category;
    private String catId;
    private String categoryName;
    private String title;
    private String image;
    private String datetime;
    private String summery;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setSummery(String summery) {
        this.summery = summery;
    }

    /**
     * Delegates to NewsItem.moment: null stays null, a yyyy-MM-dd HH:mm:ss value becomes a span
     * relative to now with minute resolution, and any other text comes back unchanged.
     */
    public String getMoment() {
        return NewsItem.moment(datetime);
    }
}
