/*
 * Groups five optional settings beans (Motion, Human, Face, EBike and Fence), each reached through
 * plain getters and setters and null until set. The nested beans keep every value as a string and
 * expose typed views: number getters parse the text on each call, print the stack trace and fall
 * back to a fixed default when the text is missing or not an integer, and boolean getters treat
 * only "1" as true. A MotionProp can be built from a MotionPropOld, which shares the MotionBean,
 * HumanBean and EBikeBean types, so those three are reused as the same objects.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class MotionProp {

    private MotionBean Motion;

    private HumanBean Human;

    private FaceBean  Face;

    private EBikeBean EBike;

    private FenceProp Fence;

    /**
     * Face and Fence stay null here because MotionPropOld holds them as motionPropOld.FaceBean and
     * FenceBeanOld, types different from FaceBean and FenceProp; they are filled only through
     * setFace and setFence. A null oldProp leaves all five fields null.
     */
    public MotionProp(MotionPropOld oldProp) {
        if (oldProp != null) {
            Motion = oldProp.getMotion();
            Human = oldProp.getHuman();
            EBike = oldProp.getEBike();
        }
    }

    public EBikeBean getEBike() {
        return EBike;
    }

    public FaceBean getFace() {
        return Face;
    }

    public FenceProp getFence() {
        return Fence;
    }

    public HumanBean getHuman() {
        return Human;
    }

    public MotionBean getMotion() {
        return Motion;
    }

    public void setEBike(EBikeBean EBike) {
        this.EBike = EBike;
    }

    public void setFace(FaceBean face) {
        Face = face;
    }

    public void setFence(FenceProp fence) {
        Fence = fence;
    }

    public void setHuman(HumanBean human) {
        Human = human;
    }

    public void setMotion(MotionBean motion) {
        Motion = motion;
    }


    /**
     * Keeps sensitivity and on/off status as strings; a new instance starts at Sensitivity.LOW and
     * off ("0").
     */
    public static class EBikeBean {

        private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
        private String Status    = "0";

        /**
         * Parses Sensitive on each call; if it is null or not an integer, the
         * NumberFormatException is printed and the Sensitivity.LOW value is returned, so "7" gives
         * 7 but "abc" gives the LOW value.
         */
        public int getSensitive() {
            int sensitive = Sensitivity.LOW.intValue();
            try {
                sensitive = Integer.parseInt(Sensitive);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sensitive;
        }

        /**
         * True only for exactly "1"; "0", "true" or " 1" all give false. Status must not be null,
         * since equals is called on it.
         */
        public boolean getStatus() {
            return Status.equals("1");
        }

        public void setSensitive(int sensitive) {
            Sensitive = String.valueOf(sensitive);
        }

        /**
         * Takes raw text, unlike setSensitive, so the caller supplies "1" or "0" itself.
         */
        public void setStatus(String status) {
            Status = status;
        }
    }

    /**
     * ActiveTime and DiscernFlag start unset, so their getters return 0 until set; Interval is
     * written as an int but read back as the raw string.
     */
    public static class FaceBean {

        private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
        private String Status    = "0";
        private String Trace     = "";
        private String Interval = "30";

        public String getInterval() {
            return Interval;
        }

        /**
         * ActiveTime starts null and parseInt(null) throws NumberFormatException, so this returns
         * 0 until setActiveTime is called.
         */
        public int getActiveTime() {
            try {
                return Integer.parseInt(ActiveTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * DiscernFlag starts as the empty string, which fails to parse, so the default result is
         * 0.
         */
        public int getDiscernFlag() {
            try {
                return Integer.parseInt(DiscernFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public void setActiveTime(int activeTime) {
            ActiveTime = String.valueOf(activeTime);
        }

        public void setDiscernFlag(int discernFlag) {
            DiscernFlag = String.valueOf(discernFlag);
        }

        public void setInterval(int interval) {
            Interval = String.valueOf(interval);
        }

        private String ActiveTime;
        private String DiscernFlag = "";

        public int getSensitive() {
            int sensitive = Sensitivity.LOW.intValue();
            try {
                sensitive = Integer.parseInt(Sensitive);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sensitive;
        }

        public boolean getStatus() {
            return Status.equals("1");
        }

        /**
         * Trace starts empty, so this reads false until it is set to "1".
         */
        public boolean getTrace() {
            return Trace.equals("1");
        }

        public void setSensitive(int sensitive) {
            Sensitive = String.valueOf(sensitive);
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setTrace(String trace) {
            Trace = trace;
        }

    }

    /**
     * Same string-backed layout as FaceBean without DiscernFlag; getTrace gives the boolean view
     * of Trace and getHumanTrace the raw text.
     */
    public static class HumanBean {
        private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
        private String Status = "0";
        private String Trace = "";
        private String Interval = "30";
        private String ActiveTime;

        public int getActiveTime() {
            try {
             return Integer.parseInt(ActiveTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public void setActiveTime(int activeTime) {
            ActiveTime = String.valueOf(activeTime);
        }

        public int getSensitive() {
            int sensitive = Sensitivity.LOW.intValue();
            try {
                sensitive = Integer.parseInt(Sensitive);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sensitive;
        }

        public boolean getStatus() {
            return Status.equals("1");
        }

        public boolean getTrace() {
            return Trace.equals("1");
        }

        public void setSensitive(int sensitive) {
            Sensitive = String.valueOf(sensitive);
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getHumanTrace() {
            return Trace;
        }

        public void setTrace(String trace) {
            Trace = trace;
        }

        /**
         * Returned unparsed, "30" by default, so the caller must convert it;
         * MotionBean.getInterval parses instead.
         */
        public String getInterval() {
            return Interval;
        }

        public void setInterval(int interval) {
            Interval = String.valueOf(interval);
        }
    }

    /**
     * Unlike the other beans here, its Interval getter returns an int.
     */
    public static class MotionBean {

        private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
        private String Status    = "0";
        private String Trace     = "";
        private String ActiveTime;

        public int getActiveTime() {
            try {
                return Integer.parseInt(ActiveTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public void setActiveTime(int activeTime) {
            ActiveTime = String.valueOf(activeTime);
        }

        private String Interval = "30";

        /**
         * The fallback of 30 matches the field's initial value, so the result is 30 whether the
         * text is the default or cannot be parsed.
         */
        public int getInterval() {
            try {
                return Integer.parseInt(Interval);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 30;
        }

        public void setInterval(int interval) {
            Interval = String.valueOf(interval);
        }

        public int getSensitive() {
            int sensitive = Sensitivity.LOW.intValue();
            try {
                sensitive = Integer.parseInt(Sensitive);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sensitive;
        }

        public boolean getStatus() {
            return Status.equals("1");
        }

        public boolean getTrace() {
            return Trace.equals("1");
        }

        public void setSensitive(int sensitive) {
            Sensitive = String.valueOf(sensitive);
        }

        public void setStatus(String status) {
            Status = status;
        }

        /**
         * Raw Trace text, empty by default, for callers that need more than the "1" check in
         * getTrace.
         */
        public String getMotionTrace() {
            return Trace;
        }

        public void setTrace(String trace) {
            Trace = trace;
        }
    }
}
