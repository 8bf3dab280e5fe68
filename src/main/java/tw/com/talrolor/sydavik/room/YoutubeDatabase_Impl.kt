/*
 * Opens and maintains the SQLite file behind the youtube table and hands out one DAO for it. Room
 * passes the delegate below to a RoomOpenHelper: createAllTables builds a new file at version 1,
 * onValidateSchema checks the live table against the seven columns listed, and onOpen starts the
 * invalidation tracker before user callbacks run. clearAllTables, the converter map and the empty
 * auto-migration lists are read by Room's base class, and they must stay in step with the single
 * table declared here.
 */
package tw.com.talrolor.sydavik.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.util.dropFtsSyncTriggers

/**
 * Room's builder creates this subclass of YoutubeDatabase and sends all schema and open-time work
 * for the youtube table through it.
 */
@Suppress("CanBeParameter", "RedundantVisibilityModifier")
class YoutubeDatabase_Impl : YoutubeDatabase() {
    /**
     * Created on the first youtubeDao() call and reused; the synchronized lazy yields one DAO even
     * with concurrent first calls.
     */
    private val _youtubeDao: Lazy<YoutubeDao> = lazy {
        YoutubeDao_Impl(
            this
        )
    }

    /**
     * RoomOpenHelper compares the stored identity hash with the first hash at its end, also
     * accepting the second, before the factory-built helper is used.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 is the schema version; YoutubeDatabase registers no migrations to reach it
        // from any other.
        val _openCallback: SupportSQLiteOpenHelper.Callback =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(1) {
                    // Runs only on a new, empty file; the row with fixed id 42 stores the hash
                    // checked on later opens.
                    public override fun createAllTables(db: SupportSQLiteDatabase) {
                        // id is the single key; besides id, only list is NOT NULL, so every other
                        // column may hold NULL.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `youtube` (`id` TEXT NOT NULL, `title` TEXT, `actor` TEXT, `playlistId` TEXT, `videoId` TEXT, `list` TEXT NOT NULL, `youtube` TEXT, PRIMARY KEY(`id`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75fce2bffabd5548ac10502f84dc614a')")
                    }

                    // Used on destructive fallback: the table is dropped and each callback is told
                    // before Room recreates it.
                    public override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `youtube`")
                        if (mCallbacks != null) {
                            for (_callback: RoomDatabase.Callback in mCallbacks!!) {
                                _callback.onDestructiveMigration(db)
                            }
                        }
                    }

                    public override fun onCreate(db: SupportSQLiteDatabase) {
                        if (mCallbacks != null) {
                            for (_callback: RoomDatabase.Callback in mCallbacks!!) {
                                _callback.onCreate(db)
                            }
                        }
                    }

                    // The database is stored and the tracker started before user callbacks, so
                    // their writes already reach observers.
                    public override fun onOpen(db: SupportSQLiteDatabase) {
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                        if (mCallbacks != null) {
                            for (_callback: RoomDatabase.Callback in mCallbacks!!) {
                                _callback.onOpen(db)
                            }
                        }
                    }

                    // Clears any FTS content-sync triggers before migration steps would run.
                    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                        dropFtsSyncTriggers(db)
                    }

                    public override fun onPostMigrate(db: SupportSQLiteDatabase) {
                    }

                    // A false result stops the open and reports the expected and found table
                    // shapes.
                    public override fun onValidateSchema(db: SupportSQLiteDatabase):
                            RoomOpenHelper.ValidationResult {
                        val _columnsYoutube: HashMap<String, TableInfo.Column> = HashMap<String,
                                TableInfo.Column>(7)
                        // Position 1 marks id as the primary key; the other columns use 0.
                        _columnsYoutube.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                                TableInfo.CREATED_FROM_ENTITY))
                        _columnsYoutube.put("title", TableInfo.Column("title", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsYoutube.put("actor", TableInfo.Column("actor", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsYoutube.put("playlistId", TableInfo.Column("playlistId", "TEXT",
                                false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsYoutube.put("videoId", TableInfo.Column("videoId", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        // notNull true here must agree with NOT NULL on list in the CREATE
                        // statement.
                        _columnsYoutube.put("list", TableInfo.Column("list", "TEXT", true, 0, null,
                                TableInfo.CREATED_FROM_ENTITY))
                        _columnsYoutube.put("youtube", TableInfo.Column("youtube", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        // No foreign keys or indices are expected, so any index added to the file
                        // directly fails validation.
                        val _foreignKeysYoutube: HashSet<TableInfo.ForeignKey> =
                            HashSet<TableInfo.ForeignKey>(0)
                        val _indicesYoutube: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoYoutube: TableInfo = TableInfo("youtube", _columnsYoutube,
                                _foreignKeysYoutube, _indicesYoutube)
                        val _existingYoutube: TableInfo = TableInfo.read(db, "youtube")
                        if (!_infoYoutube.equals(_existingYoutube)) {
                            return RoomOpenHelper.ValidationResult(false,
                                    "youtube(tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject).\n"
                                            + " Expected:\n" + _infoYoutube + "\n"
                                            + " Found:\n" + _existingYoutube)
                        }
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "75fce2bffabd5548ac10502f84dc614a", "82cb8a8c38b61907706b27dfbf6169f4")
        // Only name and callback are set; a null config.name gives an in-memory database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Invalidation is tracked for the youtube table alone; no FTS shadow tables or views map onto
     * it.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "youtube")
    }

    /**
     * Deletes every row but keeps the table and identity row.
     */
    public override fun clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = openHelper.writableDatabase
        try {
            // Beginning through the base class lets observers be notified when the transaction
            // ends.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `youtube`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The full checkpoint folds the write-ahead log into the main file so VACUUM can
            // reclaim its space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run in a transaction, so it is skipped while an outer one from the
            // caller is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Lets Room check that each converter class the DAO reports was supplied to the builder.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
                List<Class<*>>>()
        _typeConvertersMap.put(YoutubeDao::class.java, YoutubeDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto migrations or specs are declared for this database.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    public override fun youtubeDao(): YoutubeDao = _youtubeDao.value
}
