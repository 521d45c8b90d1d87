/*
 * Declared as a fun interface, so Kotlin callers can pass a lambda that reads the model's
 * editType.
 */
package com.torrelia.face_manage.callback

import com.torrelia.face_manage.model.FaceLabelModel

/**
 * Told which edit (delete or rename, in the model's editType) was made to a face label.
 */
fun interface FaceEditCallback {
    fun faceLabelEditType(model: FaceLabelModel)
}
