/*
 * Runs the given suspending block once in the caller's coroutine and returns when it completes.
 */
package com.netflix.nfgsdk.internal.j

suspend fun runSuspending(block: suspend () -> Unit) {
    block.invoke()
}
