/*
 * Plugin contract returning handles: four getters take no arguments, while getZJViewerAI alone
 * needs an AI id string, so only that handle is selected by a caller-supplied key.
 */
package com.evlevio.smarthome.viewer.api.plugin;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

public interface IZJViewerUserPlugin {

	public IZJViewerUser getZJViewerUser();

	public IZJActivatorFactory getZJActivatorFactory();

	public IZJViewerAI getZJViewerAI(String aiId);

	public IZJViewerCharge getZJViewerCharge();

	public IZJViewerOld getZJViewerOld();
}
