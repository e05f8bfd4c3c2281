/*
 * Runs a box test through commonPluginConfiguration and checks three things: the supplied IR
 * extension runs, the classpath provider reaches the run, and the extra file is compiled in. box
 * joins ClasspathPart's "O" with extraPart's "K" to make "OK". So if the class folder or the extra
 * file is missing, the run fails. The constructor sets system properties before the framework
 * looks up the standard libraries.
 */
package com.telvimex.kotlin.compiler.test.runners

import com.telvimex.kotlin.compiler.test.services.AdditionalFilesProvider
import com.telvimex.kotlin.compiler.test.services.MetaRuntimeClasspathProvider
import java.io.File
import org.jetbrains.kotlin.backend.common.extensions.IrGenerationExtension
import org.jetbrains.kotlin.backend.common.extensions.IrPluginContext
import org.jetbrains.kotlin.ir.declarations.IrModuleFragment
import org.jetbrains.kotlin.test.FirParser
import org.jetbrains.kotlin.test.backend.BlackBoxCodegenSuppressor
import org.jetbrains.kotlin.test.backend.handlers.JvmBoxRunner
import org.jetbrains.kotlin.test.builders.NonGroupingPhaseTestConfigurationBuilder
import org.jetbrains.kotlin.test.builders.jvmArtifactsHandlersStep
import org.jetbrains.kotlin.test.directives.FirDiagnosticsDirectives
import org.jetbrains.kotlin.test.runners.AbstractKotlinCompilerTest
import org.jetbrains.kotlin.test.services.EnvironmentBasedStandardLibrariesPathProvider
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Handed to the box run as a classpath entry. */
class ClasspathPart {
    /**
     * Gives box its "O" half. The class is found at run time through target/test-classes.
     */
    override fun toString() = "O"
}

class CommonPluginConfigurationTest : AbstractKotlinCompilerTest() {
    /**
     * Only the extension's generate sets this, so a true value after runTest proves the extension
     * was registered and called.
     */
    private var extensionRan = false

    init {
        // Matches each library by the kotlin-<name>-2 substring in the test JVM's own classpath
        // entries. first throws if nothing matches, which fails construction.
        val classpath = System.getProperty("java.class.path").split(File.pathSeparator)
        for (library in listOf("stdlib", "test", "script-runtime", "annotations-jvm")) {
            System.setProperty("org.jetbrains.kotlin.test.kotlin-$library", classpath.first { "kotlin-$library-2" in it })
        }
        System.setProperty("idea.home.path", ".")
    }

    override fun createKotlinStandardLibrariesPathProvider() = EnvironmentBasedStandardLibrariesPathProvider

    override fun configure(builder: NonGroupingPhaseTestConfigurationBuilder) = with(builder) {
        // Both lambdas build their services from the framework's TestServices. The last lambda
        // registers the flag-setting IR extension.
        commonPluginConfiguration(
            this,
            { MetaRuntimeClasspathProvider(this, listOf(File("target/test-classes"))) },
            { AdditionalFilesProvider(this, listOf(File("testData/extra.kt"))) },
        ) { _, _ ->
            IrGenerationExtension.registerExtension(object : IrGenerationExtension {
                override fun generate(moduleFragment: IrModuleFragment, pluginContext: IrPluginContext) {
                    extensionRan = true
                }
            })
        }
        defaultDirectives { FirDiagnosticsDirectives.FIR_PARSER with FirParser.LightTree }
        useAfterAnalysisCheckers(::BlackBoxCodegenSuppressor)
        jvmArtifactsHandlersStep { useHandlers(::JvmBoxRunner) }
    }

    @Test
    fun boxRunsWithExtensionClasspathAndExtraFile() {
        runTest("testData/box.kt")
        assertTrue(extensionRan)
    }
}
