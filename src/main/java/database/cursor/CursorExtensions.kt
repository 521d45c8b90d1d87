/*
 * Cursor readers that return Kotlin null for an SQL NULL column, instead of the value the plain
 * getter gives. This way a stored NULL is not confused with 0 or an empty value.
 */
package database.cursor

import android.database.Cursor

/**
 * index is a column index, as for the plain Cursor getters; isNull is checked before reading.
 */
fun Cursor.getStringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)

fun Cursor.getIntOrNull(index: Int): Int? = if (isNull(index)) null else getInt(index)

fun Cursor.getLongOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)

fun Cursor.getFloatOrNull(index: Int): Float? = if (isNull(index)) null else getFloat(index)

fun Cursor.getDoubleOrNull(index: Int): Double? = if (isNull(index)) null else getDouble(index)

fun Cursor.getShortOrNull(index: Int): Short? = if (isNull(index)) null else getShort(index)

fun Cursor.getBlobOrNull(index: Int): ByteArray? = if (isNull(index)) null else getBlob(index)
