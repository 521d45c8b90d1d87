package com.evlevio.smarthome.viewer.api.purchase;

/**
 * Purchases of cloud services, as handed out by ZJViewerSdk.newPurchaseInstance. The app buys
 * through its own pages, so no calls are made on it yet.
 */
public interface IZJViewerPurchase {
}
