/*
 * onCreate builds a fresh database at version 3, and onUpgrade brings an older one forward one
 * step at a time.
 */
package com.evlevio.smarthome.viewer.internal.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The SDK's own database: the Preset and CloudCharegeName tables of DBTabInstance.
 * Version 2 added isWatched to Preset, version 3 added watchPointPollTime.
 */
class DBHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(DBTabInstance.presetTab)
        db.execSQL(DBTabInstance.cloudNameTab)
        // Must follow presetTab, since it changes the table that statement creates.
        db.execSQL(DBTabInstance.addWatchPointPollTimeColumn)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The steps are separate ifs, not else-ifs. A version 1 database therefore gets both
        // columns in order, and a version 2 one gets only the poll time column.
        if (oldVersion < 2) {
            db.execSQL(DBTabInstance.addWatchedColumn)
        }
        if (oldVersion < 3) {
            db.execSQL(DBTabInstance.addWatchPointPollTimeColumn)
        }
    }

    companion object {
        private const val DB_NAME = "zjviewer_sdk.db"
        private const val DB_VERSION = 3

        /**
         * Called from the SDK's init: creates or upgrades the database before any dao uses it.
         */
        fun init(context: Context) {
            // applicationContext keeps the helper from holding a shorter-lived context; if it is
            // null, the given context is used instead.
            val helper = DBHelper(context.applicationContext ?: context)
            // Opening the writable database is what triggers onCreate or onUpgrade; it is closed
            // at once because only that side effect is wanted.
            helper.writableDatabase.close()
        }
    }
}
