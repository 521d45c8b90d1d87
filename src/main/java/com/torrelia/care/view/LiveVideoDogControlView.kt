/*
 * Provides an overlay of control buttons for a pet-care device shown over live video, turning
 * button presses into device commands. Pressing a button sends a movement, lift, show, light or
 * sound command through the helper or the device instance, and releasing it sends the matching
 * stop or close. setDid stores the device id, reads which optional features the device supports
 * and may fetch a sound name, so it must run before any command. setGroupVisible and
 * titleIconVisible then show or hide the panels, using the feature flags to decide which optional
 * icons appear.
 */
package com.torrelia.care.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import app.binding.LiveVideoLandDogControlLayoutBinding

import app.common.ToastUtil

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIDogControlTypeEnum
import com.evlevio.smarthome.viewer.constant.AIDogMotorControlTypeEnum
import com.evlevio.smarthome.viewer.constant.AIDogSwitchTypeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.tools.FourGSIMDogHelper
import com.hm.base.utils.KdToast
import com.torrelia.care.R

import com.sqcom.shangqing.R as ShangqingR

/**
 * @description 护宠控制按钮
 */
class LiveVideoDogControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnTouchListener,View.OnLongClickListener{

    /**
     * Inflated with attach-to-parent true, so the layout becomes this view's child at
     * construction; it is assigned only here, and every method reaches views through it with safe
     * calls.
     */
    private var binding: LiveVideoLandDogControlLayoutBinding? =
        LiveVideoLandDogControlLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set by setDid from the device's RGB support; setGroupVisible reads it to show or hide
     * zoomInIcon.
     */
    private var isLight = false
    /**
     * Set by setDid from one-show support; it decides whether setGroupVisible shows presetIcon.
     */
    private var isPlay = false
    /**
     * Set by setDid from buzzer support and set to true again once getSoundList finds a sound; it
     * decides whether setGroupVisible shows zoomOutIcon.
     */
    private var isMusic = false
    /**
     * Holds the first sound's file name from getSoundList; while it is empty, ctrlDogSound sends
     * nothing.
     */
    private var soundName = ""
    /**
     * Sends every walk, lift, one-show and RGB command in this view, each keyed by did.toString().
     */
    var fourGSIMDogHelper = FourGSIMDogHelper()
    /**
     * Stays null until setDid runs; the command methods pass did.toString(), so commands sent
     * earlier carry the text "null".
     */
    private var did: String? = null
    /**
     * Changed only inside ctrlDogRGB's success callback, so it follows confirmed replies and not
     * button presses.
     */
    private var isLightOn = false

    /**
     * Connects the buttons to this view's handlers; the constructor's init block calls it once.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // A plain tap on the sound checkbox sends nothing and only shows a hint to long-press.
        binding?.soundCheckBox?.setOnClickListener {
            KdToast.showToastCenter(context, context.getString(R.string.long_press_intercom))
        }
        // Sends CLOSE when isLightOn is already true and INITIATE when it is false. The icon then
        // changes only through ctrlDogRGB's success callback.
        binding?.zoomInIcon?.setOnClickListener {
            var type: Int
            if (isLightOn) {
                type = AIDogSwitchTypeEnum.CLOSE.intValue()
            } else {
                type = AIDogSwitchTypeEnum.INITIATE.intValue()
            }
            ctrlDogRGB(type)
        }

        // onLongClick handles every long-press and returns true, so the long click is consumed.
        binding?.closeIcon?.setOnLongClickListener(this)
        binding?.zoomIcon?.setOnLongClickListener(this)
        binding?.rotateIcon?.setOnLongClickListener(this)
        binding?.flipIcon?.setOnLongClickListener(this)
        binding?.switchIcon?.setOnLongClickListener(this)
        binding?.fullIcon?.setOnLongClickListener(this)
        binding?.recordIcon?.setOnLongClickListener(this)
        binding?.snapshotIcon?.setOnLongClickListener(this)
        binding?.videoIcon?.setOnLongClickListener(this)
        binding?.talkIcon?.setOnLongClickListener(this)
        binding?.zoomOutIcon?.setOnLongClickListener(this)
        binding?.presetIcon?.setOnLongClickListener(this)
        binding?.muteIcon?.setOnLongClickListener(this)
        binding?.muteIcon?.setOnLongClickListener(this)

        // onTouch returns false, so each touch also goes on to the view's own click and long-click
        // handling after the command is sent.
        binding?.closeIcon?.setOnTouchListener(this)
        binding?.zoomIcon?.setOnTouchListener(this)
        binding?.rotateIcon?.setOnTouchListener(this)
        binding?.flipIcon?.setOnTouchListener(this)
        binding?.switchIcon?.setOnTouchListener(this)
        binding?.switchIcon?.setOnTouchListener(this)
        binding?.fullIcon?.setOnTouchListener(this)
        binding?.recordIcon?.setOnTouchListener(this)
        binding?.snapshotIcon?.setOnTouchListener(this)
        binding?.videoIcon?.setOnTouchListener(this)
        binding?.talkIcon?.setOnTouchListener(this)
        binding?.zoomOutIcon?.setOnTouchListener(this)
        binding?.presetIcon?.setOnTouchListener(this)
        binding?.muteIcon?.setOnTouchListener(this)
        binding?.muteIcon?.setOnTouchListener(this)
    }

    /**
     * Sends a front-lift command; ctrlType is a motor value such as FORWARD_LIFTING, BACK_LIFTING
     * or STOP. Success needs no action, and an error shows a failure toast.
     */
    fun ctrlDogFrontLifting(ctrlType: Int) {
        fourGSIMDogHelper.ctrlDogFrontLifting(did.toString(), ctrlType, object : IResultCallback {
            override fun onSuccess() {}

            override fun onError(errorCode: Int) {
                ToastUtil.show(context, "升降失败")
            }
        })
    }


