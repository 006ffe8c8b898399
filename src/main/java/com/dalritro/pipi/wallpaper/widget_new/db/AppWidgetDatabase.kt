package com.dalritro.pipi.wallpaper.widget_new.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dalritro.pipi.wallpaper.MainApplication
import unnamed.AppWidgetDao
import unnamed.Page
import unnamed.PageDao
import unnamed.StringDecoder
import unnamed.WidgetInfo

@Database(
    entities = [
        WidgetInfo::class,
        Page::class
    ], version = 1, exportSchema = true
)
abstract class AppWidgetDatabase : RoomDatabase() {

    abstract fun configDao(): AppWidgetDao

    abstract fun widgetDao(): PageDao

    companion object {

        val INSTANCE: AppWidgetDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                MainApplication.currentApp, AppWidgetDatabase::class.java,
                StringDecoder.decode("")
            )
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
        }

        fun getInstance(): AppWidgetDatabase = INSTANCE
    }
}
