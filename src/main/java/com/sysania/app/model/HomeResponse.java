/*
 * Groups the home response's article lists: top, latest, most-read and photo-gallery articles as
 * NewsItem lists, and per-category sections as AllCatNewsItem entries that each hold a category
 * id, a name and their own article list.
 */
package com.sysania.app.model;

import java.util.List;

public class HomeResponse {

    private List<NewsItem> topNews;
    private List<NewsItem> latestNews;
    private List<NewsItem> mostRead;
    private List<NewsItem> photoGallery;
    private List<AllCatNewsItem> allCatNews;

    public List<NewsItem> getTopNews() {
        return topNews;
    }

    public List<NewsItem> getLatestNews() {
        return latestNews;
    }

    public List<NewsItem> getMostRead() {
        return mostRead;
    }

    public List<NewsItem> getPhotoGallery() {
        return photoGallery;
    }

    public List<AllCatNewsItem> getAllCatNews() {
        return allCatNews;
    }
}
