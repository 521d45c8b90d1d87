/*
 * Stores and reads preset records in the SQLite table "Preset", where each row is keyed by a
 * device id and a preset id. Every public method opens a writable database through the one
 * DBHelper, runs a single query, insert, update or delete, and closes it in a finally block. The
 * shared db field is reassigned on each call. All read methods turn their cursor into a list
 * through getPresetModel. The @Synchronized methods share the instance lock, and callers get that
 * one instance through getInstance.
 */
package com.evlevio.smarthome.viewer.internal.database.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.evlevio.smarthome.viewer.internal.dataModel.PresetModel
import com.evlevio.smarthome.viewer.internal.database.DBHelper

/**
 * The constructor is private, so getInstance in the companion object is the only place that builds
 * an instance.
 */
class PresetDao private constructor(context: Context) {

    /**
     * Set once in init and never reassigned, so the ?. calls below only guard the nullable type.
     */
    private var dbHelper: DBHelper? = null
    /**
     * Reassigned at the start of every method and closed in its finally block; when
     * checkWatchedPoint calls cancelWatched, the inner call assigns this field again.
     */
    private var db: SQLiteDatabase? = null
    /**
     * The table name is joined directly into the raw SQL strings below, while the filter values
     * are passed as bound arguments.
     */
    private val tab: String = "Preset"

    init {
        dbHelper = DBHelper(context)
    }

    /**
     * Walks the cursor from before its first row and builds one model per row, in cursor order. A
     * null cursor gives an empty list. For example, a cursor with two rows gives a list of two
     * models.
     */
    private fun getPresetModel(cursor: Cursor?): List<PresetModel> {
        val dataList: MutableList<PresetModel> = ArrayList<PresetModel>()
        if (cursor == null) {
            return dataList
        }
        while (cursor.moveToNext()) {
            val presetModel = PresetModel()
            // If presetID, deviceID or fileID is missing from the result, that field keeps the
            // PresetModel default.
            var index = cursor.getColumnIndex("presetID")
            if (index >= 0) {
                presetModel.presetID = cursor.getInt(index)
            }
            index = cursor.getColumnIndex("deviceID")
            if (index >= 0) {
                presetModel.deviceID = cursor.getString(index)
            }
            index = cursor.getColumnIndex("fileID")
            if (index >= 0) {
                presetModel.fileID = cursor.getString(index)
            }
            // These seven columns are read without the index check, so the query must return them;
            // every query in this class selects all columns.
            presetModel.focalLength = cursor.getString(cursor.getColumnIndex("focalLength"))
            presetModel.isDeleteCloudImagFlag = cursor.getInt(cursor.getColumnIndex("isDeleteCloudImagFlag"))
            presetModel.isSyncCloud = cursor.getInt(cursor.getColumnIndex("isSyncCloud"))
            presetModel.isSyncDeviceFileIDFlag = cursor.getInt(cursor.getColumnIndex("isSyncDeviceFileIDFlag"))
            presetModel.name = cursor.getString(cursor.getColumnIndex("name"))
            presetModel.isWatched = cursor.getInt(cursor.getColumnIndex("isWatched"))
            presetModel.watchPointPollTime = cursor.getInt(cursor.getColumnIndex("watchPointPollTime"))
            dataList.add(presetModel)
        }
        return dataList
    }

    /**
     * Sets isWatched to 0 on the row matching both keys; if no row matches, nothing changes.
     */
    @Synchronized
    fun cancelWatched(deviceId: String, presetId: Int) {
        try {
            db = dbHelper?.writableDatabase
            val values = ContentValues()
            values.put("isWatched", 0)
            db?.update(tab, values, "deviceID=? and presetID=?", arrayOf(deviceId, presetId.toString()))
        } finally {
            if (db != null) {
                db!!.close()
            }
        }
    }

