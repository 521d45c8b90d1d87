/*
 * Keeps cloud service names in a local SQLite table keyed by the language and poid pair, through
 * one shared instance from getInstance. Each public method opens a database from DBHelper, runs
 * one query or change and closes it in a finally block, so no connection stays open between calls.
 * insert adds a row only when a lookup of the pair finds none, and otherwise updates that row.
 * Reads turn each cursor row into a CloudServiceNameBean through getModel.
 */
package com.evlevio.smarthome.viewer.internal.database.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudServiceNameBean
import com.evlevio.smarthome.viewer.internal.database.DBHelper

class CloudCharegeNameDao private constructor(context: Context) {
    private val tab: String = "CloudCharegeName"
    private var db: SQLiteDatabase? = null
    private var dbHelper: DBHelper? = null

    init {
        dbHelper = DBHelper(context)
    }

    /**
     * Reads rows in cursor order; a null or empty cursor yields an empty list.
     */
    private fun getModel(cursor: Cursor?): MutableList<CloudServiceNameBean> {
        val modelList = ArrayList<CloudServiceNameBean>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val bean = CloudServiceNameBean()
                bean.cloudServiceName = cursor.getString(cursor.getColumnIndex("cloudServiceName"))
                bean.language = cursor.getString(cursor.getColumnIndex("language"))
                bean.poid = cursor.getString(cursor.getColumnIndex("poid"))
                modelList.add(bean)
            }
        }
        return modelList
    }

    @Synchronized
    fun insert(bean: CloudServiceNameBean) {
        try {
            // getCloudPackageName closes db in its own finally, so the next line reopens it. The
            // nested call works because the instance monitor is reentrant.
            if (getCloudPackageName(bean.language, bean.poid).isEmpty()) {
                db = dbHelper?.getWritableDatabase()
                val values = ContentValues()
                values.put("cloudServiceName", bean.cloudServiceName)
                values.put("language", bean.language)
                values.put("poid", bean.poid)
                db?.insert(tab, null, values)
            }else{
                update(bean)
            }
        } finally {
            db?.close()
        }
    }

    /**
     * 根据language和poid 获取该云套餐名称
     */
    @Synchronized
    fun getCloudPackageName(language: String, poid: String): MutableList<CloudServiceNameBean> {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.getWritableDatabase()
            // Values are bound to the ? placeholders instead of being joined into the SQL text.
            cursor = db?.rawQuery("SELECT * FROM $tab WHERE language =? AND poid = ?", arrayOf(language, poid))
            return getModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    @Synchronized
    fun update(bean: CloudServiceNameBean) {
        try {
            db = dbHelper?.getWritableDatabase()
            val values = ContentValues()
            values.put("cloudServiceName", bean.cloudServiceName)
            values.put("language", bean.language)
            values.put("poid", bean.poid)
            // Rows are matched on the same language and poid that are written, so in effect only
            // cloudServiceName changes. If no row matches, nothing is written.
            db?.update(tab, values, "language=? and poid=?", arrayOf(bean.language, bean.poid))
        } finally {
            db?.close()
        }
    }

    @Synchronized
    fun getAll(): List<CloudServiceNameBean> {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.getWritableDatabase()
            cursor = db?.rawQuery("SELECT * FROM $tab", null)
            return getModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    @Synchronized
    fun delete(packageNameBean: CloudServiceNameBean) {
        try {
            db = dbHelper?.getWritableDatabase()
            // Removes every row with this language and poid; if none match, nothing happens.
            db?.delete(tab, "language=? and poid=?", arrayOf(packageNameBean.language, packageNameBean.poid))
        } finally {
            db?.close()
        }
    }

    @Synchronized
    fun deleteCloudPackageName(language: String, poid: String){
        try {
            db = dbHelper?.getWritableDatabase()
            db?.delete(tab, "language=? and poid=?", arrayOf(language, poid))
        } finally {
            db?.close()
        }
    }


    companion object {
        /**
         * Built from the context of the first getInstance call; contexts passed later are ignored.
         */
        private var instance: CloudCharegeNameDao? = null

        /**
         * 静态工厂方法 获取此类的实例
         */
        @JvmStatic
        fun getInstance(context: Context): CloudCharegeNameDao {
            // The check inside the lock stops a thread that waited for it from building a second
            // instance.
            if (instance == null) {
                synchronized(CloudCharegeNameDao::class.java) {
                    if (instance == null) {
                        instance = CloudCharegeNameDao(context)
                    }
                }
            }
            return instance!!
        }
    }
}
