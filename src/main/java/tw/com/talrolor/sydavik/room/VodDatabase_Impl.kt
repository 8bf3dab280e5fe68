/*
 * Opens and maintains the SQLite file behind the vod table and hands out one DAO for it. Room
 * passes the delegate below to a RoomOpenHelper: createAllTables builds a new file at version 4,
 * migrations from VodDatabase bring older files up, and onValidateSchema then checks that the
 * result matches the 23 columns listed here. onOpen stores the database and starts the
 * invalidation tracker before user callbacks. clearAllTables, the converter map and the empty
 * auto-migration lists are read by Room's base class.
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
 * Room's builder creates this subclass of VodDatabase and sends all schema and open-time work for
 * the vod table through it.
 */
@Suppress("CanBeParameter", "RedundantVisibilityModifier")
class VodDatabase_Impl : VodDatabase() {
    /**
     * Created on the first vodDao() call and reused; the default synchronized lazy keeps
     * concurrent first callers from building two DAOs.
     */
    private val _vodDao: Lazy<VodDao> = lazy {
        VodDao_Impl(
            this
        )
    }

    /**
     * RoomOpenHelper checks the stored identity hash against the first hash at its end, also
     * accepting the second, and runs migrations when the file's version is below 4.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 4 matches the last step in VodDatabase, so a version 1, 2 or 3 file has a full
        // path of builder migrations to this schema.
        val _openCallback: SupportSQLiteOpenHelper.Callback =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(4) {
                    // Runs only on a new, empty file, which gets all 23 columns at once and skips
                    // the migrations; the row with fixed id 42 stores the hash later opens check.
                    public override fun createAllTables(db: SupportSQLiteDatabase) {
                        // The last three columns are the ones the migrations add, placed at the
                        // end just as ALTER TABLE appends them, and kept nullable so a migrated
                        // file and a new file end up the same.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `vod` (`id` TEXT NOT NULL, `cname` TEXT, `ename` TEXT, `category` TEXT, `actor` TEXT, `director` TEXT, `gpclub_only` TEXT, `publisher` TEXT, `ranking` TEXT, `nation` TEXT, `duration` TEXT, `digest` TEXT, `show_date` TEXT, `trailer` TEXT, `aggregated_info` TEXT, `intro` TEXT, `isExistDefaultImageV` INTEGER NOT NULL, `isExistDefaultImageH` INTEGER NOT NULL, `pic_url_v` TEXT, `pic_url_h` TEXT, `restraint` TEXT, `exclusive` TEXT, `vimeo_video_link` TEXT, PRIMARY KEY(`id`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c9382f090035eba88d11c06cd6af921')")
                    }

                    // Used on destructive fallback: the table is dropped and each registered
                    // callback is told before Room recreates it.
                    public override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `vod`")
                        if (mCallbacks != null) {
                            for (_callback: RoomDatabase.Callback in mCallbacks!!) {
                                _callback.onDestructiveMigration(db)
                            }
                        }
                    }

                    // Called after createAllTables, so callbacks see the new empty vod table.
                    public override fun onCreate(db: SupportSQLiteDatabase) {
                        if (mCallbacks != null) {
                            for (_callback: RoomDatabase.Callback in mCallbacks!!) {
                                _callback.onCreate(db)
                            }
                        }
                    }

                    // mDatabase is set and the tracker started first, so writes made by user
                    // callbacks already reach observers.
                    public override fun onOpen(db: SupportSQLiteDatabase) {
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                        if (mCallbacks != null) {
                            for (_callback: RoomDatabase.Callback in mCallbacks!!) {
                                _callback.onOpen(db)
                            }
                        }
                    }

                    // Clears any FTS content-sync triggers before the ALTER TABLE steps from
                    // VodDatabase run.
                    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                        dropFtsSyncTriggers(db)
                    }

                    // No extra step is needed after migrations; validation follows on its own.
                    public override fun onPostMigrate(db: SupportSQLiteDatabase) {
                    }

                    // After a migration the live table must equal this description; a false result
                    // stops the open and shows the expected and found shapes side by side.
                    public override fun onValidateSchema(db: SupportSQLiteDatabase):
                            RoomOpenHelper.ValidationResult {
                        val _columnsVod: HashMap<String, TableInfo.Column> = HashMap<String,
                                TableInfo.Column>(23)
                        // id is the only key column (position 1); every other column uses position
                        // 0.
                        _columnsVod.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                                TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("cname", TableInfo.Column("cname", "TEXT", false, 0, null,
                                TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("ename", TableInfo.Column("ename", "TEXT", false, 0, null,
                                TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("category", TableInfo.Column("category", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("actor", TableInfo.Column("actor", "TEXT", false, 0, null,
                                TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("director", TableInfo.Column("director", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("gpclub_only", TableInfo.Column("gpclub_only", "TEXT",
                                false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("publisher", TableInfo.Column("publisher", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("ranking", TableInfo.Column("ranking", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("nation", TableInfo.Column("nation", "TEXT", false, 0, null,
                                TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("duration", TableInfo.Column("duration", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("digest", TableInfo.Column("digest", "TEXT", false, 0, null,
                                TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("show_date", TableInfo.Column("show_date", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("trailer", TableInfo.Column("trailer", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("aggregated_info", TableInfo.Column("aggregated_info",
                                "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("intro", TableInfo.Column("intro", "TEXT", false, 0, null,
                                TableInfo.CREATED_FROM_ENTITY))
                        // These two INTEGER columns are the only NOT NULL ones besides id,
                        // matching the CREATE statement.
                        _columnsVod.put("isExistDefaultImageV",
                                TableInfo.Column("isExistDefaultImageV", "INTEGER", true, 0, null,
                                        TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("isExistDefaultImageH",
                                TableInfo.Column("isExistDefaultImageH", "INTEGER", true, 0, null,
                                        TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("pic_url_v", TableInfo.Column("pic_url_v", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("pic_url_h", TableInfo.Column("pic_url_h", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        // Migrations add restraint, exclusive and vimeo_video_link as plain TEXT,
                        // so they must stay notNull false; with true, a file upgraded from version
                        // 3 would fail validation at vimeo_video_link.
                        _columnsVod.put("restraint", TableInfo.Column("restraint", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("exclusive", TableInfo.Column("exclusive", "TEXT", false, 0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsVod.put("vimeo_video_link",
                                TableInfo.Column("vimeo_video_link", "TEXT", false, 0, null,
                                        TableInfo.CREATED_FROM_ENTITY))
                        // No foreign keys or indices are expected; any index added to the file by
                        // hand would fail the comparison.
                        val _foreignKeysVod: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesVod: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoVod: TableInfo = TableInfo("vod", _columnsVod, _foreignKeysVod,
                                _indicesVod)
                        val _existingVod: TableInfo = TableInfo.read(db, "vod")
                        if (!_infoVod.equals(_existingVod)) {
                            return RoomOpenHelper.ValidationResult(false,
                                    "vod(tw.com.talrolor.sydavik.gson.vod.VodItemResultObject).\n"
                                            + " Expected:\n" + _infoVod + "\n"
                                            + " Found:\n" + _existingVod)
                        }
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "7c9382f090035eba88d11c06cd6af921", "027a56cce516fb237e2fb35f5613093b")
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
     * Invalidation is tracked for the vod table only; no FTS shadow tables or views are mapped.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "vod")
    }

    /**
     * Deletes all vod rows but keeps the table, so no schema rebuild follows.
     */
    public override fun clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = openHelper.writableDatabase
        try {
            // Beginning through the base class lets observers of the vod table be notified once
            // the transaction ends.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `vod`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The full checkpoint moves write-ahead log pages into the main file before VACUUM
            // compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM fails inside a transaction, so it is skipped when the caller still holds an
            // outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Lets Room check that each converter class the DAO reports was given to the builder.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
                List<Class<*>>>()
        _typeConvertersMap.put(VodDao::class.java, VodDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto migrations exist; only the three builder migrations in VodDatabase raise older
     * files.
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

    public override fun vodDao(): VodDao = _vodDao.value
}
