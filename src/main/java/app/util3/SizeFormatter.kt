/*
 * Turns a numeric size into text with two decimals, cut off by ROUND_DOWN rather than rounded. The
 * unit is chosen by dividing by the mutable divisor fields, so changing gigaDivisor or kiloDivisor
 * moves both the thresholds and the results.
 */
package app.util3

import java.math.BigDecimal

class SizeFormatter {
    var sizeValue: Double = 0.0
    var gigaDivisor: Double = 1024.0 * 1024.0
    var kiloDivisor: Double = 1024.0


    fun formatSize(value: Float?): String {
        if (value == null) return "0KB";
        // A value of at least 1048576 is divided by it and labelled GB, and one of at least 1024
        // is divided by 1024 and labelled MB, so 1536 gives "1.50MB". A value of 1 or more gets no
        // suffix, and anything else, including zero and negatives, gives "0KB".
        if (value > 0 && (value / gigaDivisor >= 1)) {
            return BigDecimal(value / gigaDivisor).setScale(2, BigDecimal.ROUND_DOWN).toString() + "GB"
        }
        if (value > 0 && (value / kiloDivisor >= 1)) {
            return BigDecimal(value / kiloDivisor).setScale(2, BigDecimal.ROUND_DOWN).toString() + "MB"
        }
        if (value > 0 && value >= 1) {
            return BigDecimal(value.toDouble()).setScale(2, BigDecimal.ROUND_DOWN).toString()
        }
        return "0KB"
    }

    fun formatSizeMegaOrKilo(value: Float?): String {
        if (value == null) return "0KB";
        // Uses the same thresholds with labels one step lower, "MB" and "KB"; any value below 1024
        // gives "0KB".
        if (value > 0 && (value / gigaDivisor >= 1)) {
            return BigDecimal(value / gigaDivisor).setScale(2, BigDecimal.ROUND_DOWN).toString() + "MB"
        }
        if (value > 0 && (value / kiloDivisor >= 1)) {
            return BigDecimal(value / kiloDivisor).setScale(2, BigDecimal.ROUND_DOWN).toString() + "KB"
        }

        return "0KB"
    }

    companion object {
        /**
         * Returns singleton class instance
         */
        val instance: SizeFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SizeFormatter()
        }
    }

}
