package dev.allanix.filament

import java.util.concurrent.LinkedBlockingQueue

/**
 * A thread that starts itself and runs enqueued tasks in order until it is closed.
 */
class Executor : Thread(), AutoCloseable {
    private val queue = LinkedBlockingQueue<() -> Unit>()

    init {
        // The queue is declared above, so it exists before the thread starts.
        start()
    }

    fun enqueueTask(task: () -> Unit) {
        queue.put(task)
    }

    override fun close() {
        // Tasks still queued never run; a task already running finishes unless it responds to the
        // interrupt.
        interrupt()
    }

    override fun run() {
        try {
            while (true) queue.take()()
        } catch (e: InterruptedException) {
            // Closed while waiting on the queue
        }
    }
}
