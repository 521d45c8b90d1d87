/*
 * symbolsList stays null until filled, while each symbol defaults to an empty string rather than
 * null.
 */
package com.hm.base.bean

/**
 * currency_symbols.json: the symbol of each currency code.
 */
class CurrencySymbolsList {
    var symbolsList: List<CurrencySymbol>? = null

    class CurrencySymbol {
        var code: String? = null
        var currencySymbols: String = ""
    }
}
