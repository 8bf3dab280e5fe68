/*
 * Provides one process-wide HistoryDatabase built lazily from history.db. Double-checked locking
 * on the class ensures that concurrent first calls build only one instance. Three migrations each
 * add one column, covering versions 1 to 4. A version change with no path through them drops and
 * recreates the tables, losing stored history.
 */
package tw.com.talrolor.sydavik.room

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class HistoryDatabase : RoomDatabase() {

    abstract fun historyDao(): HistoryDao

    companion object {

        @Volatile
        private var INSTANCE: HistoryDatabase? = null

        fun getInstance(context: Context): HistoryDatabase {
            if (INSTANCE == null) {
                synchronized(HistoryDatabase::class) {
                    // Second check inside the lock: a thread that waited while another built the
                    // instance returns that one.
                    if (INSTANCE != null) return INSTANCE!!
                    val db_name = "history.db"
                    INSTANCE = Room.databaseBuilder(
                        context,
                        HistoryDatabase::class.java,
                        db_name)
                        .fallbackToDestructiveMigration()
                        .addMigrations(
                            migration_1_to_2,
                            migration_2_to_3,
                            migration_3_to_4
                        ).build()
                }
            }
            return INSTANCE!!
        }

        /**
         * Closes the database; the next getInstance call builds a new one.
         */
        fun destroyInstance() {
            INSTANCE?.close()
            INSTANCE = null
        }

        //add column vodRanking
        private val migration_1_to_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE history ADD COLUMN vodRanking TEXT")
            }
        }

        //add column isRestraint
        private val migration_2_to_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL requires the DEFAULT 0 so that rows already present get a value when
                // the column is added.
                database.execSQL("ALTER TABLE history ADD COLUMN isRestraint INTEGER DEFAULT 0 NOT NULL")
            }
        }

        //add column youtubeId
        private val migration_3_to_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE history ADD COLUMN youtubeId TEXT DEFAULT '' NOT NULL")
            }
        }
    }
}
