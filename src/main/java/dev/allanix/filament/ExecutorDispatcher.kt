/*
 * Turns an Executor into a coroutine dispatcher: each dispatched block is queued on the executor,
 * and a Job in the parent context closes the executor.
 */
package dev.allanix.filament

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalCoroutinesApi::class)
class ExecutorDispatcher(
    private val executor: Executor, parentContext: CoroutineContext?
) : CoroutineDispatcher() {
    init {
        // Close the executor once the parent job is cancelled or completes
        parentContext?.get(Job)?.invokeOnCompletion(onCancelling = true) {
            // With onCancelling = true, this runs once the parent starts cancelling, before its
            // children finish.
            executor.close()
        }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // The context is ignored; every block goes to the executor's queue.
        executor.enqueueTask(block::run)
    }
}
