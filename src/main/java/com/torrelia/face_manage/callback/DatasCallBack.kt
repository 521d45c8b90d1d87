/*
 * Both methods have empty defaults, so an implementer overrides only the one its page uses, as
 * ManualInputFaceActivity does with onData.
 */
package com.torrelia.face_manage.callback

/**
 * Hands results from a face page back to the page that opened it: one value, or the changed list
 * (null when the owner should reload).
 */
interface DatasCallBack<T> {
    fun onData(t: T) {}

    fun onDatas(datas: ArrayList<T>?) {}
}
