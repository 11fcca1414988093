/*
 * Wraps a single NewsItem, read back through getNews.
 */
package com.sysania.app.model;

public class DetailsResponse {

    private NewsItem news;

    public NewsItem getNews() {
        return news;
    }
}
