/*
 * Turns an analytics event into one JSON string and hands it to NativeUser for reporting. If
 * building the JSON fails, the trace is printed and nothing is reported.
 */
package com.evlevio.smarthome.viewer.api.analysis;

import com.evlevio.smarthome.viewer.api.IZJViewerAnalysis;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;

import org.json.JSONObject;

import java.util.Map;

/**
 * An event is one JSON object: the params, with the business id under AnalysisConst.EVENT_KEY.
 */
public class ZJViewerAnalysisImpl implements IZJViewerAnalysis {

    @Override
    public void setEvent(int bussId, Map<String, String> params) {
        JSONObject json = new JSONObject();
        try {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            // This is written after the params, so a param whose key equals EVENT_KEY is
            // overwritten by the business id; bussId 7 becomes the string "7".
            json.put(AnalysisConst.EVENT_KEY, String.valueOf(bussId));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        NativeUser.getInstance().reportAnalysisEvent(json.toString());
    }
}