    /**
     * Sends the same kind of motor value as ctrlDogFrontLifting through the helper's general
     * lifting call, and shows a toast on error.
     */
    fun ctrlDogLifting(ctrlType: Int) {
        fourGSIMDogHelper.ctrlDogLifting(did.toString(), ctrlType, object : IResultCallback {
            override fun onSuccess() {}

            override fun onError(errorCode: Int) {
                ToastUtil.show(context, "升降失败")
            }
        })
    }


    /**
     * Starts or stops the one-show action with INITIATE or CLOSE, and shows a toast only on error.
     */
    fun ctrlDogOneShow(ctrlType: Int) {
        fourGSIMDogHelper.ctrlDogOneShow(did.toString(), ctrlType, object : IResultCallback {
            override fun onSuccess() {}

            override fun onError(errorCode: Int) {
                ToastUtil.show(context, "一键演示失败")
            }
        })
    }


    /**
     * Sends a light switch value, and on success flips the cached light state and the zoomInIcon
     * image to match.
     */
    fun ctrlDogRGB(ctrlType: Int) {
        fourGSIMDogHelper.ctrlDogRGB(did.toString(), ctrlType, object : IResultCallback {
            override fun onSuccess() {
                // Flips the state whatever ctrlType was sent. For example, isLightOn false and a
                // confirmed command give true and the land_ic_light image; a second confirmed
                // command gives false and video_ic_lightoff.
                isLightOn = !isLightOn
                binding?.zoomInIcon?.setImageResource(if(!isLightOn)R.drawable.video_ic_lightoff else R.drawable.land_ic_light)
            }

            override fun onError(errorCode: Int) {
                ToastUtil.show(context, "操作失败")
            }
        })
    }


    /**
     * Sends a rear-lift motor value, using the same pattern as the other lift methods.
     */
    fun ctrlDogRearLifting(ctrlType: Int) {
        fourGSIMDogHelper.ctrlDogRearLifting(did.toString(), ctrlType, object : IResultCallback {
            override fun onSuccess() {}

            override fun onError(errorCode: Int) {
                ToastUtil.show(context, "升降失败")
            }
        })
    }

    /**
     * Plays the sound chosen by getSoundList; both callbacks are empty, so a failure gives the
     * user no feedback.
     */
    fun ctrlDogSound() {
        if (soundName.isEmpty()) return
        // Gets a device instance for did on each call and keeps no reference to it.
        ZJViewerSdk.getInstance().newDeviceInstance(did)
            .playSound(soundName, object : IResultCallback {
                override fun onSuccess() {
                }

                override fun onError(errorCode: Int) {
                }
            })
    }


