/*
 * Shares one compiled statement among callers: the first acquire takes the cached statement and
 * marks it in use, concurrent acquires get freshly compiled ones, and release frees the cached one
 * only when that exact instance comes back.
 */
package androidx.room

import sqlite.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedSqliteStatement(private val database: RoomDatabase) {
    private val lock: AtomicBoolean = AtomicBoolean(false)

    /**
     * Compiled lazily on the first exclusive acquire.
     */
    private val stmt: SupportSQLiteStatement by lazy { createNewStatement() }

    public abstract fun createQuery(): String

    private fun createNewStatement(): SupportSQLiteStatement {
        val query = createQuery()
        return database.compileStatement(query)
    }

    public open fun acquire(): SupportSQLiteStatement {
        assertNotMainThread()
        val statement: SupportSQLiteStatement
        if (lock.compareAndSet(false, true)) {
            statement = this.stmt
        } else {
            statement = this.database.compileStatement(this.createQuery())
        }
        return statement
    }

    public open fun assertNotMainThread() {
        this.database.assertNotMainThread()
    }

    public open fun release(statement: SupportSQLiteStatement) {
        if (statement === this.stmt) {
            this.lock.set(false)
        }
    }
}
