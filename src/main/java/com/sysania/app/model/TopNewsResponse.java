/*
 * Wraps the topNews list of articles, read back through getTopNews.
 */
package com.sysania.app.model;

import java.util.List;

public class TopNewsResponse {

    private List<NewsItem> topNews;

    public List<NewsItem> getTopNews() {
        return topNews;
    }
}
