/*
 * Detects whether four particular apps are installed by matching package names against the
 * device's installed list, and caches each answer in a static flag. Each scan sets its flag to
 * true on a match but never back to false. The is getters therefore report false until a scan or
 * mark call has run, and once true they stay true even if the app is later removed.
 */
package app.common

import android.content.Context

class InstalledApps {
    companion object {
        /**
         * Shared process-wide through the companion object and changed only by the mark methods.
         */
        private var wechatInstalled = false
        private var weiboInstalled = false
        private var qqInstalled = false
        private var alipayInstalled = false

        fun isAlipayInstalled(): Boolean {
            return alipayInstalled
        }

        fun markAlipayInstalled(value: Boolean) {
            alipayInstalled = value
        }

        fun isQqInstalled(): Boolean {
            return qqInstalled
        }

        fun markQqInstalled(value: Boolean) {
            qqInstalled = value
        }

        fun isWeiboInstalled(): Boolean {
            return weiboInstalled
        }

        fun markWeiboInstalled(value: Boolean) {
            weiboInstalled = value
        }

        fun isWechatInstalled(): Boolean {
            return wechatInstalled
        }

        fun markWechatInstalled(value: Boolean) {
            wechatInstalled = value
        }

        /**
         * Returns how many of three scans match (scanForWechat, scanForQq and scanForWeibo), so
         * the result is 0 to 3; scanForAlipay is not counted. Each scan fetches the full package
         * list again.
         */
        fun countInstalledApps(context: Context): Int {
            var count = 0
            if (scanForWechat(context)) count++
            if (scanForQq(context)) count++
            if (scanForWeibo(context)) count++
            return count
        }

        @JvmStatic
        fun scanForAlipay(context: Context): Boolean {
            // Flags 0 asks for no extra package details. The loop returns at the first match;
            // otherwise it walks the whole list.
            for (info in context.packageManager.getInstalledPackages(0)) {
                if (info.packageName == "com.eg.android.AlipayGphone") {
                    markAlipayInstalled(true)
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun scanForQq(context: Context): Boolean {
            for (info in context.packageManager.getInstalledPackages(0)) {
                if (info.packageName == "com.tencent.mobileqq") {
                    markQqInstalled(true)
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun scanForWeibo(context: Context): Boolean {
            for (info in context.packageManager.getInstalledPackages(0)) {
                if (info.packageName == "com.sina.weibo") {
                    markWeiboInstalled(true)
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun scanForWechat(context: Context): Boolean {
            for (info in context.packageManager.getInstalledPackages(0)) {
                if (info.packageName == "com.tencent.mm") {
                    markWechatInstalled(true)
                    return true
                }
            }
            return false
        }
    }
}
