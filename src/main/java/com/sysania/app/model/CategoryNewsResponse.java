/*
 * Carries one page of a category's articles together with the paginator value sent alongside them.
 */
package com.sysania.app.model;

import java.util.List;

public class CategoryNewsResponse {

    private List<NewsItem> catNews;
    private Object paginator;

    public List<NewsItem> getCatNews() {
        return catNews;
    }

    /**
     * Null when no further page exists.
     */
    public Object getPaginator() {
        return paginator;
    }
}
