/*
 * Builds a fixed UserMenusResp in place: four top tabs and eleven further tabs, all sharing one
 * image URL and one target page URL. Each call allocates fresh lists and a fresh response, so
 * changes a caller makes to one result do not reach the next call.
 */
package com.torrelia.care.network.bean;

import java.util.ArrayList;
import java.util.List;


import androidx.annotation.NonNull;

/**
 * Final and holding only a static method, so it is used without creating an instance.
 */
public final class UserMenusKt {
   /**
    * Never returns null, because the method ends by constructing a new response object.
    */
   @NonNull
   public static final UserMenusResp getHookUserMenus() {
      // Top tabs keep insertion order, and each passes a title, the shared image URL, an empty
      // string and the shared page URL to MenusTopTab.
      List<MenusTopTab> topMenus = new ArrayList<>();
      topMenus.add(new MenusTopTab("云存储", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", "", "https://www.baidu.com"));
      topMenus.add(new MenusTopTab("短信报警", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", "", "https://www.baidu.com"));
      topMenus.add(new MenusTopTab("流量充值", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", "", "https://www.baidu.com"));
      topMenus.add(new MenusTopTab("语音助手", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", "", "https://www.baidu.com"));
      List<MenusMoreTab> moreMenus = new ArrayList<>();
      // The tabs are named tab0 through tab10, and the int third argument is 1 only for tab0 and
      // tab3 and 0 for the other nine.
      moreMenus.add(new MenusMoreTab("tab0", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", 1, "https://www.baidu.com"));
      moreMenus.add(new MenusMoreTab("tab1", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", 0, "https://www.baidu.com"));
      moreMenus.add(new MenusMoreTab("tab2", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", 0, "https://www.baidu.com"));
      moreMenus.add(new MenusMoreTab("tab3", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", 1, "https://www.baidu.com"));
      moreMenus.add(new MenusMoreTab("tab4", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", 0, "https://www.baidu.com"));
      moreMenus.add(new MenusMoreTab("tab5", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", 0, "https://www.baidu.com"));
      moreMenus.add(new MenusMoreTab("tab6", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", 0, "https://www.baidu.com"));
      moreMenus.add(new MenusMoreTab("tab7", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", 0, "https://www.baidu.com"));
      moreMenus.add(new MenusMoreTab("tab8", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", 0, "https://www.baidu.com"));
      moreMenus.add(new MenusMoreTab("tab9", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", 0, "https://www.baidu.com"));
      moreMenus.add(new MenusMoreTab("tab10", "https://img.zcool.cn/community/017ee55667ca8c6ac7259f6e83bc13.png@1280w_1l_2o_100sh.png", 0, "https://www.baidu.com"));
      // Wraps both lists in UserMenusData, top list first, and hands that to UserMenusResp with a
      // leading 0.
      return new UserMenusResp(0, new UserMenusData(topMenus, moreMenus));
   }
}
