/*
 * Resolves the alarm buzzer sound name and loop count for a camera from the alarm policies that
 * ZJViewerSdk returns, and turns sound codes into localized display strings. Instances are kept
 * one per camera id in a static map, and the one requested most recently is also exposed through a
 * shared static reference. Each lookup walks the first motion-alarm policy, its events and their
 * outputs, and reads the JSON parameters of a buzzer output. A resolved name can be cached in
 * soundName, by the setter or as a side effect of an event lookup, and while it is non-empty it
 * takes precedence over any policy query.
 */
package com.torrelia.framwork.manager;

import android.content.Context;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hm.base.BaseApplication;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;

import payment.callback.SuborderCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmSoundManager {

	/**
	 * Cached raw sound code. When it is empty, the resolve methods query the policies instead.
	 */
	public String soundName = "";

	/**
	 * getCachedLoopCount treats zero as no cached value.
	 */
	public int cachedLoopCount;

	/**
	 * Both getInstance overloads set this, so after a per-camera request it points at that
	 * camera's instance.
	 */
	public static AlarmSoundManager sInstance;

	public static Map<String, AlarmSoundManager> instances = new HashMap<>();

	/**
	 * Lazily creates one shared instance with a double-checked lock. If a per-camera instance was
	 * requested earlier, that instance is returned instead.
	 */
	public static AlarmSoundManager getInstance() {
		if (sInstance == null) {
			synchronized (AlarmSoundManager.class) {
				if (sInstance == null) {
					sInstance = new AlarmSoundManager();
				}
			}
		}
		return sInstance;
	}

	/**
	 * The lookup and insert both run under the class lock, so two threads cannot create two
	 * instances for one id. The result also becomes the shared instance. A null cameraId is
	 * accepted as a key because the map is a HashMap.
	 */
	public static AlarmSoundManager getInstance(Context context, String cameraId) {
		synchronized (AlarmSoundManager.class) {
			AlarmSoundManager instance = instances.get(cameraId);
			if (instance == null) {
				instance = new AlarmSoundManager();
				instances.put(cameraId, instance);
			}
			sInstance = instance;
			return instance;
		}
	}

	/**
	 * Only the map entry is dropped and sInstance is left as it is, so the no-arg getInstance may
	 * still return the removed object.
	 */
	public void removeInstance(String cameraId) {
		synchronized (AlarmSoundManager.class) {
			instances.remove(cameraId);
		}
	}

	/**
	 * 本地化报警声音名
	 */
	public String localizeSoundName(String name) {
		new StringBuilder().append("soundName2").append(name);
		// An empty or null name gives default_text, "b1" gives alarm_siren and "c1" gives
		// alarm_caveat. "a1" gives alarm_sound, and any other code is returned unchanged.
		String localizedName = name;
		
		if (TextUtils.isEmpty(localizedName)) {
			localizedName = BaseApplication.getInstance().getString(R.string.default_text);
		} else if (!TextUtils.isEmpty(localizedName) && "b1".equals(localizedName)) {
			localizedName = BaseApplication.getInstance().getResources().getString(R.string.alarm_siren);
		} else if (!TextUtils.isEmpty(localizedName) && "c1".equals(localizedName)){
			localizedName = BaseApplication.getInstance().getResources().getString(R.string.alarm_caveat);
		} else if (TextUtils.isEmpty(localizedName) || localizedName.equals("a1")) {
			localizedName = BaseApplication.getInstance().getString(R.string.alarm_sound);
		}
		return localizedName;
	}

	/**
	 * 本地化报警声音名，a1 及其他名称原样返回
	 */
	public String localizeSoundNameQuiet(String name) {
		new StringBuilder().append("soundName2").append(name);
		// Uses the same mapping as localizeSoundName, except that "a1" falls through and comes
		// back unchanged, like any unknown code.
		String localizedName = name;
		
		if (TextUtils.isEmpty(localizedName)) {
			localizedName = BaseApplication.getInstance().getString(R.string.default_text);
		} else if (!TextUtils.isEmpty(localizedName) && "b1".equals(localizedName)) {
			localizedName = BaseApplication.getInstance().getResources().getString(R.string.alarm_siren);
		} else if (!TextUtils.isEmpty(localizedName) && "c1".equals(localizedName)) {
			localizedName = BaseApplication.getInstance().getResources().getString(R.string.alarm_caveat);
		} else if (!TextUtils.isEmpty(localizedName) && "a1".equals(localizedName)) {
		}
		
		return localizedName;
	}

	/**
	 * With a cached count of 0, each call queries the policies again. The queried value is
	 * returned but never stored here.
	 */
	public int getCachedLoopCount(String cameraKey, SuborderCallback alarmSound) {
		if (cachedLoopCount == 0) {
			return getLoopCount(cameraKey, alarmSound);
		} else {
			return cachedLoopCount;
		}
	}

	/**
	 * Event 0 means no event filter: the first buzzer output's name is returned, and the soundName
	 * cache is not touched.
	 */
	public String findAlarmSoundName(String cameraKey) {
		return findAlarmSoundNameByEvent(cameraKey, 0);
	}

	/**
	 * Returns "" when no policy, event, output or parsable buzzer parameter is found. An event
	 * with an empty output list ends the search at once instead of moving on to the next event.
	 */
	public String findAlarmSoundNameByEvent(String cameraKey, int event) {
    		List<AlarmPolicyBean> alarmPolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(cameraKey).getAlarmPolicyInfo();
    		
    		String alarmSoundName = "";
    		if(alarmPolicyInfo == null || alarmPolicyInfo.size() == 0) return alarmSoundName;
    		for (AlarmPolicyBean alarmPolicy : alarmPolicyInfo) {
				if(alarmPolicy.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()){
					List<PolicyEventBean> policyEventList = alarmPolicy.getPolicyEventList();
					if(policyEventList == null || policyEventList.size() == 0) return alarmSoundName;
					for (PolicyEventBean policyEvent : policyEventList) {
						List<OutputBean> outputList = policyEvent.getOutputList();
						if(outputList == null || outputList.size() == 0) return alarmSoundName;
						for (OutputBean output: outputList) {
							if(output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()){
								BuzzerOutputParam tmpOutputGsonInfo = JsonSerializer.fromJson(output.getParam(), BuzzerOutputParam.class);
								if (tmpOutputGsonInfo == null) {
									return alarmSoundName;
								} 
								String name = tmpOutputGsonInfo.getSoundName();
								
								// events 100000 and 100001 answer any requested event and cache the name
								if(event > 0 && (policyEvent.getEventId() == EventTypeID.MOTION || policyEvent.getEventId() == EventTypeID.HUMAN_DETECT)){
									// The name is cached even when it is empty, which clears any
									// value cached earlier.
									soundName = name;
									if (!TextUtils.isEmpty(soundName)) {
										alarmSoundName = soundName;
									}
									return alarmSoundName;
								}else if(event > 0 && policyEvent.getEventId() != event){
									continue;
								}else{
									// Reached when the event is 0 or negative, or when the event
									// id equals the requested one.
									if (TextUtils.isEmpty(name)) {
										return alarmSoundName;
									}else{
										alarmSoundName = name;
										return alarmSoundName;
									}
								}
							}
						}
					}
					// only the first motion alarm policy is checked
					return alarmSoundName;
				}
			}
			return alarmSoundName;
    	    }

	/**
	 * Walks the policies like findAlarmSoundNameByEvent but without an event filter. It returns
	 * the loop count of the first buzzer output under the first motion-alarm policy, or 0 when
	 * nothing is found or the parameters fail to parse.
	 */
	public int getLoopCount(String cameraKey, SuborderCallback alarmSound) {
			List<AlarmPolicyBean> alarmPolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(cameraKey).getAlarmPolicyInfo();
			
			int loopCount = 0;
    		if(alarmPolicyInfo == null || alarmPolicyInfo.size() == 0) return loopCount;
    		for (AlarmPolicyBean alarmPolicy : alarmPolicyInfo) {
				if(alarmPolicy.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()){
					List<PolicyEventBean> policyEventList = alarmPolicy.getPolicyEventList();
					if(policyEventList == null || policyEventList.size() == 0) return loopCount;
					for (PolicyEventBean policyEvent : policyEventList) {
						List<OutputBean> outputList = policyEvent.getOutputList();
						if(outputList == null || outputList.size() == 0) return loopCount;
						for (OutputBean output: outputList) {
							if(output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()){
								BuzzerOutputParam tmpOutputGsonInfo = JsonSerializer.fromJson(output.getParam(), BuzzerOutputParam.class);
								if (tmpOutputGsonInfo == null) {
									return loopCount;
								} 
								
								loopCount = tmpOutputGsonInfo.getLoopCnt();
								return loopCount;
							}
						}
					}
					// only the first motion alarm policy is checked
					return loopCount;
				}
			}
			return loopCount;
	}

	
	public String getSoundName() {
		return soundName;
	}

	/**
	 * 返回本地化后的声音名称
	 * 
	 * @param cameraKey
	 */
	public String resolveSoundName(String cameraKey) {
		new StringBuilder().append("soundName1").append(soundName);
		String localizedName = "";
		// The cached code is preferred, and only an empty cache leads to an unfiltered policy
		// query. The result is localized either way, so a name found nowhere yields default_text.
		if (!TextUtils.isEmpty(soundName)) {
			localizedName = localizeSoundName(soundName);
		} else {
			localizedName = localizeSoundName(findAlarmSoundName(cameraKey));
		}

		return localizedName;
	}

	/**
	 * 返回本地化后的声音名称, 针对device, 根据事件类型显示
	 * 
	 * @param deviceId
	 *            设备id
	 * @param action
	 *            事件类型
	 */
	public String resolveSoundNameByEvent(String deviceId, int action) {
		new StringBuilder().append("soundName1").append(soundName);
		String localizedName = "";
		// When a positive action reaches a motion or human-detect event, the lookup also fills the
		// cache, so later calls on this instance skip the query.
		if (!TextUtils.isEmpty(soundName)) {
			localizedName = localizeSoundName(soundName);
		} else {
			localizedName = localizeSoundName(findAlarmSoundNameByEvent(deviceId, action));
		}

		return localizedName;
	}

	/**
	 * Setting 0 makes getCachedLoopCount fall back to querying the policies.
	 */
	public void setCachedLoopCount(int cachedLoopCount) {
		this.cachedLoopCount = cachedLoopCount;
	}

	public void setSoundName(String soundName) {
		new StringBuilder().append("soundName3").append(soundName);
		// A non-empty value overrides the policy lookups in both resolve methods until it is
		// replaced or cleared.
		this.soundName = soundName;
	}
}