    /**
     * Asks the device for its sound list and keeps only the first entry's name; setDid calls it
     * only when the device supports a buzzer.
     */
    private fun getSoundList() {
        val watchOnDevice = ZJViewerSdk.getInstance().newDeviceInstance(did)
        watchOnDevice.getSoundList(object : IGetSoundListCallback {
            override fun onGetSoundList(soundTotal: Int, soundLeft: Int, list: List<RingFileBn>?) {
                // An empty or null list leaves soundName empty and isMusic unchanged.
                if (list != null && list.size > 0) {
                    // A null fileName on the first entry becomes "", which still blocks playback
                    // in ctrlDogSound.
                    soundName = list.getOrNull(0)?.fileName ?: ""
                    // Copies controlGroup's current visibility, so the music icon appears at once
                    // only if the panel is showing; the !! throws if binding or controlGroup is
                    // null.
                    binding?.zoomOutIcon?.visibility = binding?.controlGroup?.visibility!!
                    // Setting isMusic makes later setGroupVisible calls show the music icon.
                    isMusic = true
                }
            }

            override fun onError(errorCode: Int) {}
        })
    }


    fun ctrlDogWalk(ctrlType: Int) {
        fourGSIMDogHelper.ctrlDogWalk(did.toString(), ctrlType, object : IResultCallback {
            override fun onSuccess() {}

            override fun onError(errorCode: Int) {
                ToastUtil.show(context, "移动失败")
            }
        })
    }

    /**
     * Call this before any command; it stores the id and reads the three feature flags that
     * setGroupVisible depends on.
     */
    fun setDid(deviceId: String) {
        did = deviceId
        isLight = DeviceAbilityTools.isSupportRGB(deviceId)
        isPlay = DeviceAbilityTools.isSupportOneShow(did)
        isMusic = DeviceAbilityTools.isSupportBuzzer(did)
        // The sound list is fetched only for buzzer devices, and its reply may come after this
        // method returns.
        if (isMusic) {
            getSoundList()
        }
    }

