/*
 * Keeps one lazily built DecimalFormatUtil and number-to-string helpers on top of java.text
 * formats. getPatternFormat builds a shared DecimalFormat on first use and keeps it in the field.
 * The formatDouble family instead formats through a fresh US number instance and strips grouping
 * commas, and formatDouble also passes the text through normalizeDigits to map Persian digits to
 * ASCII.
 */
package app.util3

import com.evlevio.smarthome.viewer.api.ZJLog
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class DecimalFormatUtil {
    var  decimalFormat: DecimalFormat? = null;

    companion object {
		/**
		 * SYNCHRONIZED makes concurrent first calls to getInstance create just one instance.
		 */
		private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

		@JvmStatic
		fun getInstance(): DecimalFormatUtil {
			return lazyInstance.value
		}

		private fun createInstance(): DecimalFormatUtil {
			return DecimalFormatUtil()
		}

    }

	fun createDecimalFormat():DecimalFormat{
		// Returns a new format on each call, not stored in the field: US symbols, '.' as decimal
		// separator and HALF_UP rounding.
		var decimalFormat: DecimalFormat =NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
		val symbols = DecimalFormatSymbols(Locale.US)
		symbols.decimalSeparator = '.'
		decimalFormat.decimalFormatSymbols = symbols
		decimalFormat.roundingMode = RoundingMode.HALF_UP
		return decimalFormat
	}

	fun getPatternFormat(pattern: String): DecimalFormat {
		// Built only on the first call; later calls return the same object with the first pattern,
		// whatever pattern they pass.
		if(decimalFormat==null){
			decimalFormat = NumberFormat.getNumberInstance(Locale.CHINA) as DecimalFormat
			decimalFormat?.applyPattern(pattern)
			val symbols = DecimalFormatSymbols()
			symbols.decimalSeparator = '.'
			decimalFormat?.decimalFormatSymbols = symbols
			decimalFormat?.roundingMode = RoundingMode.HALF_UP
		}
        return decimalFormat!!
	}

	/**
	 * 字符串展示数, 去掉千位分隔符, 数字最大只保留3位小数, 并把波斯数字转换为阿拉伯数字
	 */
	fun formatDouble(number:Double):String{
		try {
			val numberFormat = NumberFormat.getNumberInstance(Locale.US)
			val symbols = DecimalFormatSymbols()
			symbols.decimalSeparator = '.'
			decimalFormat?.decimalFormatSymbols = symbols
			decimalFormat?.roundingMode = RoundingMode.HALF_UP
			// A US number instance groups thousands and keeps at most three fraction digits, so
			// 1234.5678 becomes "1,234.568" and then "1234.568"; any exception returns
			// number.toString().
			val strnum = numberFormat.format(number)
			return normalizeDigits(strnum.replace(",", ""))
		}catch (e:Exception){
			ZJLog.writeLogToFile("DecimalFormatUtil", "error:" + e.message)
			ZJLog.writeLogToFile("DecimalFormatUtil", "number:" + number)
			return number.toString()
		}
	}
	/**
	 * 字符串展示数, 去掉千位分隔符, 数字最大只保留3位小数
	 */
	fun formatDecimal(number: Double):String{
		val numberFormat = NumberFormat.getNumberInstance(Locale.US)
		val symbols = DecimalFormatSymbols()
		symbols.decimalSeparator = '.'
		decimalFormat?.decimalFormatSymbols = symbols
		decimalFormat?.roundingMode = RoundingMode.HALF_UP
		val strnum = numberFormat.format(number)
		return strnum.replace(",", "")
	}

	/**
	 * 字符串展示数, 数字最大只保留3位小数
	 * 并且去掉千位分隔符
	 */
	fun formatDecimalNoComma(number: Double):String{
		val numberFormat = NumberFormat.getNumberInstance(Locale.US)
		val symbols = DecimalFormatSymbols()
		symbols.decimalSeparator = '.'
		decimalFormat?.decimalFormatSymbols = symbols
		decimalFormat?.roundingMode = RoundingMode.HALF_UP
		val strnum = numberFormat.format(number)
		return strnum.replace(",", "")
	}

	/**
	 * Replaces each Extended Arabic-Indic (Persian) digit with its ASCII digit and each comma with
	 * a dot, so "۱۲,۵" becomes "12.5".
	 */
	fun normalizeDigits(persianNumber: String):String{
		//Persian to English digits
		return persianNumber.replace("۰", "0")
			.replace("۱", "1").replace("۲", "2")
			.replace("۳", "3").replace("۴", "4")
			.replace("۵", "5").replace("۶", "6")
			.replace("۷", "7").replace("۸", "8")
			.replace("۹", "9").replace(",", ".")
	}


}
