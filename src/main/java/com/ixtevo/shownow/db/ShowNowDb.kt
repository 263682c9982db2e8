/*
 * Room database with keyword and city tables, reached through one lazily built shared instance
 * that hands out the DAOs.
 */
package com.ixtevo.shownow.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.dao.CityDao
import app.db.dao.KeywordDao
import com.ixtevo.shownow.base.App
import com.ixtevo.shownow.db.entity.CityEntity
import com.ixtevo.shownow.db.entity.KeywordEntity

@Database(entities = [(KeywordEntity::class), (CityEntity::class)], version = 1 ,exportSchema = false)
abstract class ShowNowDb : RoomDatabase() {
    companion object {
        /**
         * Built on first access under a lock, so concurrent callers get the same instance; it
         * needs App.application set, so it must not be touched before App.onCreate.
         */
        val instance: ShowNowDb by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(App.application,
                    ShowNowDb::class.java, "showNow.db")
                    .build()
        }

    }
    abstract fun cityDao(): CityDao
    abstract fun keywordDao(): KeywordDao
}
