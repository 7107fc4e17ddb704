/*
 * Suspends until the thread dies, checking isAlive and yielding between checks; cancellation is
 * thrown from yield.
 */
@file:JvmName("ThreadExtensionsKt")

package dev.allanix.filament

import kotlinx.coroutines.yield

suspend fun Thread.joinSuspend() {
    while (isAlive) {
        yield()
    }
}
