/*
 * Carries one page of myNews articles together with the paginator value returned with them.
 */
package com.sysania.app.model;

import java.util.List;

public class OwnNewsResponse {

    private List<NewsItem> myNews;
    private Object paginator;

    public List<NewsItem> getMyNews() {
        return myNews;
    }

    /**
     * Null when no further page exists.
     */
    public Object getPaginator() {
        return paginator;
    }
}
