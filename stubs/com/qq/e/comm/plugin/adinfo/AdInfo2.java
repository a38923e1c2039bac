// Stand-in for the GDT SDK's app info of an app ad (name and store figures shown in its description).
package com.qq.e.comm.plugin.adinfo;

public class AdInfo2 {
    private final String appName;
    private final Object likes;
    private final Object download;
    private final Object store;
    private final Object convert;
    public String title;
    public String subtitle;
    public Object info;
    public String summary;
    public Object detail;

    public AdInfo2(String appName, Object likes, Object download, Object store, Object convert) {
        this.appName = appName;
        this.likes = likes;
        this.download = download;
        this.store = store;
        this.convert = convert;
    }

    public String getAppName() {
        return appName;
    }

    public Object getLikes() {
        return likes;
    }

    public Object getDownload() {
        return download;
    }

    public Object getStore() {
        return store;
    }

    public Object getConvert() {
        return convert;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Object getInfo() {
        return info;
    }

    public String getSummary() {
        return summary;
    }

    public Object getDetail() {
        return detail;
    }

    public String description;
    public String cover;
    public String content;
    public String url;

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
