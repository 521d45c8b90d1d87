/*
 * Maps ISO-style currency codes to display symbols and converts scaled integer prices to decimal
 * text. The symbol table comes from the currency_symbols.json asset, which is read and parsed
 * again on every lookup. Parse or read failures are logged and leave the input value unchanged.
 */
package app.common

import app.config2.AssetJsonLoader
import app.model.defaults.SdkLogger
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.hm.base.bean.CurrencySymbolsList

object PayUtils {

    /**
     * 通过币种代码获取币种符号
     */
    fun getCurrencySymbol(currencyCode: String?): String? {
        //币种符号
        var currencySymbols = currencyCode
        try {
            // A null list or no matching code leaves the code itself as the result.
            getCurrencySymbolsList().symbolsList?.let {
                it.forEach { bean ->
                    if (bean.code == currencyCode) {
                        // There is no break, so if codes repeat, the last matching entry wins.
                        currencySymbols = bean.currencySymbols
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SdkLogger.instance.debugWithTag("PayUtils", "getCurrencySymbols e:$e")
        }

        return currencySymbols
    }

    /**
     * 获取币种符号集合
     * currency_symbols.json实体类
     */
    fun getCurrencySymbolsList(): CurrencySymbolsList {
        // If reading or parsing fails, this empty instance is returned, with no entries to match.
        var symbolsList = CurrencySymbolsList()
        try {
            val json =
                AssetJsonLoader.readAsset(BaseApplication.getInstance(), "currency_symbols.json")
            symbolsList = Gson().fromJson(json, CurrencySymbolsList::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            SdkLogger.instance.debugWithTag("PayUtils", "getCurrencySymbolsList e:$e")
        }
        return symbolsList
    }

    /**
     * 价格转换
     * 1000000 缩放 1000000倍
     */
    fun formatPrice(amountInPrecision8: Long?): String {
        // A null amount becomes 0, giving "0.0"; 2500000 gives 2.5 and so "2.5".
        var resultPrice = (amountInPrecision8 ?: 0) / 1000000.0
        SdkLogger.instance.debugWithTag("PayUtils", "getCurrencySymbols resultPrice:$resultPrice")
        return resultPrice.toString()
    }

    /**
     * 去掉价格中的币种符号
     */
    fun replaceCurrencySymbol(currencyCode: String?, price: String?): String? {
        //过滤掉符号
        var newPrice = price
        try {
            getCurrencySymbolsList().symbolsList?.let {
                it.forEach { bean ->
                    if (bean.code == currencyCode) {
                        // Each match strips from the original price, so with repeated codes only
                        // the last match's symbol is removed.
                        newPrice = price?.replace(bean.currencySymbols, "")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SdkLogger.instance.debugWithTag("PayUtils", "getCurrencySymbols e:$e")
        }
        return newPrice
    }

}
