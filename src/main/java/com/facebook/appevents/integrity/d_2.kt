/*
 * Replaces event names with a redacted label, using rules read from the fetched app settings. d
 * rebuilds the map c from settings entries, b runs that load and turns the flag on when rules
 * exist, e applies the rules through c, and a clears the flag and the rules. The public entry
 * points return early when BelveRa.isIgnored reports this class (e returns null), and they pass
 * thrown errors to BelveRa.handleCrash.
 */
package com.facebook.appevents.integrity

import com.facebook.internal.FetchedAppSettingsManager
import app.belvera.BelveRa
import sdk.SdkCore
import util.PersiaDateConverter

object d_2 {
    /**
     * Set to true only by b() after a load that yields rules; while it is false, e returns names
     * unchanged.
     */
    private var b = false
    /**
     * Maps each redacted label to the set of event names that are replaced by that label.
     */
    private var c: MutableMap<String, HashSet<String>> = HashMap()

    /**
     * Reset the redactor to a default state
     */
    @JvmStatic
    fun a() {
        if (BelveRa.isIgnored(this::class.java)) {
            return
        }
        try {
            b = false
            c = HashMap()
        } catch (e: Throwable) {
            BelveRa.handleCrash(e, this::class.java)
        }
    }

    /**
     * Load the redaction rules and enable the event redaction functionality if any were found
     */
    @JvmStatic
    fun b() {
        if (BelveRa.isIgnored(this::class.java)) {
            return
        }
        try {
            d()
            // An empty rule set leaves the flag as it was rather than clearing it.
            if (c.isNotEmpty()) {
                b = true
            }
        } catch (e: Throwable) {
            BelveRa.handleCrash(e, this::class.java)
        }
    }

    /**
     * Redact event name
     *
     * @param eventName original event name
     * @return event name after redaction is applied
     */
    @JvmStatic
    fun e(eventName: String): String? {
        if (BelveRa.isIgnored(this::class.java)) {
            return null
        }
        return try {
            if (!b) {
                return eventName
            }
            // For example, with rules {"X": {"Purchase"}}, "Purchase" becomes "X", and a name with
            // no matching rule comes back as given.
            c(eventName) ?: eventName
        } catch (e: Throwable) {
            BelveRa.handleCrash(e, this::class.java)
            null
        }
    }

    fun c(eventName: String?): String? {
        if (BelveRa.isIgnored(this)) {
            return null
        }
        try {
            // Returns the first label whose set holds the name; because HashMap iteration order is
            // unspecified, a name listed under several labels may map to any of them.
            for (redactTo in c.keys) {
                val keys = c[redactTo]
                if (keys != null && keys.contains(eventName)) {
                    return redactTo
                }
            }
        } catch (e: Throwable) {
            BelveRa.handleCrash(e, this)
        }
        return null
    }

    fun d() {
        if (BelveRa.isIgnored(this)) {
            return
        }
        try {
            val settings = FetchedAppSettingsManager.queryAppSettings(
                SdkCore.getApplicationId(),
                false
            ) ?: return
            try {
                // The rules are cleared before parsing, so a missing redactedEvents array or an
                // exception partway through leaves an empty or partial map.
                c = HashMap()
                val eventRedactionArray = settings.redactedEvents ?: return
                for (i in 0 until eventRedactionArray.length()) {
                    val redactItem = eventRedactionArray.getJSONObject(i)
                    val hasKey = redactItem.has("key")
                    val hasValue = redactItem.has("value")
                    // Entries that lack either field are skipped.
                    if (!hasKey || !hasValue) {
                        continue
                    }
                    val redactedString = redactItem.getString("key")
                    val value = redactItem.getJSONArray("value")
                    if (redactedString == null) {
                        continue
                    }
                    // An entry is stored only when the conversion returns non-null, and a repeated
                    // key overwrites the earlier set.
                    val valueSet = PersiaDateConverter.jsonArrayToSet(value)
                    if (valueSet != null) {
                        c[redactedString] = valueSet
                    }
                }
            } catch (ignored: Exception) {
            }
        } catch (e: Throwable) {
            BelveRa.handleCrash(e, this)
        }
    }
}
