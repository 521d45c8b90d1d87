package com.torrelia.care.network.bean

/** Asks for the app's service menus in the given language. */
data class UserMenusReq(val app_id: String, val language: String)

/** The service menus: code 0 on success and the menus. */
data class UserMenusResp(val code: Int, val data: UserMenusData?)

/** The menus over the device list (top) and the "more services" grid of the user page (more). */
data class UserMenusData(val top: MutableList<MenusTopTab>, val more: MutableList<MenusMoreTab>)

/** A menu over the device list: name, icon, marker text and the page it opens. */
data class MenusTopTab(val name: String, val icon: String, val mark: String, val url: String)

/** A tab of the "more services" grid: name, icon, whether it is marked new, and its page. */
data class MenusMoreTab(val name: String, val icon: String, val isNew: Int, val url: String) {
    /** Position in the whole list, set when the grid is paged; the click report uses it. */
    @Transient
    var index: Int = 0
}
