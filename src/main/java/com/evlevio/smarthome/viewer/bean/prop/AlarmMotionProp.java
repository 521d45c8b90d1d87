/*
 * Holds the raw JSON for five alarm sections (Motion, Human, Face, EBike, Fence) and caches beans
 * that are parsed from it for editing. Each section setter such as setMotionSensitive checks
 * whether the raw JSON text contains "Trace" to pick the trace or non-trace bean kind. It parses
 * that bean on first use, caches it and updates it. getProp then rebuilds one JSON object string,
 * taking each section from its edited bean if one exists and from the raw JSON otherwise.
 * Replacing a section through setMotion, setHuman or setFace drops its cached beans, so edits made
 * before the replacement are lost.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.util.JsonSerializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AlarmMotionProp {
    private JsonObject Motion;
    private JsonObject Human;
    private JsonObject Face;
    private JsonObject EBike;
    private JsonObject Fence;
    /**
     * Cached editable beans, null until the first section setter parses the raw JSON. Only one
     * bean of each pair is filled, chosen by the matching trace flag.
     */
    private MotionNBean motionNBean;
    private MotionTraceBean motionTraceBean;
    private HumanNBean humanNBean;
    private HumanTraceBean humanTraceBean;
    private FaceNBean faceNBean;
    private FaceTraceBean faceTraceBean;
    private EBikeNBean eBikeNBean;
    private FenceProp fenceBean;
    /**
     * Last detected trace kind per section. The isXTrace methods refresh these only while the raw
     * JSON is non-empty, so after a section is set to null the previous value is kept.
     */
    private boolean isMotionTrace = false;
    private boolean isHumanTrace = false;
    private boolean isFaceTrace = false;

    /**
     * Returns "" rather than null so callers and getProp can test emptiness; getProp leaves out
     * any section whose text is empty.
     */
    public String getEBike() {
        return EBike == null ? "" : EBike.toString();
    }

    public String getFace() {
        return Face == null ? "" : Face.toString();
    }

    /**
     * Parses a new bean on every call and does not touch the faceNBean cache, so changes made to
     * the returned object never reach getProp.
     */
    public FaceNBean getFaceNBean() {
        if (Face == null || TextUtils.isEmpty(Face.toString())) {
            return new FaceNBean();
        } else {
            return JsonSerializer.deSerialize(Face.toString(), FaceNBean.class);
        }
    }

    public FaceTraceBean getFaceTraceBean() {
        if (Face == null || TextUtils.isEmpty(Face.toString())) {
            return new FaceTraceBean();
        } else {
            return JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
        }
    }

    public String getFence() {
        return Fence == null ? "" : Fence.toString();
    }

    /**
     * Parses Fence on the first call and caches the result in fenceBean, which getProp then
     * serialises instead of the raw Fence.
     */
    public FenceProp getFenceBean() {
        if (getFence() != null && fenceBean == null) {
            fenceBean = JsonSerializer.deSerialize(getFence(), FenceProp.class);
        }
        return fenceBean;
    }

    public String getHuman() {
        return Human == null ? "" : Human.toString();
    }

    /**
     * Like getFaceNBean, this returns a fresh copy on each call; only the setHuman* editors update
     * the bean that getProp writes.
     */
    public HumanNBean getHumanNBean() {
        if (Human == null || TextUtils.isEmpty(Human.toString())) {
            return new HumanNBean();
        } else {
            return JsonSerializer.deSerialize(Human.toString(), HumanNBean.class);
        }
    }

    public HumanTraceBean getHumanTraceBean() {
        if (Human == null || TextUtils.isEmpty(Human.toString())) {
            return new HumanTraceBean();
        } else {
            return JsonSerializer.deSerialize(Human.toString(), HumanTraceBean.class);
        }
    }

    public String getMotion() {
        return Motion == null ? "" : Motion.toString();
    }

    public MotionNBean getMotionNBean() {
        if (Motion == null || TextUtils.isEmpty(Motion.toString())) {
            return new MotionNBean();
        } else {
            return JsonSerializer.deSerialize(Motion.toString(), MotionNBean.class);
        }
    }

    public MotionTraceBean getMotionTraceBean() {
        if (Motion == null || TextUtils.isEmpty(Motion.toString())) {
            return new MotionTraceBean();
        } else {
            return JsonSerializer.deSerialize(Motion.toString(), MotionTraceBean.class);
        }
    }

    /**
     * Every section except Motion is appended with a leading comma. For example, with Motion empty
     * and Human {"Status":"1"}, the builder holds {,"Human":{"Status":"1"}, the comma at index 1
     * is removed, and the result is {"Human":{"Status":"1"}}. With every section empty the result
     * is {}.
     */
    public String getProp() {
        StringBuilder result = new StringBuilder();
        result.append("{");
        // Motion
        String motionProp = getMotion();
        // The trace flag decides which cached bean is used, so a bean of the other kind is
        // ignored. If neither bean of that kind exists, the raw JSON from getMotion() is kept.
        if (isMotionTrace()) {
            if (motionTraceBean != null) {
                MotionTraceBean motion = motionTraceBean;
                motionProp = JsonSerializer.serialize(motion);
            }
        } else {
            if (motionNBean != null) {
                MotionNBean motion = motionNBean;
                motionProp = JsonSerializer.serialize(motion);
            }
        }
        if (!TextUtils.isEmpty(motionProp)) {
            // Motion is the only entry without a leading comma; when Motion is empty the leading
            // comma of the first later entry is dropped before the closing brace is added.
            result.append("\"Motion\":");
            result.append(motionProp);
        }
        // Human
        String humanProp = getHuman();
        if (isHumanTrace()) {
            if (humanTraceBean != null) {
                HumanTraceBean human = humanTraceBean;
                humanProp = JsonSerializer.serialize(human);
            }
        } else {
            if (humanNBean != null) {
                HumanNBean human = humanNBean;
                humanProp = JsonSerializer.serialize(human);
            }
        }
        if (!TextUtils.isEmpty(humanProp)) {
            result.append(",\"Human\":");
            result.append(humanProp);
        }
        // Face
        String faceProp = getFace();
        if (isFaceTrace()) {
            if (faceTraceBean != null) {
                FaceTraceBean human = faceTraceBean;
                faceProp = JsonSerializer.serialize(human);
            }
        } else {
            if (faceNBean != null) {
                FaceNBean human = faceNBean;
                faceProp = JsonSerializer.serialize(human);
            }
        }
        if (!TextUtils.isEmpty(faceProp)) {
            result.append(",\"Face\":");
            result.append(faceProp);
        }
        // EBike
        String eBike = getEBike();
        // setEBike fills eBikeNBean for every non-null object, so once EBike has been set the
        // bean, not the raw object, is normally written.
        if (eBikeNBean != null) {
            eBike=JsonSerializer.serialize(eBikeNBean);
        }
        if (!TextUtils.isEmpty(eBike)) {
            result.append(",\"EBike\":");
            result.append(eBike);
        }
        // Fence
        String fence = getFence();
        if (fenceBean != null) {
            fence = JsonSerializer.serialize(fenceBean);
        }
        if (!TextUtils.isEmpty(fence)) {
            result.append(",\"Fence\":");
            result.append(fence);
        }
        // The length check covers the case where only "{" was appended and there is no character
        // at index 1.
        if (result.length() > 1 && result.charAt(1) == ',') {
            result.deleteCharAt(1);
        }
        result.append("}");
        return result.toString();
    }

    /**
     * A plain substring test on the whole JSON text, so "Trace" anywhere counts. For example,
     * {"Status":"1","Trace":"0"} gives true even though the trace value is "0". When Face is null,
     * the last cached result is returned.
     */
    public boolean isFaceTrace() {
        if (!getFace().isEmpty()) {
            isFaceTrace = getFace().contains("Trace");
        }
        return isFaceTrace;
    }

    public boolean isHumanTrace() {
        if (!getHuman().isEmpty()) {
            isHumanTrace = getHuman().contains("Trace");
        }
        return isHumanTrace;
    }

    public boolean isMotionTrace() {
        if (!getMotion().isEmpty()) {
            isMotionTrace = getMotion().contains("Trace");
        }
        return isMotionTrace;
    }

    public void setEBike(JsonObject EBike) {
        this.EBike = EBike;
        // Each non-null EBike is parsed afresh, replacing any earlier bean; a null EBike leaves
        // the old bean in place.
        if (EBike != null) {
            eBikeNBean = JsonSerializer.deSerialize(EBike.toString(), EBikeNBean.class);
        }
    }

    /**
     * Clears both cached beans so the next editor call re-parses the new JSON. isFaceTrace is not
     * reset here; it is recomputed on its next call if face is non-null.
     */
    public void setFace(JsonObject face) {
        Face = face;
        faceNBean = null;
        faceTraceBean = null;
    }

    /**
     * Does nothing while Face is null. Otherwise it picks the bean kind from isFaceTrace, parses
     * Face into that cached bean on first use and then sets the value; the other Face editors
     * below follow the same steps.
     */
    public void setFaceActiveTime(int activeTime) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setActiveTime(activeTime);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setActiveTime(activeTime);
            }
        }
    }

    public void setFaceDiscernFlag(int discernFlag) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setDiscernFlag(discernFlag);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setDiscernFlag(discernFlag);
            }
        }
    }

    public void setFaceInterval(int interval) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setInterval(interval);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setInterval(interval);
            }
        }
    }

    public void setFaceSensitive(int sensitive) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setSensitive(sensitive);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setSensitive(sensitive);
            }
        }
    }

    /**
     * status is unboxed by the if, so a null Boolean throws a NullPointerException. true is stored
     * as "1" and false as "0".
     */
    public void setFaceStatus(Boolean status) {
        if (Face != null) {
            String faceStatus = "0";
            if (status) {
                faceStatus = "1";
            }
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setStatus(faceStatus);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setStatus(faceStatus);
            }
        }
    }

    public void setFence(JsonObject fence) {
        Fence = fence;
        if (Fence != null) {
            // Like setEBike(), this re-parses on every non-null call, discarding any earlier
            // bean; a null fence leaves the old bean in place.
            FenceProp fenceBean = JsonSerializer.deSerialize(Fence.toString(), FenceProp.class);
            this.fenceBean = fenceBean;
        }
    }

    /**
     * Like setFace, this drops both cached Human beans so that later edits start from the new
     * JSON.
     */
    public void setHuman(JsonObject human) {
        Human = human;
        humanNBean = null;
        humanTraceBean = null;
    }

    /**
     * Same lazy parse-then-update steps as setFaceActiveTime, applied to the Human beans with the
     * HumanNBean or HumanTraceBean type.
     */
    public void setHumanActiveTime(int activeTime) {
        if (Human != null) {
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonSerializer.deSerialize(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setActiveTime(activeTime);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonSerializer.deSerialize(Human.toString(), HumanNBean.class);
                }
                humanNBean.setActiveTime(activeTime);
            }
        }
    }

    public void setHumanInterval(int interval) {
        if (Human != null) {
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonSerializer.deSerialize(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setInterval(interval);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonSerializer.deSerialize(Human.toString(), HumanNBean.class);
                }
                humanNBean.setInterval(interval);
            }
        }
    }

    public void setHumanSensitive(int sensitive) {
        if (Human != null) {
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonSerializer.deSerialize(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setSensitive(sensitive);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonSerializer.deSerialize(Human.toString(), HumanNBean.class);
                }
                humanNBean.setSensitive(sensitive);
            }
        }
    }

    public void setHumanStatus(Boolean status) {
        if (Human != null) {
            String humanStatus = "0";
            if (status) {
                humanStatus = "1";
            }
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonSerializer.deSerialize(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setStatus(humanStatus);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonSerializer.deSerialize(Human.toString(), HumanNBean.class);
                }
                humanNBean.setStatus(humanStatus);
            }
        }
    }

    /**
     * Drops both cached Motion beans so that later editors parse the new Motion JSON.
     */
    public void setMotion(JsonObject motion) {
        Motion = motion;
        motionNBean = null;
        motionTraceBean = null;
    }

    /**
     * Same lazy parse-then-update steps as the Face and Human editors, applied to the Motion
     * beans.
     */
    public void setMotionActiveTime(int activeTime) {
        if (Motion != null) {
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonSerializer.deSerialize(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setActiveTime(activeTime);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonSerializer.deSerialize(Motion.toString(), MotionNBean.class);
                }
                motionNBean.setActiveTime(activeTime);
            }
        }
    }

    public void setMotionInterval(int interval) {
        if (Motion != null) {
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonSerializer.deSerialize(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setInterval(interval);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonSerializer.deSerialize(Motion.toString(), MotionNBean.class);
                }
                motionNBean.setInterval(interval);
            }
        }
    }

    public void setMotionSensitive(int sensitive) {
        if (Motion != null) {
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonSerializer.deSerialize(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setSensitive(sensitive);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonSerializer.deSerialize(Motion.toString(), MotionNBean.class);
                }
                motionNBean.setSensitive(sensitive);
            }
        }
    }

    public void setMotionStatus(Boolean status) {
        if (Motion != null) {
            String motionStatus = "0";
            if (status) {
                motionStatus = "1";
            }
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonSerializer.deSerialize(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setStatus(motionStatus);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonSerializer.deSerialize(Motion.toString(), MotionNBean.class);
                }
                motionNBean.setStatus(motionStatus);
            }
        }
    }

    /**
     * Writes only when the Motion JSON is of the trace kind; for non-trace Motion JSON the call
     * changes nothing. As with the status setters, a null Boolean throws on unboxing.
     */
    public void setMotionTrace(Boolean status) {
        if (Motion != null) {
            String trace = "0";
            if (status) {
                trace = "1";
            }
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonSerializer.deSerialize(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setTrace(trace);
            }
        }
    }

    /**
     * Same as setMotionTrace, but for Face: the trace value is written only into faceTraceBean,
     * and only when the Face JSON contains "Trace".
     */
    public void setmFaceTrace(Boolean status) {
        if (Face != null) {
            String trace = "0";
            if (status) {
                trace = "1";
            }
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setTrace(trace);
            }
        }
    }

    public void setmHumanTrace(Boolean status) {
        if (Human != null) {
            String trace = "0";
            if (status) {
                trace = "1";
            }
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonSerializer.deSerialize(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setTrace(trace);
            }
        }
    }

    /**
     * Returns the bean cached by setEBike. If none is cached, it parses the raw EBike text on this
     * call and caches the result.
     */
    public EBikeNBean geteBikeNBean() {
        if (getEBike() != null && eBikeNBean == null) {
            eBikeNBean = JsonSerializer.deSerialize(getEBike(), EBikeNBean.class);
        }
        return eBikeNBean;
    }

    /**
     * Prints the stored flag fields without recomputing them, so they can lag behind the raw JSON
     * until an isXTrace method runs.
     */
    @Override
    public String toString() {
        return "AlarmMotionProp{" +
                "Motion=" + Motion +
                ", Human=" + Human +
                ", Face=" + Face +
                ", EBike=" + EBike +
                ", Fence=" + Fence +
                ", motionNBean=" + motionNBean +
                ", motionTraceBean=" + motionTraceBean +
                ", humanNBean=" + humanNBean +
                ", humanTraceBean=" + humanTraceBean +
                ", faceNBean=" + faceNBean +
                ", faceTraceBean=" + faceTraceBean +
                ", eBikeNBean=" + eBikeNBean +
                ", fenceBean=" + fenceBean +
                ", isMotionTrace=" + isMotionTrace +
                ", isHumanTrace=" + isHumanTrace +
                ", isFaceTrace=" + isFaceTrace +
                '}';
    }
}
