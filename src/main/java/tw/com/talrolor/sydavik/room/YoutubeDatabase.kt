/*
 * Keeps one process-wide Room database for the youtube table in youtube.db, built once by
 * getInstance under a class lock. addMigrations gets no steps, so no upgrade path is registered.
 */
package tw.com.talrolor.sydavik.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class YoutubeDatabase : RoomDatabase() {
    abstract fun youtubeDao(): YoutubeDao

    companion object {
        @Volatile
        private var INSTANCE: YoutubeDatabase? = null

        /**
         * The second null check under the lock keeps racing first callers from building two
         * databases.
         */
        fun getInstance(context: Context): YoutubeDatabase {
            if (INSTANCE == null) {
                synchronized(YoutubeDatabase::class) {
                    if (INSTANCE == null) {
                        INSTANCE =
                            Room.databaseBuilder(context, YoutubeDatabase::class.java, "youtube.db")
                                .addMigrations()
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
