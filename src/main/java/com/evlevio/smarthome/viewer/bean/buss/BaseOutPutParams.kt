/*
 * Open base for output parameters, holding a control type string that defaults to "0".
 */
package com.evlevio.smarthome.viewer.bean.buss

open class BaseOutPutParams (
    var CtrlType: String = "0"
)
