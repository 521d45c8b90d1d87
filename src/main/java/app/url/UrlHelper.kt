/*
 * Builds the web page and service addresses the app opens, starting from a URL model that is
 * loaded once from app assets. Most builders follow the same path. They look up a remotely
 * supplied address for a page type through WEBUrlEntity. If that address is non-empty, they keep
 * it and append only the query part of the locally configured template; otherwise they prefix the
 * full local template with baseUrl(). They then fill the template's placeholders with
 * String.format, current language first. baseUrl() and goDomain() choose a host from the
 * dev-config flag and isGooglePlayVersion(), with a fallback when that lookup throws.
 */
package app.url

import android.net.Uri
import android.text.TextUtils
import app.common.DevConfig
import app.config2.AssetJsonLoader
import app.model.defaults.SdkLogger
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.webUrl.WEBUrlEntity
import com.evlevio.smarthome.viewer.constant.WEBUrlTypeEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.HmSdk
import com.hm.base.BaseApplication
import com.torrelia.custommodule.model.URLModel
import java.util.Locale

/**
 * Holds no instance state; every member sits in the named companion UrlBuilder, and the Jvm
 * annotations expose them to Java as static members.
 */
class UrlHelper {
    
    companion object UrlBuilder {
        
        /**
         * Loaded once, when the companion is first initialised, and read by every builder below.
         * It must stay declared before the URL fields that follow, because their initialisers call
         * baseUrl() and goDomain(), which read it; declared later, it would still be unset while
         * they run.
         */
        @JvmField
        val urlModel: URLModel = AssetJsonLoader.loadUrlModel(BaseApplication.getInstance())
        
        @JvmField
        val suborderUrl: String = "${baseUrl()}/order/suborder"
        
        @JvmField
        val paidOrderUrl: String = "${baseUrl()}/order/paidorder"
        
        /**
         * Uses the goDomain() host rather than baseUrl(); appMenusUrl below does the same.
         */
        @JvmField
        val prepaidOrderUrl: String = "${goDomain()}/carewebin/order/prepaidorder"
        
        @JvmField
        val payForCardUrl: String = "${baseUrl()}/order/payforcard"
        
        @JvmField
        val pointsQueryUrl: String = "${baseUrl()}/userpointsmall/UsePoints/PointsQuery"
        
        @JvmField
        val appMenusUrl: String = "${goDomain()}/carewebin/GetAppMenus"
        
        @JvmStatic
        fun faqUrl(): String {
            val faqPath = urlModel.webAddress.faqUrl
            return when {
                !TextUtils.isEmpty("") -> "" + queryString(faqPath)
                else -> baseUrl() + faqPath
            }.let {
                // The current language fills the template's placeholder. Locale.US keeps numeric
                // output in ASCII digits whatever the device locale is.
                String.format(Locale.US, it, ZJUtil.getCurLanguage())
            }
        }
        
        /**
         * Host for prepaidOrderUrl and appMenusUrl. Worked case: dev config on and
         * isGooglePlayVersion() true gives foreignGODomainTest; dev config off and the flag false
         * gives domesticGODomain.
         */
        @JvmStatic
        fun goDomain(): String {
            return try {
                val isDev = DevConfig.getInstance(BaseApplication.getInstance()).isAppDevConfig()
                when {
                    isDev -> when {
                        BaseApplication.isGooglePlayVersion() -> urlModel.foreignGODomainTest
                        else -> urlModel.domesticGODomainTest
                    }
                    else -> when {
                        BaseApplication.isGooglePlayVersion() -> urlModel.foreignGODomain
                        else -> urlModel.domesticGODomain
                    }
                }
            } catch(e: Exception) {
                // Reached when reading the dev config throws. If domesticGODomain is empty, a
                // built-in host chosen by flavour is returned. Otherwise the non-test domains from
                // the model are used, whatever the dev setting would have been.
                when {
                    TextUtils.isEmpty(urlModel.domesticGODomain) -> when {
                        BaseApplication.isGooglePlayVersion() -> "https://exsvr.vendor.example"
                        else -> "https://svr.vendor.example"
                    }
                    else -> when {
                        BaseApplication.isGooglePlayVersion() -> urlModel.foreignGODomain
                        else -> urlModel.domesticGODomain
                    }
                }
            }
        }
        
        @JvmStatic
        fun ioTSuitUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_AIIOTSHOP)
            val url = urlModel.webAddress.ioTSuitUrl
            return when {
                // Example: a local template /shop?lang=%d with a remote address R gives R?lang=%d
                // before formatting. With no remote address it gives baseUrl() followed by
                // /shop?lang=%d, so the local path is only used in the second case.
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                String.format(Locale.US, it, curLanguage)
            }
        }
        
        @JvmStatic
        fun algorithmStoreUrl(deviceId: String?, evaluationId: String?, fromNewDetailPage: Boolean): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_ALGORITHMSTORE)
            val url = urlModel.webAddress.mainTelteVik
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // Arguments fill the template in order: language, deviceId, evaluationId, then 1
                // or 0 for fromNewDetailPage. String.format writes a null argument as the text
                // null for %s placeholders.
                String.format(Locale.US, it, curLanguage, deviceId, evaluationId, if (fromNewDetailPage) 1 else 0)
            }
        }
        
        @JvmStatic
        fun nvrEventStatsUrl(uid: String, evaluationId: String?): String {
            // Shares the ZJ_URL_EVENTSTATS remote entry with eventStatsUrl. When that entry is
            // set, the two addresses differ only in the query part taken from their own templates
            // and in the extra evaluationId argument.
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_EVENTSTATS)
            val url = urlModel.webAddress.nvrEventStatisticsUrl
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                String.format(Locale.US, it, curLanguage, uid, evaluationId)
            }
        }
        
        @JvmStatic
        fun consoleDomainNew(): String {
            // Unlike baseUrl(), this has no try/catch, so an exception from the dev-config lookup
            // reaches the caller. Dev builds get one test domain for both flavours.
            return when {
                DevConfig.getInstance(BaseApplication.getInstance()).isAppDevConfig() -> urlModel.consoleDomainTestNew
                else -> when {
                    BaseApplication.isGooglePlayVersion() -> urlModel.foreignConsoleDomainNew
                    else -> urlModel.domesticConsoleDomainNew
                }
            }
        }
        
        @JvmStatic
        fun no4GDeviceUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_NO4GDEVSETTINGPAGE)
            val url = urlModel.webAddress.no4GDeviceUrl
            return when {
                // Only the language is passed, so the template may hold just one placeholder. Any
                // further placeholder makes String.format throw MissingFormatArgumentException.
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                String.format(Locale.US, it, curLanguage)
            }
        }
        
        @JvmStatic
        fun onlineShopUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_ONLINESHOP)
            val url = urlModel.webAddress.onlineStoreUrl
            return when {
                // Same selection and single language argument as no4GDeviceUrl, using the online
                // shop entry and template.
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                String.format(Locale.US, it, curLanguage)
            }
        }
        
        @JvmStatic
        fun orderListUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_ORDERLIST)
            val url = urlModel.webAddress.orderListUrl
            // Same choice as the other builders with the branches written the other way round: an
            // empty remote address selects the local template on baseUrl().
            val urlTemplate = when {
                TextUtils.isEmpty(webUrl) -> baseUrl() + url
                else -> webUrl + queryString(url)
            }
            val curLanguage = ZJUtil.getCurLanguage()
            return String.format(Locale.US, urlTemplate, curLanguage)
        }
        
        @JvmStatic
        fun groupUrl(): String {
            // Fixed path, not taken from the model. Only the path is formatted, so the host from
            // baseUrl() never passes through String.format. %d needs getCurLanguage() to return an
            // integer type, or format throws IllegalFormatConversionException; a language of 2
            // gives /temp/group?language=2.
            val urlTemplate = "/temp/group?language=%d"
            val curLanguage = ZJUtil.getCurLanguage()
            return baseUrl() + String.format(Locale.US, urlTemplate, curLanguage)
        }
        
        @JvmStatic
        fun privacyPolicyUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_PRIVACYSTATEMENT)
            val url = urlModel.webAddress.privacyPolicyUrl
            val urlTemplate = when {
                // An empty remote address means the local template is prefixed with baseUrl();
                // otherwise the remote address keeps only the template's query.
                TextUtils.isEmpty(webUrl) -> baseUrl() + url
                else -> webUrl + queryString(url)
            }
            val curLanguage = ZJUtil.getCurLanguage()
            return String.format(Locale.US, urlTemplate, curLanguage)
        }
        
        @JvmStatic
        fun linksUrl(): String {
            // Same shape as groupUrl, with the links path.
            val urlTemplate = "/temp/links?language=%d"
            val curLanguage = ZJUtil.getCurLanguage()
            return baseUrl() + String.format(Locale.US, urlTemplate, curLanguage)
        }
        
        @JvmStatic
        fun smsPackageUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_SMSPACKAGE)
            val url = urlModel.webAddress.smsPurchaseUrl
            // One language argument, so the SMS purchase template may carry only one placeholder.
            val urlTemplate = when {
                TextUtils.isEmpty(webUrl) -> baseUrl() + url
                else -> webUrl + queryString(url)
            }
            val curLanguage = ZJUtil.getCurLanguage()
            return String.format(Locale.US, urlTemplate, curLanguage)
        }
        
        @JvmStatic
        fun chatUrl(did: String?): String {
            // The signed-in user's id and the owner card's country are read from the SDK user
            // instance on each call.
            val instance = ZJViewerSdk.getInstance().userInstance
            val userId = instance.userId
            val vCardInfo = instance.ownerVCardInfo
            val country = vCardInfo.country
            // The company id placed in businessParam comes from the app info asset, which is
            // loaded again on every call.
            val huyunCompanyID = AssetJsonLoader.loadAppInfo(BaseApplication.getInstance()).getTORRELIA_COMPANYID()
            val companyId = when {
                // The device's company id is looked up only for a non-empty did. A null or empty
                // did gives an empty string here.
                !TextUtils.isEmpty(did) -> ZJViewerSdk.getInstance().newDeviceInstance(did).deviceInfo.companyId
                else -> ""
            }
            // Picks one of two fixed chat endpoints by the default locale's language code, "zh" or
            // anything else. It then appends visitorId and a businessParam of comma-separated
            // key:value pairs. Plain concatenation writes a null did as the text null.
            return if (Locale.getDefault().language == "zh") {
                "https://im5fa212f.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_DOMESTIC_CHAT_ID&visitorId="
            } else {
                "https://im-hw.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_FOREIGN_CHAT_ID&visitorId="
            } + userId + "&businessParam=uid:" + userId + ",companyId:" + huyunCompanyID + ",country:" + country + ",dCId:" + companyId + ",did:" + did
        }
        
        @JvmStatic
        fun birdPackageUrl(uid: String, appVersion: String, evaluationId: String?, deviceVersion: String): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_BIRDPACKAGE)
            val url = urlModel.webAddress.settingBirdSetMeal
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // Argument order is language, uid, appVersion, evaluationId, deviceVersion, and
                // the bird package template must place its placeholders in that order.
                String.format(Locale.US, it, curLanguage, uid, appVersion, evaluationId, deviceVersion)
            }
        }
        
        @JvmStatic
        fun algorithmSettingUrl(deviceId: String?, evaluationId: String?, fromNewDetailPage: Boolean): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_ALGORITHMSETTINGPAGE)
            val url = urlModel.webAddress.settingTelteVik
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // Same argument order as algorithmStoreUrl, but with the algorithm setting entry
                // and template, so the two pages can be served from different remote addresses.
                String.format(Locale.US, it, curLanguage, deviceId, evaluationId, if (fromNewDetailPage) 1 else 0)
            }
        }
        
        @JvmStatic
        fun soundDetectionUrl(deviceId: String?, appVersion: String): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_SOUND_DETECTION)
            val url = urlModel.webAddress.soundDetection
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // Argument order is language, deviceId, appVersion; petDetectionUrl and
                // carDetectionUrl pass the same three in the same order.
                String.format(Locale.US, it, curLanguage, deviceId, appVersion)
            }
        }
        
        @JvmStatic
        fun attentionWechatUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_FOLLOWWECHR)
            val url = urlModel.attentionWechatUrl
            // Returns a whole address with no host prefix and no formatting: the remote one if
            // present, otherwise the model's complete URL.
            return when {
                TextUtils.isEmpty(webUrl) -> url
                else -> webUrl
            }
        }
        
        @JvmStatic
        fun thirdSdkManifestUrl(): String {
            // Ignores any remote address and does no formatting, so the model value is appended to
            // the host as it is.
            return baseUrl() + urlModel.webAddress.thirdSDKManifest
        }
        
        @JvmStatic
        fun twitterLoginUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_TWITTER_LOGIN)
            val url = urlModel.webAddress.twitterLogin
            // There is no String.format step, so any placeholders in the template reach the caller
            // unfilled.
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }
        }
        
        // Returns the query part of the url starting at '?', or an empty string if there is none.
        private fun queryString(url: String): String {
            // Example: /a/b?x=%d&y=%s yields ?x=%d&y=%s. A template without ? yields an empty
            // string, so the remote address is then used bare.
            return if (url.indexOf("?") != -1) {
                val indexOf = url.indexOf("?")
                url.substring(indexOf)
            } else ""
        }
        
        @JvmStatic
        fun chargeUsageUrl(): String {
            // Shares the ZJ_URL_CT_QUERY4GFLOW remote entry with query4GUrl. When that entry is
            // set, the two results differ only in the query part of their own templates.
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_CT_QUERY4GFLOW)
            val url = urlModel.webAddress.userCharge4GUrl
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                String.format(Locale.US, it, curLanguage)
            }
        }
        
        @JvmStatic
        fun userAiPurchaseUrl(): String {
            // No remote address is consulted; the host always comes from baseUrl().
            val url = baseUrl() + urlModel.webAddress.userAIPurchaseUrl
            val curLanguage = ZJUtil.getCurLanguage()
            return String.format(Locale.US, url, curLanguage)
        }
        
        @JvmStatic
        fun userAgreementUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_USRAGREEMENT)
            val url = urlModel.webAddress.userAgreementUrl
            // An empty remote address falls back to baseUrl() plus the local agreement template;
            // the language is the only argument.
            return when {
                TextUtils.isEmpty(webUrl) -> baseUrl() + url
                else -> webUrl + queryString(url)
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                String.format(Locale.US, it, curLanguage)
            }
        }
        
        @JvmStatic
        fun userCloudPurchaseUrl(userId: String, appVersionName: String): String {
            val url = baseUrl() + urlModel.webAddress.userCloudPurchaseUrl
            val curLanguage = ZJUtil.getCurLanguage()
            // Argument order is language, userId, appVersionName.
            return String.format(Locale.US, url, curLanguage, userId, appVersionName)
        }
        
        @JvmStatic
        fun voiceAssistantUrl(did: String): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_VOICE_ASSISTANT)
            val url = urlModel.webAddress.voiceAssistantService
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // The user token is read from HmSdk at call time and placed between the language
                // and did.
                val token = HmSdk.getInstance().userInstance.userToken
                String.format(Locale.US, it, curLanguage, token, did)
            }
        }
        
        @JvmStatic
        fun chargeUrl(deviceId: String?, token: String?): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_DATA_RECHARGE)
            val url = urlModel.webAddress.charge4GUrl
            val curLanguage = ZJUtil.getCurLanguage()
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                // Order is language, token, deviceId. firstChargeUrl below puts deviceId before
                // its tokens, so each template must match its own caller.
                String.format(Locale.US, it, curLanguage, token, deviceId)
            }
        }
        
        @JvmStatic
        fun baseUrl(): String {
            // Host for nearly every builder here. With dev config on, it is foreignDomainTest when
            // isGooglePlayVersion() is true, else domesticDomainTest; with it off, foreignDomain
            // or domesticDomain.
            return try {
                val isDev = DevConfig.getInstance(BaseApplication.getInstance()).isAppDevConfig()
                when {
                    isDev -> when {
                        BaseApplication.isGooglePlayVersion() -> urlModel.foreignDomainTest
                        else -> urlModel.domesticDomainTest
                    }
                    else -> when {
                        BaseApplication.isGooglePlayVersion() -> urlModel.foreignDomain
                        else -> urlModel.domesticDomain
                    }
                }
            } catch(e: Exception) {
                // Reached when reading the dev config throws. If domesticDomain is empty, a
                // built-in host chosen by flavour is returned. Otherwise the non-test domains from
                // the model are used.
                when {
                    TextUtils.isEmpty(urlModel.domesticDomain) -> when {
                        BaseApplication.isGooglePlayVersion() -> "https://exwebsvr.vendor.example"
                        else -> "https://websvr.vendor.example"
                    }
                    else -> when {
                        BaseApplication.isGooglePlayVersion() -> urlModel.foreignDomain
                        else -> urlModel.domesticDomain
                    }
                }
            }
        }
        
        @JvmStatic
        fun firstChargeUrl(deviceId: String?, token: String?, token2: String?): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_INIT4GPACKGE)
            val url = urlModel.webAddress.firstCharge4GUrl
            val curLanguage = ZJUtil.getCurLanguage()
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                // Argument order is language, deviceId, token, token2.
                String.format(Locale.US, it, curLanguage, deviceId, token, token2)
            }
        }
        
        @JvmStatic
        fun analyzeAdPath(url: String) {
            // The about-page URL, built with an empty app version, serves only as the reference
            // string; the method returns nothing.
            val urlTem = aboutUrl("")
            if (!TextUtils.isEmpty(url)) {
                val path = Uri.parse(url).path
                SdkLogger.instance.debugWithTag("AdAnalysisManager", "urlTem:$urlTem")
                SdkLogger.instance.debugWithTag("AdAnalysisManager", "path:$path")
                // Only logs. An empty url logs nothing. Otherwise the reference and the parsed
                // path are logged, and a third line is added when the path, such as /x/about,
                // occurs anywhere in the reference.
                if (!TextUtils.isEmpty(path) && urlTem.contains(path.toString())) {
                    SdkLogger.instance.debugWithTag("AdAnalysisManager", "path is contains")
                }
            }
        }
        
        @JvmStatic
        fun query4GUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_CT_QUERY4GFLOW)
            val url = urlModel.webAddress.query4GUrl
            return when {
                TextUtils.isEmpty(webUrl) -> baseUrl() + url
                else -> webUrl + queryString(url)
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // Only the language is substituted into the 4G query template.
                String.format(Locale.US, it, curLanguage)
            }
        }
        
        @JvmStatic
        fun cloudPlaybackUrl(): String {
            // Always uses baseUrl(); the cloud playback template takes only the language.
            val url = baseUrl() + urlModel.webAddress.whatIsCloudPlayback
            val curLanguage = ZJUtil.getCurLanguage()
            return String.format(Locale.US, url, curLanguage)
        }
        
        @JvmStatic
        fun aiPurchaseUrl(devId: String?): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_FACEPACKAGE)
            val url = urlModel.webAddress.aiPurchaseUrl
            return when {
                TextUtils.isEmpty(webUrl) -> baseUrl() + url
                else -> webUrl + queryString(url)
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // Gives 2 when devId is non-empty and 1 when it is null or empty; cloudRecordUrl
                // applies the same mapping.
                String.format(Locale.US, it, curLanguage, if (!TextUtils.isEmpty(devId)) 2 else 1)
            }
        }
        
        @JvmStatic
        fun petDetectionUrl(did: String?, appVersion: String): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_PET_DETECTION)
            val url = urlModel.webAddress.petDetection
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // Same shape and argument order as soundDetectionUrl, with the pet detection entry
                // and template.
                String.format(Locale.US, it, curLanguage, did, appVersion)
            }
        }
        
        @JvmStatic
        fun aiServiceAlarmUrl(did: String?): String {
            val url = urlModel.webAddress.aiServiceAlarmPage
            val curLanguage = ZJUtil.getCurLanguage()
            // The host and template are joined before formatting, unlike groupUrl, which formats
            // only its path.
            return String.format(Locale.US, baseUrl() + url, curLanguage, did)
        }
        
        @JvmStatic
        fun aboutUrl(appVersion: String): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_ABOUT_PAGE)
            val url = urlModel.webAddress.aboutUrl
            val urlTemplate = when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }
            val curLanguage = ZJUtil.getCurLanguage()
            // Argument order is language, appVersion. analyzeAdPath calls this with an empty
            // version.
            return String.format(Locale.US, urlTemplate, curLanguage, appVersion)
        }
        
        @JvmStatic
        fun birdDetailUrl(birdName: String): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_BIRDDETAIL)
            val url = urlModel.webAddress.birdDetailInfoUrl
            val urlTemplate = when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }
            val curLanguage = ZJUtil.getCurLanguage()
            // The bird name is inserted as given, with no encoding.
            return String.format(Locale.US, urlTemplate, curLanguage, birdName)
        }
        
        @JvmStatic
        fun individualBirdSetMealUrl(): String {
            // The user id comes from HmSdk, whereas chatUrl reads its user id through ZJViewerSdk.
            val userId = HmSdk.getInstance().userInstance.userId
            val url = baseUrl() + urlModel.webAddress.individualCenterBirdSetMeal
            val curLanguage = ZJUtil.getCurLanguage()
            return String.format(Locale.US, url, curLanguage, userId)
        }
        
        @JvmStatic
        fun removeAdPackagesUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_REMOVE_AD_PACKAGES)
            val url = urlModel.webAddress.chargeBlockAdUrl
            val curLanguage = ZJUtil.getCurLanguage()
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                // The language is read before the branch but used only in this format call.
                String.format(Locale.US, it, curLanguage)
            }
        }
        
        @JvmStatic
        fun cancelAutoRenewalUrl(payments: String): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_CT_CANCEL_AUTO_CT)
            val url = urlModel.webAddress.cancelAutomaticRenewalsUrl
            val curLanguage = ZJUtil.getCurLanguage()
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                // payments fills the second placeholder, after the language.
                String.format(Locale.US, it, curLanguage, payments)
            }
        }
        
        @JvmStatic
        fun carDetectionUrl(did: String?, appVersion: String): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_CAR_DETECTION)
            val url = urlModel.webAddress.carDetection
            val curLanguage = ZJUtil.getCurLanguage()
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                // Argument order is language, did, appVersion.
                String.format(Locale.US, it, curLanguage, did, appVersion)
            }
        }
        
        @JvmStatic
        fun chargeHistory4GUrl(deviceId: String?): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_4GFLOWHISTORY)
            val url = urlModel.webAddress.chargeHistory4GUrl
            val curLanguage = ZJUtil.getCurLanguage()
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                // Argument order is language, deviceId.
                String.format(Locale.US, it, curLanguage, deviceId)
            }
        }
        
        @JvmStatic
        fun cloudManagerUrl(deviceId: String?): String {
            // Delegates with an empty payment, so a payment placeholder in the template becomes
            // empty text.
            return cloudManagerUrlWithParams(deviceId, "")
        }
        
        @JvmStatic
        fun cloudManagerUrlWithParams(deviceId: String?, payment: String?): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_CT_MANAGER)
            val url = urlModel.webAddress.cloudPurchaseManagerUrl
            val curLanguage = ZJUtil.getCurLanguage()
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                // Argument order is language, deviceId, payment.
                String.format(Locale.US, it, curLanguage, deviceId, payment)
            }
        }
        
        @JvmStatic
        fun cloudRecordUrl(deviceId: String?): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_CLOUDRECORD)
            val url = urlModel.webAddress.cloudPurchaseUrl
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // 1 for a null or empty deviceId and 2 otherwise; for example, an empty id formats
                // as language followed by 1.
                val deviceType = if(TextUtils.isEmpty(deviceId)) 1 else 2
                String.format(Locale.US, it, curLanguage, deviceType)
            }
        }
        
        @JvmStatic
        fun cloudRecordUrlWithUser(userId: String, appVersionName: String, uid: String?, childId: String?): String {
            // Delegates with an empty payment string.
            return cloudRecordUrlWithParams(userId, appVersionName, uid, childId, "")
        }
        
        @JvmStatic
        fun cloudRecordUrlWithParams(userId: String, appVersionName: String, uid: String?,
            curSelectChildId: String?, payment: String?): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_CLOUDRECORD)
            val url = urlModel.webAddress.cloudPurchaseUrl
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // Shares the remote entry and cloudPurchaseUrl template with cloudRecordUrl but
                // passes six arguments: language, userId, appVersionName, uid, curSelectChildId,
                // payment. String.format ignores arguments beyond the template's placeholders but
                // throws when placeholders outnumber them.
                String.format(Locale.US, it, curLanguage, userId, appVersionName, uid, curSelectChildId, payment)
            }
        }
        
        @JvmStatic
        fun cloudServiceAgreementUrl(): String {
            val url = baseUrl() + urlModel.webAddress.cloudServiceAgreement
            val curLanguage = ZJUtil.getCurLanguage()
            // Uses the host from baseUrl() and the language only.
            return String.format(Locale.US, url, curLanguage)
        }
        
        @JvmStatic
        fun cloudServiceOrderUrl(orderId: String?): String {
            val url = baseUrl() + urlModel.webAddress.cloudServiceOrderSetails
            val curLanguage = ZJUtil.getCurLanguage()
            // A null orderId is written as the text null for a %s placeholder.
            return String.format(Locale.US, url, curLanguage, orderId)
        }
        
        @JvmStatic
        fun consoleDomain(): String {
            return when {
                // Unlike consoleDomainNew, this returns one release domain for both flavours, and
                // it has no try/catch around the dev-config lookup.
                DevConfig.getInstance(BaseApplication.getInstance()).isAppDevConfig() -> urlModel.consoleDomainTest
                else -> urlModel.consoleDomain
            }
        }
        
        @JvmStatic
        fun contactUsUrl(): String {
            // The contact template receives the language followed by 0, 0, 1, 1, in that order.
            val firstZero = 0
            val secondZero = 0
            val firstOne = 1
            val secondOne = 1
            return if (BaseApplication.isGooglePlayVersion()) baseUrl() + String.format(Locale.US, urlModel.webAddress.contactUsUrl, ZJUtil.getCurLanguage(), firstZero, secondZero, firstOne, secondOne)
            else {
                baseUrl()
                String.format(Locale.US, urlModel.webAddress.contactUsUrl, ZJUtil.getCurLanguage(), firstZero, secondZero, firstOne, secondOne)
                baseUrl() + String.format(Locale.US, urlModel.webAddress.contactUsUrl, ZJUtil.getCurLanguage(), firstZero, secondZero, firstOne, secondOne)
            }
        }
        
        @JvmStatic
        fun devAlbumPackageBuyUrl(did: String?, photoNum: Int): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_DEV_PHOTO_BUY)
            val url = urlModel.webAddress.devAlbumPackageBuy
            return when {
                !TextUtils.isEmpty(webUrl) ->  webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // photoNum is an Int, so it suits a %d placeholder; the order is language, did,
                // photoNum.
                String.format(Locale.US, it, curLanguage, did, photoNum)
            }
        }
        
        @JvmStatic
        fun networkTutorialUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_NETWORKCOURSE)
            val url = urlModel.webAddress.distributionNetworkTutorial
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // Only the language is substituted into the network tutorial template.
                String.format(Locale.US, it, curLanguage)
            }
        }
        
        @JvmStatic
        fun electricityCountUrl(did: String, id: Int): String {
            val url = urlModel.webAddress.electricityCount
            val curLanguage = ZJUtil.getCurLanguage()
            // The host and template are formatted together; the order is language, did, id.
            return String.format(Locale.US, baseUrl() + url, curLanguage, did, id)
        }
        
        @JvmStatic
        fun eventStatsUrl(uid: String): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_EVENTSTATS)
            val url = urlModel.webAddress.eventStatisticsUrl
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }.let {
                val curLanguage = ZJUtil.getCurLanguage()
                // Argument order is language, uid. nvrEventStatsUrl uses the same remote entry
                // with its own template.
                String.format(Locale.US, it, curLanguage, uid)
            }
        }
        
        @JvmStatic
        fun facebookLoginUrl(): String {
            val webUrl = WEBUrlEntity.getWebUrl(WEBUrlTypeEnum.ZJ_URL_FACEBOOK_LOGIN)
            val url = urlModel.webAddress.facebookLogin
            // Like twitterLoginUrl, the result is returned unformatted.
            return when {
                !TextUtils.isEmpty(webUrl) -> webUrl + queryString(url)
                else -> baseUrl() + url
            }
        }
    }
}
