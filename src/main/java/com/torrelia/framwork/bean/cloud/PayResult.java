/*
 * Splits a raw payment result made of semicolon-separated key={value} segments and keeps the
 * resultStatus, result and memo values. toString writes them back in the same brace layout.
 * parseResult fills the fields from raw text, and the getters read what it stored, or null for any
 * key that never appeared.
 */
package com.torrelia.framwork.bean.cloud;

import android.text.TextUtils;

public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String sign;

    /**
     * Takes the text between the first key={ and the last closing brace. For "memo={ok}" the start
     * is 0+6=6 and the last brace is at 8, giving "ok".
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(),
                content.lastIndexOf("}"));
    }

    private void parseSign() {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        String[] results = result.split("&");
        if (results == null) {
            return;
        }
        for (String res : results) {
            if (!TextUtils.isEmpty(res) && res.startsWith("sign=")) {
                // value is wrapped in quotes: sign="..."
                sign = res.substring(6, res.length() - 1);
                break;
            }
        }
    }

    /**
     * @param rawResult orderpay result
     */
    public void parseResult(String rawResult) {
        // Null or empty input leaves every field as it was.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }

        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }

    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo=" + "{" + memo
                + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @param resultStatus the resultStatus to set
     */
    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }


    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }


    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

}
