package com.netflix.mediaclient.service

import com.netflix.games.AppStartTestRunner
import org.junit.runners.model.FrameworkMethod
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Starts the app in a process of its own: a sandbox for this test class alone, so the platform is
 * created by this class's app start (Robolectric otherwise keeps the SDK's static state, and the
 * receivers it registered on an earlier test's Application, across the test classes of a sandbox).
 * The class named below is unique to the test class and names no code: Robolectric keys its sandboxes
 * on the classes (not the packages) kept out of them.
 */
open class FreshAppStartTestRunner(private val testClass: Class<*>) : AppStartTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("fresh." + testClass.name).build()
}
