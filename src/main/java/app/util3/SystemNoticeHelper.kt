/*
 * Routes system and ad notices either to an in-app event or to a status-bar notification, and maps
 * a notice's link string to the activity a tap should open. handleAdNotices converts each
 * AdNoticeBean through toSystemNotice and passes it to showNotice. showNotice checks
 * BaseApplication.isForeground: in the foreground it sends the notice on the RxBus, and in the
 * background it builds a notification whose tap target comes from resolveUrlIntent.
 * resolveUrlIntent sends any link that is not native to buildWebIntent. App-update notices instead
 * go out as a sticky EventBus post, and notification ids come from the shared counter
 * AppCacheDir.notificationId.
 */
package app.util3

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.AdNoticeBean
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean
import com.evlevio.smarthome.viewer.constant.NoticeTypeEnum
import com.eightbitlab.rxbus.Bus
import com.hm.base.BaseApplication
import com.torrelia.framwork.R

import app.url.UrlHelper
import data.model.NoticeEvent
import org.greenrobot.eventbus.EventBus
import app.device3.AppCacheDir

object SystemNoticeHelper {

    // URL 跳转协议
    const val SCHEME_NATIVE = "native"

    // 页面 Key 定义
    const val PAGE_MAIN = "Main"
    const val PAGE_HOME = "Home"
    const val PAGE_MESSAGE = "Message"
    const val PAGE_MINE = "Mine"
    const val PAGE_ADD = "Add"
    const val PAGE_ADD_DEVICE = "AddDevice"
    const val PAGE_ALBUM = "Album"
    /**
     * Same value as PAGE_HOME, but it is only matched as the page key under the Album destination.
     */
    const val HOME_PAGE = "Home"

    /**
     * 将广告通知转换为系统通知实体
     */
    fun toSystemNotice(bean: AdNoticeBean): SystemNoticeBean {
        // The type is always AD_PUBLISH, so every converted ad takes showNotice's first branch.
        return SystemNoticeBean().apply {
            this.url = bean.url
            this.brief = bean.brief
            this.subject = bean.title
            setNoticeType(NoticeTypeEnum.AD_PUBLISH.intValue())
        }
    }

