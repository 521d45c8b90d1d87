/*
 * Generic over the row model, which is passed along with its adapter position.
 */
package com.torrelia.face_manage.callback

/**
 * Told when a row of a face list is tapped.
 */
interface FaceItemClickListener<T> {
    fun onItemClick(model: T, position: Int)
}
