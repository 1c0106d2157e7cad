/*
 * The runner is built once per test class, and its init starts Backend before any sandbox exists.
 * createClassLoaderConfig keeps the backend package out of Robolectric's instrumenting class
 * loader, so sandboxed code and the runner share one set of its classes. beforeTest turns on
 * content-provider installation just before Robolectric's own setup creates the application.
 */
package com.nordatra.host

import com.nordatra.stubs.backend.Backend
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host. It does what Android does before Application.onCreate: it
 * installs the manifest's content providers, so androidx.startup initializes WorkManager before
 * NordaTraApplication asks for it (Robolectric has the switch but leaves it off). The backend
 * stand-in runs once for the whole JVM, outside the sandbox, so every test sees the same one.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        Backend.start()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.nordatra.stubs.backend")
            .build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // getMethod looks the setter up by name on the environment's runtime class and throws
        // NoSuchMethodException if that class has no such public method.
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass
            .getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // The flag must be set before super.beforeTest, since that call is what sets up the
        // application.
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