    /**
     * 获取点击通知后的跳转意图
     */
    fun resolveUrlIntent(context: Context, urlStr: String, did: String): Intent {
        try {
            ZJLog.writeLogToFile("pushUrl", "url:$urlStr")
            // An empty link opens the main activity with no page index extra.
            if (urlStr.isEmpty()) {
                return Intent(context, Class.forName("com.torrelia.care.viewer.main.CareMainActivity"))
            }
            // A web link that merely contains "native" in its path passes this test but fails the
            // scheme check below and still becomes a web intent.
            if (!urlStr.contains(SCHEME_NATIVE, true)) {
                return buildWebIntent(context, urlStr)
            }
            val uri = Uri.parse(urlStr)
            val scheme: String? = uri.scheme
            // A null scheme also fails this comparison, so links without a scheme go to the web
            // page.
            if (!scheme.equals(SCHEME_NATIVE)) {
                return buildWebIntent(context, urlStr)
            }

            // Only the path is read and extra segments are ignored; for example, a path of
            // "/Main/Message" splits to ["Main","Message"] and opens the main activity at index 3.
            val segments = uri.path?.split("/")?.filter { it.isNotEmpty() }
            if (!segments.isNullOrEmpty() && segments.size >= 2) {
                val destination = segments[0]
                val pageKey = segments[1]
                when {
                    PAGE_ADD == destination && PAGE_ADD_DEVICE == pageKey -> {
                        return Intent(context, Class.forName("com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1"))
                    }
                    PAGE_MAIN == destination -> {
                        // Home maps to 0, Message to 3, Mine to 4, and any other key falls back to
                        // 0.
                        val indexPosition = when (pageKey) {
                            PAGE_HOME -> 0
                            PAGE_MESSAGE -> 3
                            PAGE_MINE -> 4
                            else -> 0
                        }
                        return Intent(context, Class.forName("com.torrelia.care.viewer.main.CareMainActivity")).apply {
                            putExtra("intent_main_page_index", indexPosition)
                        }
                    }
                    PAGE_ALBUM == destination && HOME_PAGE == pageKey -> {
                        return Intent(context, Class.forName("com.torrelia.care.viewer.user.AIAlbumActivity")).apply {
                            // The album page receives the caller's device id as-is.
                            putExtra("deviceId", did)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A path with fewer than two segments, an unmatched destination, or an exception caught
        // above all end here at the main activity.
        return Intent(context, Class.forName("com.torrelia.care.viewer.main.CareMainActivity"))

    }

    /**
     * 处理广告通知数据的展示逻辑
     */
    fun handleAdNotices(adNotices: List<AdNoticeBean>) {
        // An empty list shows nothing.
        if (adNotices.isEmpty()) return

        // Each notice still goes through showNotice, so in the foreground even the first ad is
        // dropped when isShowNotice is off.
        if (BaseApplication.isForeground) {
            // 前台只展示第一条广告通知
            showNotice(toSystemNotice(adNotices[0]))
        } else {
            // 后台逐条发系统通知
            adNotices.forEach { bean ->
                showNotice(toSystemNotice(bean))
            }
        }
    }

    /**
     * 展示通知 (前台则通过 Bus 分发，后台则在通知栏显示)
     * @return Boolean 是否处理了该通知
     */
    fun showNotice(bean: SystemNoticeBean?): Boolean {
        // A null notice counts as unhandled.
        if (bean == null) return false

        when {
            // 1. 相册更新、扣费、广告发布、自定义更新
            bean.noticeType == NoticeTypeEnum.ALBUM_UPDATE ||
                    bean.noticeType == NoticeTypeEnum.DEDUCTION ||
                    bean.noticeType == NoticeTypeEnum.AD_PUBLISH ||
                    bean.noticeType == NoticeTypeEnum.CUSTOM_UPDATE -> {

                if (BaseApplication.isForeground) {
                    // In the foreground with notices switched off, the method returns false and
                    // posts nothing at all.
                    if (!BaseApplication.isShowNotice) return false
                    // 通过 Bus 分发
                    Bus.send(NoticeEvent("systemNoticeDeduction", bean))
                    return true
                } else {
                    val notificationManager = BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // The "push" channel is registered on every call from Android O on;
                    // registering an existing channel id again does not reset the user's channel
                    // settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannel("push", "push", NotificationManager.IMPORTANCE_HIGH).apply {
                            description = "local Push"
                        }
                        notificationManager.createNotificationChannel(channel)
                    }

                    // The counter is incremented before use and reset to 0 once it passes
                    // notificationIdMax, so ids cycle, and a reused id replaces the older
                    // notification that carried it.
                    AppCacheDir.notificationId++
                    if (AppCacheDir.notificationId > AppCacheDir.notificationIdMax) {
                        AppCacheDir.notificationId = 0
                    }

                    val notificationBuilder = NotificationCompat.Builder(BaseApplication.getInstance(), "push")
                    notificationBuilder.setContentTitle(bean.subject)
                        .setVibrate(longArrayOf(200, 2000, 2000, 200, 200, 200))
                        .setContentText(bean.brief)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setTicker(bean.brief)
                    notificationBuilder.setSmallIcon(R.drawable.push_small)
                    notificationBuilder.setColor(BaseApplication.getInstance().resources.getColor(R.color.push_small_bg_color))

                    // Album updates ignore the link and open the album page directly with the
                    // notice's device id.
                    val intent = if (bean.noticeType == NoticeTypeEnum.ALBUM_UPDATE) {
                        Intent(BaseApplication.getInstance(), Class.forName("com.torrelia.care.viewer.user.AIAlbumActivity")).apply {
                            putExtra("deviceId", bean.did)
                        }
                    } else {
                        resolveUrlIntent(BaseApplication.getInstance(), bean.url, bean.did)
                    }

                    // From Android S on, a PendingIntent must declare whether it is mutable, and
                    // FLAG_IMMUTABLE meets that requirement.
                    val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }

                    // The notification id doubles as the request code, so each live notification
                    // keeps its own PendingIntent; when a code repeats, FLAG_UPDATE_CURRENT swaps
                    // in the new extras.
                    val pendingIntent = PendingIntent.getActivity(
                        BaseApplication.getInstance(), AppCacheDir.notificationId, intent, pendingIntentFlag
                    )

                    // The same PendingIntent serves both the full-screen launch and a normal tap.
                    notificationBuilder
                        .setFullScreenIntent(pendingIntent, true)
                        .setContentIntent(pendingIntent)
                        .setChannelId("push")

                    val notification = notificationBuilder.build().apply {
                        flags = flags or Notification.FLAG_AUTO_CANCEL
                    }
                    notificationManager.notify(AppCacheDir.notificationId, notificationBuilder.build())
                    return true
                }
            }

            // 2. APP 升级通知
            bean.noticeType == NoticeTypeEnum.APP_UPDATE -> {
                // A sticky post lets a subscriber that registers later still receive the most
                // recent update notice.
                EventBus.getDefault().postSticky(bean)
                return true
            }
        }
        // Notice types outside both branches are reported as not handled.
        return false
    }

    /**
     * 配置/拼接并生成网页跳转的意图
     */
    fun buildWebIntent(context: Context, urlStr: String): Intent {
        // 非 http(s) 地址补全前缀
        val completeUrl = if (!urlStr.startsWith("http://") && !urlStr.startsWith("https://")) {
            // The base URL and the relative link are joined without adding a separator, so the
            // slash between them must come from one of the two strings.
            val urlSuffix = UrlHelper.baseUrl()
            "${urlSuffix}${urlStr}"
        } else {
            urlStr
        }

        // 统一的 Web 页面跳转 Intent
        val className = Class.forName("com.torrelia.care.viewer.cloud.OtherWebPageActivity")
        // Every web link opens the same web page activity, with the completed URL in the "web_url"
        // extra.
        return Intent(context, className).apply {
            putExtra("web_url", completeUrl)
        }
    }
}
