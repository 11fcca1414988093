package com.sysania.app.model;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * One article as the news server sends it and as it is stored in preferences. Two copies of an
 * article are equal when their ids are, so a bookmark read back from storage can be found and
 * removed.
 */
public class NewsItem {

    private String id;
    private String category;
    private String categoryName;
    private String catId;
    private String title;
    private String image;
    private String datetime;
    private String summery;
    private String details;
    private String author;
    private String newsUrl;
    private boolean favourite;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCatId() {
        return catId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getSummery() {
        return summery;
    }

    public String getDetails() {
        return details;
    }

    public String getAuthor() {
        return author;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * The time shown under a title, relative to now, e.g. "2 hours ago".
     */
    public String getMoment() {
        return moment(datetime);
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" time into a relative one; any other text is shown as it is.
     */
    static String moment(String datetime) {
        if (datetime == null) {
            return null;
        }
        try {
            long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(datetime).getTime();
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (ParseException e) {
            return datetime;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NewsItem && Objects.equals(id, ((NewsItem) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
