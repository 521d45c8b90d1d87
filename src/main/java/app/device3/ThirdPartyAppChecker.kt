/*
 * Detects whether particular apps are installed by scanning the full installed-package list for an
 * exact package name, with one scan per check. A successful check also records true in the
 * matching companion flag, which the plain getters then return without scanning. A failed check
 * leaves its flag as it was, so a flag reads true only after a check or setter has set it, and it
 * stays so until a setter clears it. countInstalledApps runs three of the four checks in turn,
 * scanning the list once per check.
 */
package app.device3

import android.content.Context

class ThirdPartyAppChecker {
    companion object Checker {
        /**
         * The flags start false and are shared process-wide through the companion.
         */
        private var wechatInstalled = false
        private var qqInstalled = false
        private var weiboInstalled = false
        private var alipayInstalled = false

        fun isWechatInstalled(): Boolean {
            return wechatInstalled
        }

        fun setWechatInstalled(wechatInstalled: Boolean) {
            this.wechatInstalled = wechatInstalled
        }

        fun isQqInstalled(): Boolean {
            return qqInstalled
        }

        fun setQqInstalled(qqInstalled: Boolean) {
            this.qqInstalled = qqInstalled
        }

        fun isWeiboInstalled(): Boolean {
            return weiboInstalled
        }

        fun setWeiboInstalled(weiboInstalled: Boolean) {
            this.weiboInstalled = weiboInstalled
        }

        fun isAlipayInstalled(): Boolean {
            return alipayInstalled
        }

        fun setAlipayInstalled(alipayInstalled: Boolean) {
            this.alipayInstalled = alipayInstalled
        }

        @JvmStatic
        fun checkAlipayInstalled(context: Context): Boolean {
            // Flag 0 requests no extra package details, and only packageName is read; on Android
            // 11 and later the list holds only packages visible to this app.
            val pInfo = context.packageManager.getInstalledPackages(0)
            for (i in pInfo.indices) {
                val pn = pInfo[i].packageName
                if (pn == "com.eg.android.AlipayGphone") {
                    setAlipayInstalled(true)
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun checkQqInstalled(context: Context): Boolean {
            val pInfo = context.packageManager.getInstalledPackages(0)
            for (i in pInfo.indices) {
                val pn = pInfo[i].packageName
                if (pn == "com.tencent.mobileqq") {
                    setQqInstalled(true)
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun checkWeiboInstalled(context: Context): Boolean {
            val pInfo = context.packageManager.getInstalledPackages(0)
            for (i in pInfo.indices) {
                val pn = pInfo[i].packageName
                if (pn == "com.sina.weibo") {
                    setWeiboInstalled(true)
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun checkWechatInstalled(context: Context): Boolean {
            val pInfo = context.packageManager.getInstalledPackages(0)
            for (i in pInfo.indices) {
                val pn = pInfo[i].packageName
                if (pn == "com.tencent.mm") {
                    setWechatInstalled(true)
                    return true
                }
            }
            return false
        }

        fun countInstalledApps(context: Context): Int {
            // Returns 0 to 3, because checkAlipayInstalled is not part of the count; each check
            // run here also updates its flag.
            var count = 0
            if (checkWechatInstalled(context)) {
                count++
            }
            if (checkQqInstalled(context)) {
                count++
            }
            if (checkWeiboInstalled(context)) {
                count++
            }
            return count
        }
    }
}
