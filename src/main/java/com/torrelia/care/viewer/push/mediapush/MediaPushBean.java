/*
 * Serializable holder for a push message's media payload, with one MediaInfoBean under media_info.
 * Every field of MediaInfoBean is kept as a String exactly as set. The getters for AIIoTType,
 * AIIoTID, EventID and PushFlag parse their text into numbers on each call. When parsing fails
 * they fall back to fixed defaults instead of throwing. The other getters return the stored
 * strings unchanged.
 */
package com.torrelia.care.viewer.push.mediapush;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;

import java.io.Serializable;

public class MediaPushBean  implements Serializable {

    /**
     * Null until setMedia_info is called. getMedia_info returns whatever was last stored,
     * including null.
     */
    private  MediaInfoBean  media_info;

    public   MediaInfoBean   getMedia_info() {
        return media_info;
    }

    public void setMedia_info(MediaInfoBean media_info) {
        this.media_info = media_info;
    }

    /**
     * The numeric values are stored as raw strings. Parsing happens only when they are read, so a
     * bad value is accepted on set and shows up as a default on get.
     */
    public static class MediaInfoBean   implements  Serializable{

        private String AIIoTType ;
        private String AIIoTID ;
        private String AIIotName ;
        private String PictureURL ;
        private String URL;
        private String URLMode;
        private String DID ;
        private String DeviceName ;
        private String title ;
        private String body ;
        private String Time ;
        private String PushFlag ;
        private String EventID ;
        private String Version ;

        /**
         * Long.parseLong on null or non-numeric text throws. The catch prints the trace and
         * returns 0, so "123" gives 123 while "abc" or null gives 0.
         */
        public long getAIIoTID() {
            try {
                return Long.parseLong(AIIoTID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Falls back to the MOTION type's int value when the text is missing or not an int. An
         * unparsable type is therefore treated as a motion event.
         */
        public int getAIIoTType() {
            try {
                return Integer.parseInt(AIIoTType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return AIIoTTypeEnum.MOTION.intValue();
        }



        /**
         * Integer.parseInt also rejects values outside the int range. For example, "3000000000"
         * fails and this returns 0, the same as for null.
         */
        public int getEventID() {
            try {
                return Integer.parseInt(EventID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }



        /**
         * Falls back to PUSH_TXT's int value. A missing or malformed flag is treated as a plain
         * text push.
         */
        public int getPushFlag() {
            try {
                return Integer.parseInt(PushFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return PushTypeEnum.PUSH_TXT.intValue();
        }

        @Override
        public String toString() {
            // Prints the raw stored strings, not the parsed numbers. It therefore shows the actual
            // text that caused any fallback in the numeric getters.
            return "MediaInfoBean{" +
                    "AIIoTType='" + AIIoTType + '\'' +
                    ", AIIoTID='" + AIIoTID + '\'' +
                    ", AIIotName='" + AIIotName + '\'' +
                    ", PictureURL='" + PictureURL + '\'' +
                    ", DID='" + DID + '\'' +
                    ", DeviceName='" + DeviceName + '\'' +
                    ", title='" + title + '\'' +
                    ", body='" + body + '\'' +
                    ", Time='" + Time + '\'' +
                    ", PushFlag='" + PushFlag + '\'' +
                    ", EventID='" + EventID + '\'' +
                    ", Version='" + Version + '\'' +
                    '}';
        }

        public String getAIIotName() {
            return AIIotName;
        }

        public String getBody() {
            return body;
        }



        public String getDID() {
            return DID;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public String getPictureURL() {
            return PictureURL;
        }

        public String getTime() {
            return Time;
        }

        public String getTitle() {
            return title;
        }

        public String getURL() {
            return URL;
        }

        public String getURLMode() {
            return URLMode;
        }

        public String getVersion() {
            return Version;
        }

        public void setAIIoTID(String AIIoTID) {
            this.AIIoTID = AIIoTID;
        }

        public void setAIIoTType(String AIIoTType) {
            this.AIIoTType = AIIoTType;
        }

        public void setAIIotName(String AIIotName) {
            this.AIIotName = AIIotName;
        }

        public void setBody(String body) {
            this.body = body;
        }



        public void setDID(String DID) {
            this.DID = DID;
        }

        public void setDeviceName(String deviceName) {
            DeviceName = deviceName;
        }

        public void setEventID(String eventID) {
            EventID = eventID;
        }

        public void setPictureURL(String pictureURL) {
            PictureURL = pictureURL;
        }

        public void setPushFlag(String pushFlag) {
            PushFlag = pushFlag;
        }

        public void setTime(String time) {
            Time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public void setURLMode(String URLMode) {
            this.URLMode = URLMode;
        }

        public void setVersion(String version) {
            Version = version;
        }
    }
}
