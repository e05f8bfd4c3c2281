/*
 * Keeps one classpath list and serves it twice, so code compiled against these entries also finds
 * them when it runs. classpathConfigurator must be registered as its own environment configurator,
 * because the provider alone only covers the run.
 */
package com.telvimex.kotlin.compiler.test.services

import java.io.File
import org.jetbrains.kotlin.cli.jvm.config.addJvmClasspathRoots
import org.jetbrains.kotlin.config.CompilerConfiguration
import org.jetbrains.kotlin.test.model.TestModule
import org.jetbrains.kotlin.test.services.EnvironmentConfigurator
import org.jetbrains.kotlin.test.services.RuntimeClasspathProvider
import org.jetbrains.kotlin.test.services.TestServices

/** Hands classpath (jars or class folders) to the box run, and through classpathConfigurator to the compiler. */
class MetaRuntimeClasspathProvider(
    testServices: TestServices,
    private val classpath: List<File>,
) : RuntimeClasspathProvider(testServices) {
    override fun runtimeClassPaths(module: TestModule) = classpath

    /**
     * The object captures classpath, so both views always read the same list.
     */
    val classpathConfigurator = object : EnvironmentConfigurator(testServices) {
        override fun configureCompilerConfiguration(configuration: CompilerConfiguration, module: TestModule) =
            configuration.addJvmClasspathRoots(classpath)
    }
}
