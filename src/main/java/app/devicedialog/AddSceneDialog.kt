/*
 * Shows an input dialog for naming a new scene on one device and, on save, sends the scene to the
 * device through the SDK's IoT instance. The constructor inflates the layout, binds the views,
 * creates the IoT instance for deviceId and installs a text watcher. The watcher keeps the name to
 * at most 10 characters with no newlines, and enables save only while the field has text.
 * showDialog puts the view on screen and raises the keyboard. save builds the scene string from
 * the lamp configuration, the typed name, typeCode and sceneIndex, then submits it behind a
 * loading dialog.
 */
package app.devicedialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ToastUtil
import app.util3.DeviceRepository
import app.util3.EmojiInputFilter
import app.util3.TextStyleUtil
import com.evlevio.smarthome.viewer.api.IZJViewerIoT
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.R
import com.torrelia.framwork.utiles.DialogManager

/**
 * 添加场景对话框
 * 
 * @param context Activity 上下文
 * @param deviceId 设备ID
 * @param typeCode 类型码
 * @param sceneIndex 场景索引
 * @param successCallback 保存成功回调
 */
class AddSceneDialog(
    val context: Activity,
    val deviceId: String,
    private val typeCode: Int,
    private val sceneIndex: Int,
    val successCallback: () -> Unit
) {
    // 场景名称输入框
    private val addSceneEdit: EditText
    // 取消按钮
    private val cancelBtn: View
    // 保存按钮
    private val saveBtn: TextView
    // 对话框视图
    private val dialogView: View
    // 对话框管理器
    private val dialogManager: DialogManager
    // 设备物联网实例
    private val iotInstance: IZJViewerIoT

    /**
     * 初始化对话框视图和交互逻辑
     */
    init {
        // 加载对话框布局
        dialogView =
            LayoutInflater.from(context).inflate(R.layout.add_scene_dialog, null, false)
        // 获取视图控件引用
        addSceneEdit = dialogView.findViewById<EditText>(R.id.addSceneEdit)
        // Both buttons come from the same inflated dialogView as the edit text, and the ids must
        // exist in add_scene_dialog for the lookups below to find them.
        cancelBtn = dialogView.findViewById<View>(R.id.cancelBtn)
        // saveBtn is kept as a TextView rather than a plain View because the watcher changes both
        // its enabled state and its text colour as the name is edited.
        saveBtn = dialogView.findViewById<TextView>(R.id.saveBtn)
        // 创建对话框管理器
        dialogManager = DialogManager.getInstance()
        // 初始化IoT实例
        this.iotInstance = ZJViewerSdk.getInstance().newIoTInstance(deviceId)
        // 设置保存按钮点击监听
        saveBtn.setOnClickListener(View.OnClickListener { view: View? -> this.onSaveClicked(view) })
        // 设置取消按钮点击监听
        cancelBtn.setOnClickListener(View.OnClickListener { view: View? -> this.onCancelClicked(view) })

        // 初始禁用保存按钮
        saveBtn.setEnabled(false)
        // Disabled and grey here matches the empty-field branch of the watcher, so the button
        // looks the same before any typing as after clearing the field; the two colour uses must
        // change together.
        saveBtn.setTextColor(ContextCompat.getColor(context, R.color.color_c7c7c7))
        // 应用Emoji过滤器
        EmojiInputFilter.applySymbolFilter(addSceneEdit)
        // 添加文本变化监听器，处理输入限制
        addSceneEdit.addTextChangedListener(object : TextWatcher {
            /**
             * 文本变化前回调
             */
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }


            /**
             * 文本变化时回调，处理输入限制和按钮状态
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 应用符号过滤器
                EmojiInputFilter.applySymbolFilter(addSceneEdit)
                // 根据输入内容启用/禁用保存按钮
                if (s.length > 0) {
                    // The enabled state is decided from the incoming text s, before newlines are
                    // stripped further down, and color_666666 marks the active look.
                    saveBtn.setEnabled(true)
                    saveBtn.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_666666
                        )
                    )
                } else {
                    // Reached when the field becomes empty, for example after deleting the last
                    // character, which restores the initial disabled grey state.
                    saveBtn.setEnabled(false)
                    saveBtn.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_c7c7c7
                        )
                    )
                }

                // 移除监听器，避免递归调用
                addSceneEdit.removeTextChangedListener(this)
                // 移除换行符
                var s = s.toString()
                // Example: pasting "ab\ncd" gives "abcd" here while the field still holds
                // "ab\ncd", so changed below is true and the shorter text is written back.
                s = s.replace("\n", "")
                // changed is true when the text is too long or when stripping newlines made it
                // differ from the field; it decides both the write-back and whether the cursor is
                // moved.
                val changed = s.length > 10 || s != addSceneEdit.text.toString()
                // 限制最大长度为10
                if (s.length > 10) {
                    // Example: a 12-character input keeps only its first 10 characters; setText
                    // runs while this watcher is detached, so it does not re-enter onTextChanged.
                    s = s.substring(0, 10)
                    addSceneEdit.setText(s)
                } else if (s.length > 0 && changed) {
                    // Text of 1 to 10 characters is written back only when it changed, so any
                    // stripped newline vanishes from the field. Empty text is left alone so the
                    // field can stay blank.
                    addSceneEdit.setText(s)
                }

                // 使用truncateToWidth确保最终长度
                val truncated: String = TextStyleUtil.truncateToWidth(s, 30)
                // When the text changed, the cursor is placed at the length of the width-truncated
                // text. That is never more than the field's text, since truncateToWidth only shortens s.
                if (changed) addSceneEdit.setSelection(truncated.length)

                // 重新添加监听器
                addSceneEdit.addTextChangedListener(this)
            }

            /**
             * 文本变化后回调
             */
            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * 保存按钮点击事件，调用保存逻辑
     */
    private fun onSaveClicked(view: View?) {
        // save is public and reads the field at the moment it runs, rather than relying on the
        // button's enabled state.
        save()
    }

    /**
     * 取消按钮点击事件，关闭对话框
     */
    private fun onCancelClicked(view: View?) {
        // Cancelling only dismisses through dialogManager; successCallback is not called and
        // nothing is sent to the device.
        dialogManager.dismissDialogs()
    }

    /**
     * 显示对话框
     */
    fun showDialog() {
        // 显示对话框
        if (dialogManager.getDecorView() == null) {
            // The path depends on whether the manager reports a decor view: null leads to
            // showDialogWithTheme with this dialogView and the soft-keyboard style, otherwise
            // showExistingDialogs is called without passing dialogView.
            dialogManager.showDialogWithTheme(
                context,
                dialogView,
                R.style.dialogCarrySoftKeyBoard,
                true
            )
        } else {
            dialogManager.showExistingDialogs()
        }
        // 设置输入框获取焦点
        addSceneEdit.setFocusable(true)
        addSceneEdit.setFocusableInTouchMode(true)
        // Focus is made possible first so that requestFocus can move it to the field, which
        // showSoftInput then targets with no flags.
        addSceneEdit.requestFocus()
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(addSceneEdit, 0)
    }

    /**
     * 保存场景配置
     * 构建场景参数并通过IoT实例提交到设备
     */
    fun save() {
        // 获取设备IoT配置
        val bean: InnerIoTBean? = DeviceRepository.findInnerLamp(deviceId)
        // 验证配置有效性
        if (bean == null || bean.getProp() == null || bean.getProp().isEmpty()) {
            // A missing configuration or an empty prop list ends the save silently: no toast, no
            // loading dialog, and the name dialog stays open.
            return
        }
        // 构建场景参数
        val sceneStr: String = DeviceRepository.addMode(
            bean,
            addSceneEdit.getText().toString(), typeCode, sceneIndex
        )
        // 验证场景参数有效性
        if (sceneStr.isEmpty()) {
            // An empty scene string from addMode also returns before the loading dialog appears,
            // so on this path there is nothing to dismiss.
            return
        }
        // 显示加载对话框
        val loadingDialogManager = DialogManager.getInstance().showLoading(context)

        // 调用SDK API设置IoT业务数据
        iotInstance.setInIoTBuss(
            bean.getIoTType(),
            bean.getIoTId(),
            sceneStr,
            object : IResultCallback {
                /**
                 * 操作成功回调
                 */
                override fun onSuccess() {
                    // 关闭加载对话框
                    loadingDialogManager.dismissDialogs()

                    // 关闭对话框
                    dialogManager.dismissDialogs()
                    // 执行成功回调
                    successCallback.invoke()
                }

                /**
                 * 操作失败回调
                 *
                 * @param errorCode 错误码
                 */
                override fun onError(errorCode: Int) {
                    // 保存失败，显示错误提示
                    ToastUtil.show(context.getResources().getString(R.string.save_faild))
                    // 关闭加载对话框
                    loadingDialogManager.dismissDialogs()
                    // 关闭对话框
                    dialogManager.dismissDialogs()
                }
            })
    }
}
