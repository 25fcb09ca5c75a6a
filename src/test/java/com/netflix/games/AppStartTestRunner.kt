package com.netflix.games

import gameserver.GameServer
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox

/**
 * Starts the app as Android does: the manifest's content providers (androidx.startup's
 * InitializationProvider) are created before the Application's onCreate. Robolectric keeps this
 * off unless its test environment is told otherwise (robolectric/robolectric#8461).
 *
 * The game-server stand-in (stubs/gameserver) is started before the app, and kept out of the
 * sandbox: one server for the whole test JVM, not instrumented by Robolectric.
 */
open class AppStartTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        GameServer.start()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("gameserver.").build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
