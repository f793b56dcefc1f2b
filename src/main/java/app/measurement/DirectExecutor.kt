package app.measurement

import java.util.concurrent.Executor

/** The ads-services library's internal direct executor, as the copied MeasurementClient hands it to the platform: runs each task on the calling thread. */
class DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        // Runs inline; the caller waits for the task and gets its exceptions.
        command.run()
    }
}
