package com.sysania.app.model;

import java.util.List;

/**
 * One category of the home response with its articles.
 */
public class AllCatNewsItem {

    private String categoryId;
    private String categoryName;
    private List<NewsItem> news;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<NewsItem> getNews() {
        return news;
    }
}
