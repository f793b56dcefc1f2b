/*
 * Wraps an executor so that submitted tasks run one at a time, in submission order. Each task is
 * wrapped so that when it finishes or throws it starts the next queued one. The active field holds
 * the running task and is null when idle, which tells execute whether to start the chain. Mode 0,
 * chosen by the TaskExecutor constructor, routes through enqueue and pollNext, while mode 1 uses
 * the plain Executor.
 */
package app.concurrent

import app.executor.TaskExecutor
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs submitted tasks one after another on the wrapped executor.
 */
class SerialExecutor : Executor {
    private val mode: Int
    private val executor: Executor
    private val queue: ArrayDeque<Runnable> = ArrayDeque()
    private var active: Runnable? = null
    /**
     * Guards queue and active, which are only read and written inside it.
     */
    private val lock = Any()

    constructor(threadPool: TaskExecutor) {
        this.mode = 0
        this.executor = threadPool
    }

    constructor(executor: Executor) {
        this.mode = 1
        this.executor = executor
    }

    private fun enqueue(command: Runnable) {
        synchronized(lock) {
            // The finally block moves the chain on even when the task throws.
            queue.add(Runnable { try { command.run() } finally { scheduleNext() } })
            // Only an idle executor starts a task here; otherwise the running task's finally block
            // will pick this one up.
            if (active == null) {
                scheduleNext()
            }
        }
    }

    private fun pollNext() {
        synchronized(lock) {
            val next = queue.poll()
            active = next
            if (next != null) {
                (executor as TaskExecutor).execute(next)
            }
        }
    }

    fun scheduleNext() {
        when (mode) {
            0 -> pollNext()
            else -> synchronized(lock) {
                val next = queue.poll()
                active = next
                if (next != null) {
                    executor.execute(next)
                }
            }
        }
    }

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> enqueue(command)
            else -> synchronized(lock) {
                queue.offer(Runnable { try { command.run() } finally { scheduleNext() } })
                // As in enqueue, a busy executor leaves the new task for the running task's
                // finally block.
                if (active == null) {
                    scheduleNext()
                }
            }
        }
    }
}
