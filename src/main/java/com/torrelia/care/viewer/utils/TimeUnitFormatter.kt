/*
 * Turns a unit code and a quantity into localized display text.
 */
package com.torrelia.care.viewer.utils

import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R

object TimeUnitFormatter {
    fun formatTimeUnit(unit: String, quantity: Int): String {
        return when (unit) {
            "DAY" -> {
                // DAY passes the quantity as a format argument into its resource, while MONTH and
                // YEAR append a suffix; 3 with "MONTH" gives "3" plus the month resource, and an
                // unknown unit gives "".
                String.format(BaseApplication.getInstance().getString(R.string.unit_day), quantity.toString())
            }

            "MONTH" -> {
                quantity.toString() + BaseApplication.getInstance().getString(R.string.calender_m_num)
            }

            "YEAR" -> {
                quantity.toString() + BaseApplication.getInstance().getString(R.string.calender_y)
            }

            else -> ""
        }
    }
}
