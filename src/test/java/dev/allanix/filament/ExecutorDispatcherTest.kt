/*
 * Checks that a dispatcher built from an Executor runs a coroutine block on the executor's own
 * thread, and that cancelling the parent job ends that thread.
 */
package dev.allanix.filament

import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertSame
import kotlin.test.assertTrue
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Test

class ExecutorDispatcherTest {
    @Test(timeout = 10000)
    fun runsOnExecutorAndClosesWithParent() = runBlocking {
        val executor = Executor()
        val parent = Job()
        val sum = withContext(executor.asDispatcher(parent)) {
            assertSame<Thread>(executor, Thread.currentThread())
            listOf(1, 2, 3).sum()
        }
        assertEquals(6, sum)
        // The block finishing must not stop the thread; only cancelling the parent should.
        assertTrue(executor.isAlive)
        parent.cancel()
        executor.joinSuspend()
        assertFalse(executor.isAlive)
    }
}
