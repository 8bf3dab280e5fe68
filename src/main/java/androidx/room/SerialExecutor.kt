/*
 * Runs submitted tasks one at a time, in submission order, on an underlying executor. execute
 * queues each command wrapped in a DispatchRunnable that calls runNext once the command ends;
 * runNext polls the next wrapper into active and hands it to the executor. active is null only
 * when the queue ran empty, and that is when execute starts the chain itself.
 */
package androidx.room

import compat.TaskExecutor

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor : Executor {
    var active: Runnable? = null

    val lock: Any
    val tasks: ArrayDeque<Runnable>
    val executor: Executor

    /**
     * Selects which wrapper kind execute builds and which runNext path runs; both paths behave
     * alike.
     */
    val kind: Int

    constructor(executor: Executor) {
        this.kind = 0
        this.executor = executor
        this.tasks = ArrayDeque()
        this.lock = Any()
    }

    constructor(executor: TaskExecutor) {
        this.kind = 1
        this.executor = executor
        this.lock = Any()
        this.tasks = ArrayDeque()
    }

    override fun execute(command: Runnable) {
        if(this.kind == 0) {
            synchronized(this.lock) {
                this.tasks.offer(DispatchRunnable(0, command, this))
                if (this.active == null) {
                    runNext()
                }
            }
            return
        }
        synchronized(this.lock) {
            this.tasks.add(DispatchRunnable(this, command, 18))
            if (this.active == null) {
                this.runNext()
            }
        }
    }

    fun runNext() {
        if(this.kind == 0){
            scheduleNext()
            return
        }
        synchronized(this.lock) {
            val polled = tasks.poll()
            this.active = polled
            if (polled != null) {
                this.executor.execute(polled)
            }
        }
    }

    private fun scheduleNext() {
        synchronized(this.lock) {
            val polled = tasks.poll()
            this.active = polled
            val taskToExecute: Runnable = polled ?: return
            this.executor.execute(taskToExecute)
        }
    }
}
