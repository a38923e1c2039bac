/*
 * Holds one download's name, URL, path, MIME type and md5 strings, assembled through the nested
 * Builder. Callers chain setters on a Builder and call build(), which hands the builder to the
 * constructor; the constructor then pulls each value out through the builder's static getters.
 */
package com.ss.android.download.api.model;

import com.common.decrypt_string;

public class DownloadItem {
    public String name;
    public String url= decrypt_string.decrypt(new int[]{47774});
    public String path;
    public String mimeType;
    public String md5;
    public String appVersion;
    public String targetPackage;
    /**
     * Copies the five builder fields once, so changing the builder afterwards does not affect an
     * item that was already built; builder fields never set arrive here as null.
     */
    public DownloadItem(Builder builder){
         this.name = builder.getName(builder);
         this.url = builder.getUrl(builder);
         this.path = builder.getPath(builder);
         this.mimeType = builder.getMimeType(builder);
         this.md5 = builder.getMd5(builder);
    }

    public static  class Builder{
        private String name;
        private String url;
        private String path;
        private String mimeType;
        private String md5;
        public Builder(){

        }
        /**
         * The getters are static and take the builder as an argument, so the instance-style calls
         * in the constructor still read the builder that was passed in.
         */
        public static String getName(Builder builder){
            return  builder.name;
        }
        public static String getUrl(Builder builder){
            return  builder.url;
        }
        public static String getPath(Builder builder){
            return  builder.path;
        }
        public static String getMimeType(Builder builder){
            return  builder.mimeType;
        }
        public static String getMd5(Builder builder){
            return  builder.md5;
        }
        /**
         * Each setter returns the same builder so calls can be chained before build().
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }
        public Builder setName(String name) {
            this.name = name;
            return this;
        }
        public Builder setMimeType(String mimeType ){
            this.mimeType = mimeType;
            return this;
        }
        /**
         * Each call creates a new item from the builder's current values.
         */
        public DownloadItem build(){
            return new DownloadItem(this);
        }
    }
}
