/*
 * Holds one category: an id sent on as pageId, a title and a description.
 */
package com.torrelia.care.viewer.user

data class UserInfoCollectData(val id: Int, val title: String, val desc: String)