    /**
     * Clears the watched state on other presets. It loads the rows whose isSyncDeviceFileIDFlag is
     * 2, from every device when deviceId is empty. For each row whose presetID differs from
     * currWatchedPresetID and whose isWatchedPoint is true, it calls cancelWatched. Example: with
     * device "A", current preset 3, and watched rows 1 and 3, row 1 is cleared and row 3 is kept.
     * JVM monitors are re-entrant, so the nested synchronized call does not block.
     */
    @Synchronized
    fun checkWatchedPoint(deviceId: String, currWatchedPresetID: Int) {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            cursor = if (TextUtils.isEmpty(deviceId)) {
                db?.rawQuery("select * from " + tab + " where isSyncDeviceFileIDFlag=?", arrayOf("2"))
            } else {
                db?.rawQuery("select * from " + tab + " where isSyncDeviceFileIDFlag=? and deviceID=?", arrayOf("2", deviceId))
            }
            // The whole cursor is read into a list before any update runs.
            val presetModels: List<PresetModel> = getPresetModel(cursor)
            for (temp: PresetModel in presetModels) {
                // Only presetID is compared, so with an empty deviceId a row on another device
                // with the same presetID is also skipped.
                if (currWatchedPresetID == temp.presetID) {
                    continue
                }
                if (temp.isWatchedPoint) {
                    cancelWatched(temp.deviceID, temp.presetID)
                }
            }
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    @Synchronized
    fun deletePreset(deviceId: String, presetId: Int) {
        try {
            db = dbHelper?.writableDatabase
            db?.delete(tab,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            if (db != null) {
                db!!.close()
            }
        }
    }

    /**
     * Writes every column of the model, then, when the model is watched, enforces the single watched
     * point for the model's device. Returns the row id from SQLiteDatabase.insert, which is -1 on failure, or 0 when no
     * database was opened.
     */
    @Synchronized
    fun insert(model: PresetModel): Long {
        try {
            db = dbHelper?.writableDatabase
            val values = ContentValues()
            values.put("fileID", model.fileID)
            values.put("deviceID", model.deviceID)
            values.put("name", model.name)
            values.put("presetID", model.presetID)
            values.put("focalLength", model.focalLength)
            values.put("isSyncCloud", model.isSyncCloud)
            values.put("isSyncDeviceFileIDFlag", model.isSyncDeviceFileIDFlag)
            values.put("isDeleteCloudImagFlag", model.isDeleteCloudImagFlag)
            values.put("isWatched", model.isWatched)
            values.put("watchPointPollTime", model.watchPointPollTime)
            // This is null when no database was opened, and the return below turns that into 0.
            val result: Long? = db?.insert(tab, null, values)
            // The check runs after the insert and uses the new presetID as the one to keep.
            if (model.isWatchedPoint) {
                checkWatchedPoint(model.deviceID, model.presetID)
            }
            return result ?: 0L
        } finally {
            if (db != null) {
                db!!.close()
            }
        }
    }

    fun isPreset(deviceId: String, presetId: Int): Boolean {
        return qeuryDevicePreset(deviceId, presetId).isNotEmpty()
    }

    @Synchronized
    fun qeuryCloudDeletePreset(): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            // If db is null, cursor stays null and an empty list is returned.
            db?.let {
                cursor = db!!.rawQuery("select * from " + tab + " where isDeleteCloudImagFlag=?", arrayOf("2"))
            }
            return getPresetModel(cursor)
        } finally {
            if (cursor != null) {
                cursor!!.close()
            }
            if (db != null) {
                db!!.close()
            }
        }
    }

