/*
 * Wraps an Executor in a dispatcher; with the default null context, the dispatcher never closes
 * the executor.
 */
@file:JvmName("ExecutorDispatcherKt")

package dev.allanix.filament

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

fun Executor.asDispatcher(parentContext: CoroutineContext? = null): CoroutineDispatcher {
    return ExecutorDispatcher(this, parentContext)
}
