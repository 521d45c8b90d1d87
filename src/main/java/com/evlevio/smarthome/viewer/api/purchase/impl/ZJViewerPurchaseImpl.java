package com.evlevio.smarthome.viewer.api.purchase.impl;

import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;

/**
 * The instance ZJViewerSdk.newPurchaseInstance hands out.
 */
public class ZJViewerPurchaseImpl implements IZJViewerPurchase {
}
