/*
 * SQLiteOpenHelper behind WidgetDatabase: it names the file db_widget.db, sets schema version 2
 * and creates the widget table when the database is first opened.
 */
package com.velviria.almanac.dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class WidgetDbHelper(private val context: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) : SQLiteOpenHelper(context, name, factory,
        version) {
    companion object {
        fun create(context: Context?): WidgetDbHelper {
            return WidgetDbHelper(context, "db_widget.db", null, 2)
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
        // Because id uses autoincrement, deleted ids are not reused for new rows; the widgets
        // column is never read or written by WidgetDatabase.
        db?.execSQL("create table widget (id integer primary key autoincrement, widgets text,size integer,name text,type text, icon blob, config text)")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }
}