    @Synchronized
    fun qeuryDevicePreset(deviceId: String, presetId: Int): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            db?.let {
                cursor = db!!.rawQuery(
                    "select * from " + tab + " where deviceID=? and presetID=?",
                    arrayOf(deviceId, presetId.toString())
                )
            }
            return getPresetModel(cursor)
        } finally {
            if (cursor != null) {
                cursor!!.close()
            }
            if (db != null) {
                db!!.close()
            }
        }
    }

    @Synchronized
    fun qeuryIsSyncCloud(deviceId: String): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            cursor = if (TextUtils.isEmpty(deviceId)) {
                db?.rawQuery("select * from " + tab + " where isSyncCloud=?", arrayOf("2"))
            } else {
                db?.rawQuery(
                    "select * from " + tab + " where isSyncCloud=? and deviceID=?",
                    arrayOf("2", deviceId)
                )
            }
            return getPresetModel(cursor)
        } finally {
            if (cursor != null) {
                cursor!!.close()
            }
            if (db != null) {
                db!!.close()
            }
        }
    }

    @Synchronized
    fun qeuryIsSyncDeviceFileFlag(deviceId: String?): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            cursor = if (TextUtils.isEmpty(deviceId)) {
                db?.rawQuery("select * from " + tab + " where isSyncDeviceFileIDFlag=?", arrayOf("2"))
            } else {
                db?.rawQuery(
                    "select * from " + tab + " where isSyncDeviceFileIDFlag=? and deviceID=?",
                    arrayOf("2", deviceId)
                )
            }
            return getPresetModel(cursor)
        } finally {
            if (cursor != null) {
                cursor!!.close()
            }
            if (db != null) {
                db!!.close()
            }
        }
    }

    @Synchronized
    fun selectDeviceAll(deviceId: String): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            db?.let {
                cursor = db!!.rawQuery("select * from " + tab + " where deviceID=?", arrayOf(deviceId))
            }
            return getPresetModel(cursor)
        } finally {
            if (cursor != null) {
                cursor!!.close()
            }
            if (db != null) {
                db!!.close()
            }
        }
    }

    @Synchronized
    fun updateDelCloudImagFlag(deviceId: String, presetId: Int, isDeleteCloudImagFlag: Int) {
        try {
            db = dbHelper?.writableDatabase
            val values = ContentValues()
            values.put("isDeleteCloudImagFlag", isDeleteCloudImagFlag)
            db?.update(tab, values, "deviceID=? and presetID=?", arrayOf(deviceId, presetId.toString()))
        } finally {
            if (db != null) {
                db!!.close()
            }
        }
    }

    @Synchronized
    fun updateFileID(deviceId: String, presetId: Int, fileID: String) {
        try {
            db = dbHelper?.writableDatabase
            val values = ContentValues()
            values.put("isSyncCloud", 1)
            values.put("fileID", fileID)
            db?.update(tab, values, "deviceID=? and presetID=?", arrayOf(deviceId, presetId.toString()))
        } finally {
            if (db != null) {
                db!!.close()
            }
        }
    }

    @Synchronized
    fun updateSyncCloudFlag(deviceId: String, presetId: Int, isSyncCloudFlag: Int) {
        try {
            db = dbHelper?.writableDatabase
            val values = ContentValues()
            values.put("isSyncCloud", isSyncCloudFlag)
            db?.update(tab, values, "deviceID=? and presetID=?", arrayOf(deviceId, presetId.toString()))
        } finally {
            if (db != null) {
                db!!.close()
            }
        }
    }

    @Synchronized
    fun updateSyncDeviceFileFlag(deviceId: String, presetId: Int, fileID: String, isSyncDeviceFileIDFlag: Int) {
        try {
            db = dbHelper?.writableDatabase
            val values = ContentValues()
            values.put("isSyncDeviceFileIDFlag", isSyncDeviceFileIDFlag)
            values.put("fileID", fileID)
            db?.update(tab, values, "deviceID=? and presetID=?", arrayOf(deviceId, presetId.toString()))
        } finally {
            if (db != null) {
                db!!.close()
            }
        }
    }

    companion object {
        /**
         * Created on the first getInstance call; it holds a DBHelper built from that first
         * context.
         */
        private var instance: PresetDao? = null

        @JvmStatic
        fun getInstance(context: Context): PresetDao {
            if (instance == null) {
                synchronized(PresetDao::class.java) {
                    if (instance == null) {
                        instance = PresetDao(context)
                    }
                }
            }
            return instance!!
        }
    }
}
