/*
 * Response object for the web page, filled only through its setters. There are no getters, so its
 * private fields, including the nested DataBean, can only be read reflectively, as a JSON
 * serializer would do.
 */
package com.torrelia.care.viewer.JsBridge.bean;

/**
 * Tells the cloud web page that a purchase finished: the result code, and the app and language
 * the page should continue in.
 */
public class BuyCloudSuccessRsp {
    private int code;
    private DataBean data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * client_app_id and language keep their snake_case names, which become the keys when this
     * object is serialized by field name.
     */
    public static class DataBean {
        private int client_app_id;
        private int language;

        public void setClient_app_id(int client_app_id) {
            this.client_app_id = client_app_id;
        }

        public void setLanguage(int language) {
            this.language = language;
        }
    }
}
