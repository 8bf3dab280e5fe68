/*
 * Keeps one process-wide Room database for the vod table in vod.db and upgrades older files
 * through three steps that each add a column. getInstance builds it under a class lock, and
 * destroyInstance clears the reference so the next call builds anew.
 */
package tw.com.talrolor.sydavik.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class VodDatabase : RoomDatabase() {
    abstract fun vodDao(): VodDao

    companion object {
        /**
         * Volatile so a thread passing the unlocked null check sees a fully built instance.
         */
        @Volatile
        private var INSTANCE: VodDatabase? = null

        /**
         * Each step adds one nullable TEXT column; Room chains them, so a version 1 file runs all
         * three in order to reach version 4.
         */
        private val migration_1_to_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE vod ADD COLUMN restraint TEXT")
            }
        }

        private val migration_2_to_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE vod ADD COLUMN 'exclusive' TEXT")
            }
        }

        private val migration_3_to_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE vod ADD COLUMN vimeo_video_link TEXT")
            }
        }

        fun getInstance(context: Context): VodDatabase {
            if (INSTANCE == null) {
                synchronized(VodDatabase::class) {
                    // The second check under the lock stops two threads that both saw null from
                    // building two databases.
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(context, VodDatabase::class.java, "vod.db")
                            .addMigrations(migration_1_to_2, migration_2_to_3, migration_3_to_4)
                            .build()
                    }
                }
            }

            return INSTANCE!!
        }

        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
