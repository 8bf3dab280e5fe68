/*
 * Opens and maintains the SQLite file behind the history table, and hands out one DAO for it. Room
 * passes the delegate below to a RoomOpenHelper: createAllTables builds a new file,
 * onValidateSchema checks the live table after migrations, and onOpen starts the invalidation
 * tracker before user callbacks run. The base class reads clearAllTables, the converter map and
 * the empty auto-migration lists. The table shape written in createAllTables, the column list in
 * onValidateSchema and the identity hash must change together, or opening an existing file fails.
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
 * Room's builder creates this subclass of HistoryDatabase and sends all schema and open-time work
 * for the history table through it.
 */
@Suppress("CanBeParameter", "RedundantVisibilityModifier")
class HistoryDatabase_Impl : HistoryDatabase() {
    /**
     * Built on the first historyDao() call and reused after that; Kotlin's default lazy is
     * synchronized, so several threads calling at once still get one DAO bound to this database.
     */
    private val _historyDao: Lazy<HistoryDao> = lazy {
        HistoryDao_Impl(
            this
        )
    }

    /**
     * The RoomOpenHelper compares the hash stored in room_master_table with the first hash given
     * at its end, also accepting the second, and runs the migrations on version mismatch before
     * the factory-built helper is returned.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 4 is compared with the file's user_version; an older file is upgraded with
        // migrations given to the builder, or rebuilt through dropAllTables when destructive
        // fallback is configured.
        val _openCallback: SupportSQLiteOpenHelper.Callback =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(4) {
                    // Runs only for a new, empty file; the master row with fixed id 42 stores the
                    // hash that later opens are checked against.
                    public override fun createAllTables(db: SupportSQLiteDatabase) {
                        // Composite key: a row is identified by the pair (memberId, vodId), so the
                        // same vodId can occur once per member; only vodRanking may be NULL.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`memberId` TEXT NOT NULL, `vodId` TEXT NOT NULL, `youtubeId` TEXT NOT NULL, `vodTitle` TEXT NOT NULL, `vodCover` TEXT NOT NULL, `vodRanking` TEXT, `vodWatchDate` TEXT NOT NULL, `resumePosition` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isRestraint` INTEGER NOT NULL, PRIMARY KEY(`memberId`, `vodId`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e3832d6f7d19891708562c9a819c63d')")
                    }

                    // Used on destructive fallback: the table is dropped and each registered
                    // callback is told before Room recreates the schema.
                    public override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `history`")
                        if (mCallbacks != null) {
                            for (_callback: RoomDatabase.Callback in mCallbacks!!) {
                                _callback.onDestructiveMigration(db)
                            }
                        }
                    }

                    // Called after createAllTables on a fresh file, so callbacks can seed rows
                    // into the empty table.
                    public override fun onCreate(db: SupportSQLiteDatabase) {
                        if (mCallbacks != null) {
                            for (_callback: RoomDatabase.Callback in mCallbacks!!) {
                                _callback.onCreate(db)
                            }
                        }
                    }

                    // mDatabase must be set and the tracker started before user callbacks run, so
                    // any write they make is already seen by observers.
                    public override fun onOpen(db: SupportSQLiteDatabase) {
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                        if (mCallbacks != null) {
                            for (_callback: RoomDatabase.Callback in mCallbacks!!) {
                                _callback.onOpen(db)
                            }
                        }
                    }

                    // Removes any FTS content-sync triggers before migration steps run so they
                    // cannot interfere with altered tables.
                    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                        dropFtsSyncTriggers(db)
                    }

                    public override fun onPostMigrate(db: SupportSQLiteDatabase) {
                    }

                    // A false result makes Room stop the open and report the Expected/Found text,
                    // which points to a migration that left the table in a different shape.
                    public override fun onValidateSchema(db: SupportSQLiteDatabase):
                            RoomOpenHelper.ValidationResult {
                        val _columnsHistory: HashMap<String, TableInfo.Column> = HashMap<String,
                                TableInfo.Column>(10)
                        // The fourth argument is the primary key position: memberId is 1 and vodId
                        // is 2, matching PRIMARY KEY(memberId, vodId); 0 marks a column outside
                        // the key.
                        _columnsHistory.put("memberId", TableInfo.Column("memberId", "TEXT", true,
                                1,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsHistory.put("vodId", TableInfo.Column("vodId", "TEXT", true, 2,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsHistory.put("youtubeId", TableInfo.Column("youtubeId", "TEXT", true,
                                0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsHistory.put("vodTitle", TableInfo.Column("vodTitle", "TEXT", true,
                                0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsHistory.put("vodCover", TableInfo.Column("vodCover", "TEXT", true,
                                0,
                                null, TableInfo.CREATED_FROM_ENTITY))
                        // The only column with notNull false, agreeing with the missing NOT NULL
                        // on vodRanking in the CREATE statement.
                        _columnsHistory.put("vodRanking", TableInfo.Column("vodRanking", "TEXT",
                                false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsHistory.put("vodWatchDate", TableInfo.Column("vodWatchDate", "TEXT",
                                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsHistory.put("resumePosition", TableInfo.Column("resumePosition",
                                "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsHistory.put("updateTime", TableInfo.Column("updateTime", "INTEGER",
                                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsHistory.put("isRestraint", TableInfo.Column("isRestraint", "INTEGER",
                                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        // No foreign keys or indices are expected, so an index added straight
                        // through SQL would make the comparison fail.
                        val _foreignKeysHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoHistory: TableInfo = TableInfo("history", _columnsHistory,
                                _foreignKeysHistory, _indicesHistory)
                        val _existingHistory: TableInfo = TableInfo.read(db, "history")
                        if (!_infoHistory.equals(_existingHistory)) {
                            return RoomOpenHelper.ValidationResult(false,
                                    "history(tw.com.talrolor.sydavik.gson.HistoryObject).\n"
                                            + " Expected:\n" + _infoHistory + "\n"
                                            + " Found:\n" + _existingHistory)
                        }
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "8e3832d6f7d19891708562c9a819c63d", "a71a1ff3a6a10f82f4297049946a0ddd")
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
     * Observers are tracked for the history table alone; the empty maps mean no FTS shadow tables
     * or views map onto it.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "history")
    }

    /**
     * Deletes every row but keeps the table and the identity row, so the next open needs no
     * rebuild.
     */
    public override fun clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the delete and
        // VACUUM block on disk work.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = openHelper.writableDatabase
        try {
            // Going through the base class lets the invalidation tracker notify observers when the
            // transaction ends.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `history`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // A full checkpoint copies write-ahead log pages back into the main file so VACUUM can
            // then shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction; if the caller holds an outer one,
            // endTransaction only closed the nested level, so the compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Room uses this map to check that each converter class the DAO reports was supplied to the
     * builder.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
                List<Class<*>>>()
        _typeConvertersMap.put(HistoryDao::class.java, HistoryDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Both auto-migration lists are empty, so only builder migrations can bring a file up to
     * version 4.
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

    public override fun historyDao(): HistoryDao = _historyDao.value
}
