package com.evlevio.smarthome.viewer.api.purchase;

/**
 * Purchases of cloud services, as handed out by ZJViewerSdk.newPurchaseInstance. The app buys
 * through its own pages; this declares no calls.
 */
public interface IZJViewerPurchase {
}