    /**
     * A non-null value is applied to both controlGroup and videoLayout; null toggles controlGroup
     * between VISIBLE and GONE and copies the result to videoLayout.
     */
    fun setGroupVisible(visible: Int?) {
        if (visible != null) {
            binding?.controlGroup?.visibility = visible
            binding?.videoLayout?.visibility = visible
        } else {
            // Example: VISIBLE becomes GONE, and both INVISIBLE and GONE become VISIBLE.
            binding?.controlGroup?.visibility =
                if (binding?.controlGroup?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding?.videoLayout?.visibility = binding?.controlGroup?.visibility!!
        }
        // When the panel is hidden, the three optional icons become INVISIBLE; otherwise each
        // follows its feature flag.
        if (binding?.controlGroup?.visibility == View.GONE) {
            binding?.zoomInIcon?.visibility = View.INVISIBLE
            binding?.presetIcon?.visibility = View.INVISIBLE
            binding?.zoomOutIcon?.visibility = View.INVISIBLE
        } else {
            binding?.zoomInIcon?.visibility = if (isLight) View.VISIBLE else View.INVISIBLE
            binding?.presetIcon?.visibility = if (!isPlay) View.INVISIBLE else View.VISIBLE
            binding?.zoomOutIcon?.visibility = if (!isMusic) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Shows videoLayout but hides the whole title row.
     */
    fun setOnlyReturn() {
        binding?.videoLayout?.visibility = View.VISIBLE
        titleIconVisible(View.GONE)
    }

    /**
     * Null makes the title widgets copy controlGroup's current visibility, so call it after
     * setGroupVisible when both should match.
     */
    fun titleIconVisible(visible: Int?) {
        if (visible != null) {
            binding?.toolbarLayout?.visibility = visible
            binding?.landCheckBox?.visibility = visible
            binding?.micCheckBox?.visibility = visible
            binding?.soundCheckBox?.visibility = visible
            binding?.lockIcon?.visibility = visible
        } else {
            binding?.toolbarLayout?.visibility = binding?.controlGroup?.visibility!!
            binding?.landCheckBox?.visibility = binding?.controlGroup?.visibility!!
            binding?.micCheckBox?.visibility = binding?.controlGroup?.visibility!!
            binding?.soundCheckBox?.visibility = binding?.controlGroup?.visibility!!
            binding?.lockIcon?.visibility = binding?.controlGroup?.visibility!!
        }
    }

    private fun initBottom() {

    }

    /**
     * Dispatches on the view id with the same press actions as ACTION_DOWN in onTouch, and never
     * sends a stop.
     */
    override fun onLongClick(v: View?): Boolean {
        when (v?.id) {
            // The direction pad sends walk commands: up is FORWARD, down is BACK, and left and
            // right turn.
            ShangqingR.id.vClickUp -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_highlight_up)
                ctrlDogWalk(AIDogControlTypeEnum.FORWARD.intValue())
            }

            ShangqingR.id.vClickDown -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_highlight_down)
                ctrlDogWalk(AIDogControlTypeEnum.BACK.intValue())
            }

            ShangqingR.id.vClickLeft -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_highlight_left)
                ctrlDogWalk(AIDogControlTypeEnum.LEFT.intValue())
            }

            ShangqingR.id.vClickRight -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_highlight_right)
                ctrlDogWalk(AIDogControlTypeEnum.RIGHT.intValue())
            }

            // The lift buttons pair up on each motor: FORWARD_LIFTING for one button and
            // BACK_LIFTING for the other, through the general, front or rear lift call.
            ShangqingR.id.frWheelUpDog -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_frfwheel_ed)
                ctrlDogLifting(AIDogMotorControlTypeEnum.FORWARD_LIFTING.intValue())
            }

            ShangqingR.id.frWheepDownDog -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_frbwheel_ed)
                ctrlDogLifting(AIDogMotorControlTypeEnum.BACK_LIFTING.intValue())

            }

            ShangqingR.id.ffWheelDogIv -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_ffwheel_ed)
                ctrlDogFrontLifting(AIDogMotorControlTypeEnum.FORWARD_LIFTING.intValue())
            }

            ShangqingR.id.rfWheelDogIv -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_rfwheel_ed)
                ctrlDogFrontLifting(AIDogMotorControlTypeEnum.BACK_LIFTING.intValue())

            }

            ShangqingR.id.fbWheelDogIv -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_fbwheel_ed)
                ctrlDogRearLifting(AIDogMotorControlTypeEnum.FORWARD_LIFTING.intValue())

            }

            ShangqingR.id.rbWheelDogIv -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_rbwheel_ed)
                ctrlDogRearLifting(AIDogMotorControlTypeEnum.BACK_LIFTING.intValue())
            }

            // Plays the cached sound; nothing happens if soundName is still empty.
            ShangqingR.id.icMusicDog -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_music_ed)
                ctrlDogSound()
            }

            ShangqingR.id.icPlayIvDog -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_play_ed)
                ctrlDogOneShow(AIDogSwitchTypeEnum.INITIATE.intValue())
            }

            // Sends INITIATE without checking isLightOn.
            ShangqingR.id.icLightIvDog -> {
                (v as ImageView).setImageResource(R.drawable.land_ic_light)
                ctrlDogRGB(AIDogSwitchTypeEnum.INITIATE.intValue())
            }
        }
        return true
    }

    /**
     * Returns false, so the event continues to the view's other listeners after the command is
     * sent.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // 按下时开始控制，抬起或取消时停止
        when (event?.action) {
            // Cancel is treated like a release, so a gesture taken over by a parent still stops
            // the motion.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                when (v?.id) {
                    ShangqingR.id.vClickUp -> {
                        (v as ImageView).setImageDrawable(null)
                        ctrlDogWalk(AIDogControlTypeEnum.STOP.intValue())
                    }
                    ShangqingR.id.vClickDown, ShangqingR.id.vClickLeft, ShangqingR.id.vClickRight -> {
                        (v as ImageView).setImageDrawable(null)
                        ctrlDogWalk(AIDogControlTypeEnum.STOP.intValue())
                    }

                    // Each lift button restores its idle image and sends STOP through the same
                    // lift call it used on press.
                    ShangqingR.id.frWheelUpDog -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_frfwheel)
                        ctrlDogLifting(AIDogMotorControlTypeEnum.STOP.intValue())
                    }

                    ShangqingR.id.frWheepDownDog -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_frbwheel)
                        ctrlDogLifting(AIDogMotorControlTypeEnum.STOP.intValue())

                    }

                    ShangqingR.id.ffWheelDogIv -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_ffwheel)
                        ctrlDogFrontLifting(AIDogMotorControlTypeEnum.STOP.intValue())
                    }

                    ShangqingR.id.rfWheelDogIv -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_rfwheel)
                        ctrlDogFrontLifting(AIDogMotorControlTypeEnum.STOP.intValue())

                    }

                    ShangqingR.id.fbWheelDogIv -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_fbwheel)
                        ctrlDogRearLifting(AIDogMotorControlTypeEnum.STOP.intValue())

                    }

                    ShangqingR.id.rbWheelDogIv -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_rbwheel)
                        ctrlDogRearLifting(AIDogMotorControlTypeEnum.STOP.intValue())
                    }

                    // Releasing the music button only restores its icon and sends no command, so
                    // the sound is not stopped here.
                    ShangqingR.id.icMusicDog -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_music)
                    }

                    ShangqingR.id.icPlayIvDog -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_play)
                        // Ends the one-show action that was started with INITIATE on press.
                        ctrlDogOneShow(AIDogSwitchTypeEnum.CLOSE.intValue())
                    }

                    ShangqingR.id.icLightIvDog -> {
                        (v as ImageView).setImageResource(R.drawable.video_ic_lightoff)
                        // Turns the light off on release. Confirmed replies flip isLightOn twice,
                        // for example false to true on press and back to false here.
                        ctrlDogRGB(AIDogSwitchTypeEnum.CLOSE.intValue())
                    }
                }
            }

            // Every press sets the highlighted image first and then sends the start command for
            // that id.
            MotionEvent.ACTION_DOWN -> {
                when (v?.id) {
                    ShangqingR.id.vClickUp -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_highlight_up)
                        ctrlDogWalk(AIDogControlTypeEnum.FORWARD.intValue())
                    }

                    ShangqingR.id.vClickDown -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_highlight_down)
                        ctrlDogWalk(AIDogControlTypeEnum.BACK.intValue())
                    }

                    ShangqingR.id.vClickLeft -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_highlight_left)
                        ctrlDogWalk(AIDogControlTypeEnum.LEFT.intValue())
                    }

                    ShangqingR.id.vClickRight -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_highlight_right)
                        ctrlDogWalk(AIDogControlTypeEnum.RIGHT.intValue())
                    }

                    ShangqingR.id.frWheelUpDog -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_frfwheel_ed)
                        ctrlDogLifting(AIDogMotorControlTypeEnum.FORWARD_LIFTING.intValue())
                    }

                    ShangqingR.id.frWheepDownDog -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_frbwheel_ed)
                        ctrlDogLifting(AIDogMotorControlTypeEnum.BACK_LIFTING.intValue())

                    }

                    ShangqingR.id.ffWheelDogIv -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_ffwheel_ed)
                        ctrlDogFrontLifting(AIDogMotorControlTypeEnum.FORWARD_LIFTING.intValue())
                    }

                    ShangqingR.id.rfWheelDogIv -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_rfwheel_ed)
                        ctrlDogFrontLifting(AIDogMotorControlTypeEnum.BACK_LIFTING.intValue())

                    }

                    ShangqingR.id.fbWheelDogIv -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_fbwheel_ed)
                        ctrlDogRearLifting(AIDogMotorControlTypeEnum.FORWARD_LIFTING.intValue())

                    }

                    ShangqingR.id.rbWheelDogIv -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_rbwheel_ed)
                        ctrlDogRearLifting(AIDogMotorControlTypeEnum.BACK_LIFTING.intValue())
                    }

                    ShangqingR.id.icMusicDog -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_music_ed)
                        ctrlDogSound()
                    }
                    ShangqingR.id.icPlayIvDog -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_play_ed)
                        ctrlDogOneShow(AIDogSwitchTypeEnum.INITIATE.intValue())
                    }

                    ShangqingR.id.icLightIvDog -> {
                        (v as ImageView).setImageResource(R.drawable.land_ic_light)
                        ctrlDogRGB(AIDogSwitchTypeEnum.INITIATE.intValue())
                    }
                }
            }
        }
        return false
    }

    /**
     * This block runs after the binding initialiser above it, so the listeners are attached to
     * views that already exist.
     */
    init {
        initListener()
        initBottom()
    }
}
