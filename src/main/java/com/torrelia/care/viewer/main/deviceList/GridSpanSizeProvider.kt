/*
 * Tells the device grid how many spans each cell takes, based on its device type.
 */
package com.torrelia.care.viewer.main.deviceList

import androidx.recyclerview.widget.GridLayoutManager
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.chad.library.adapter.base.listener.GridSpanSizeLookup

/**
 * Grid 布局提供类
 * 1. 实现 GridSpanSizeLookup 接口的 getSpanSize 方法
 * 2. 根据设备类型返回设备在 GridLayoutManager 中占用的列数：网关、NVR、AI_BOX 占 1 列，其余占 2 列
 */
class GridSpanSizeProvider : GridSpanSizeLookup {
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, deviceType: Int, spanCount: Int): Int {
        // Gateway, NVR and AI_BOX cells take 1 span and any other type takes 2, whatever spanCount
        // is passed; in a 2-span grid, two gateways share a row while any other type fills a row.
        return when (deviceType) {
            DeviceTypeEnum.GATEWAY.intValue(), DeviceTypeEnum.NVR.intValue(), DeviceTypeEnum.AI_BOX.intValue() -> {
                1
            }
            else -> {
                2
            }

        }
    }
}
