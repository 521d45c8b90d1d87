/*
 * Holds one entry: a numeric id, a title, its intended use and its usage scenario.
 */
package com.torrelia.care.viewer.user

data class CollectItemData(
    val id: Int,
    val title: String,
    val intendedUse: String,
    val usageScenario: String
)
