/*
 * Keeps an OK button enabled only while both the username and password fields hold text.
 */
package com.torrelia.hubiotmodule.nvrDevice

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

class DistributionChannelInputWatcher(
    private val okBtn: View,
    private val inputUsernameEt: AppCompatEditText,
    private val inputPasswdEt: AppCompatEditText
) :
    TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable) {
        // Reads both fields rather than just s, so one watcher shared by the two fields judges
        // them together. For example, username "a" with an empty password disables OK.
        okBtn.isEnabled = !(TextUtils.isEmpty(inputUsernameEt.text.toString()) || TextUtils.isEmpty(inputPasswdEt.text.toString()))
    }
}
