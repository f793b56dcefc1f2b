package app.executor

import java.util.concurrent.Executor

/**
 * An executor that runs tasks on a pool of threads, told apart from a plain Executor so that
 * SerialExecutor can choose its mode by constructor.
 */
interface TaskExecutor : Executor
