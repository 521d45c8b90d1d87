/*
 * Persists a MarketingBean as Gson JSON in preferences under a caller-chosen key and parses it
 * back, returning null when nothing non-empty is stored.
 */
package com.torrelia.care.viewer.dialogmarketing.util

import android.content.Context
import android.text.TextUtils
import app.util3.PrefsHelper
import com.google.gson.Gson
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean

fun getMarketing(context: Context, key: String): MarketingBean? {
    val jsonString = PrefsHelper.getInstance(context).getString(key)
    return if (jsonString.isNullOrEmpty()) {
        null
    } else {
        Gson().fromJson(jsonString, MarketingBean::class.java)
    }
}

fun putMarketing(context: Context, key: String, marketingBean: MarketingBean) {
    // An empty key makes the write a silent no-op, so nothing is ever stored under it.
    if (!TextUtils.isEmpty(key)) {
        val json = Gson().toJson(marketingBean)
        PrefsHelper.getInstance(context).putValue(key, json)
    }
}
