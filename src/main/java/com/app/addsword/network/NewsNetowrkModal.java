/*
 * Holds one news item as four Strings (NewsId, NewsDetail, MentionBy and MentionDate) with a plain
 * getter and setter for each; MentionDate is unparsed text.
 */
package com.app.addsword.network;

public class NewsNetowrkModal {
    private String NewsId, NewsDetail, MentionBy, MentionDate;

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public String getNewsDetail() {
        return NewsDetail;
    }

    public void setNewsDetail(String newsDetail) {
        NewsDetail = newsDetail;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public void setMentionDate(String mentionDate) {
        MentionDate = mentionDate;
    }
}
