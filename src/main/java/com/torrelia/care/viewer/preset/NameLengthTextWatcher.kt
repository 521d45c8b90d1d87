/*
 * Watches the preset rename field. It shows or hides the clear icon and enables or greys the hint
 * depending on whether there is text, and caps the name at six characters.
 */
package com.torrelia.care.viewer.preset

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.PresetRenameDialogBinding
import com.torrelia.care.viewer.R
import com.torrelia.framwork.view.SimpleTextWatcher
import kotlin.jvm.internal.Ref
import app.util3.EmojiInputFilter
import app.util3.TextStyleUtil

class NameLengthTextWatcher(
    private val bindingRef: Ref.ObjectRef<PresetRenameDialogBinding>,
    private val activity: PresetEditActivity
) : SimpleTextWatcher() {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The emoji filter is reapplied on every text change.
        EmojiInputFilter.applyBasicFilter(bindingRef.element.nameEdit)
        if (s.isNotEmpty()) {
            bindingRef.element.closeIcon.visibility = View.VISIBLE
            bindingRef.element.hintText.setTextColor(ContextCompat.getColor(activity, R.color.theme_color))
            bindingRef.element.hintText.isEnabled = true
        } else {
            bindingRef.element.closeIcon.visibility = View.INVISIBLE
            bindingRef.element.hintText.setTextColor(ContextCompat.getColor(activity, R.color.color_adadad))
            bindingRef.element.hintText.isEnabled = false
        }

        // The watcher detaches itself so that the setText below does not call onTextChanged again,
        // and it reattaches at the end.
        bindingRef.element.nameEdit.removeTextChangedListener(this)
        var editStr = s.toString()
        // 限制总长度为6个字符
        val maxLength = 6
        val currentLength = editStr.length

        // Length counts UTF-16 chars, so for example "abcdefgh" becomes "abcdef".
        if (currentLength > maxLength) {
            // 超过6个字符时，截取前6个字符
            editStr = editStr.substring(0, maxLength)
            // 设置截取后的文本
            bindingRef.element.nameEdit.setText(editStr)
            // 设置光标位置
            bindingRef.element.nameEdit.setSelection(TextStyleUtil.truncateToWidth(editStr, 18).length)
        }
        bindingRef.element.nameEdit.addTextChangedListener(this)
    }


}
