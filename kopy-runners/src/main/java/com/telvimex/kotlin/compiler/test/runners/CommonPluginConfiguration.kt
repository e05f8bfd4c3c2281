/*
 * Sets up a Kotlin compiler plugin test pipeline on a shared configuration builder: FIR frontend,
 * FIR-to-IR conversion, then the JVM IR backend. It fixes the global target defaults and the
 * default directives, then builds an ordered list of environment configurator factories.
 * Caller-supplied extension registration is wired in through one of those configurators. The
 * optional classpath provider controls both an extra configurator and a custom runtime classpath.
 */
package com.telvimex.kotlin.compiler.test.runners

import com.telvimex.kotlin.compiler.test.services.AdditionalFilesDirectives
import com.telvimex.kotlin.compiler.test.services.AdditionalFilesProvider
import com.telvimex.kotlin.compiler.test.services.ExtensionRegistrarConfigurator
import com.telvimex.kotlin.compiler.test.services.MetaRuntimeClasspathProvider
import org.jetbrains.kotlin.compiler.plugin.CompilerPluginRegistrar
import org.jetbrains.kotlin.config.CompilerConfiguration
import org.jetbrains.kotlin.platform.jvm.JvmPlatforms
import org.jetbrains.kotlin.test.TargetBackend
import org.jetbrains.kotlin.test.builders.NonGroupingPhaseTestConfigurationBuilder
import org.jetbrains.kotlin.test.configuration.baseFirDiagnosticTestConfiguration
import org.jetbrains.kotlin.test.configuration.commonConfigurationForJvmTest
import org.jetbrains.kotlin.test.directives.FirDiagnosticsDirectives
import org.jetbrains.kotlin.test.directives.JvmEnvironmentConfigurationDirectives
import org.jetbrains.kotlin.test.directives.LanguageSettingsDirectives
import org.jetbrains.kotlin.test.frontend.fir.Fir2IrResultsConverter
import org.jetbrains.kotlin.test.frontend.fir.FirFrontendFacade
import org.jetbrains.kotlin.test.model.DependencyKind
import org.jetbrains.kotlin.test.model.FrontendKinds
import org.jetbrains.kotlin.test.model.TestModule
import org.jetbrains.kotlin.test.backend.ir.JvmIrBackendFacade
import org.jetbrains.kotlin.test.services.AbstractEnvironmentConfigurator
import org.jetbrains.kotlin.test.services.TestServices
import org.jetbrains.kotlin.test.services.configuration.CommonEnvironmentConfigurator
import org.jetbrains.kotlin.test.services.configuration.JvmEnvironmentConfigurator

@Suppress("LongMethod", "LongParameterList")
fun commonPluginConfiguration(
    testConfigurationBuilder: NonGroupingPhaseTestConfigurationBuilder,
    classpathProvider:
        (TestServices.() -> MetaRuntimeClasspathProvider)?,
    additionalFilesProvider: (TestServices.() -> AdditionalFilesProvider)?,
    registerCompilerExtensions:
        CompilerPluginRegistrar.ExtensionStorage.(
        TestModule,
        CompilerConfiguration,
        ) -> Unit
) {
    // Every test module targets the JVM IR backend on the default JVM platform and takes its
    // dependencies as compiled binaries.
    testConfigurationBuilder.globalDefaults {
        targetBackend = TargetBackend.JVM_IR
        targetPlatform = JvmPlatforms.defaultJvmPlatform
        dependencyKind = DependencyKind.Binary
    }
    testConfigurationBuilder.baseFirDiagnosticTestConfiguration()
    // The facades are chained in order (FIR frontend, Fir2Ir converter, JVM IR backend), and the
    // optional additional files provider is passed along with them.
    testConfigurationBuilder.commonConfigurationForJvmTest(
        FrontendKinds.FIR,
        ::FirFrontendFacade,
        ::Fir2IrResultsConverter,
        ::JvmIrBackendFacade,
        additionalFilesProvider
    )

    // Each test starts from these directives: context receivers enabled, plugin phases and FIR
    // dumps on, and the full JDK available.
    testConfigurationBuilder.defaultDirectives {
        LanguageSettingsDirectives.LANGUAGE with "+ContextReceivers"
        +FirDiagnosticsDirectives.ENABLE_PLUGIN_PHASES
        +FirDiagnosticsDirectives.FIR_DUMP
        +AdditionalFilesDirectives.SOME_FILE_DIRECTIVE

        +JvmEnvironmentConfigurationDirectives.FULL_JDK
    }

    // Each entry is a factory taking TestServices, and the list order is the order passed to
    // useConfigurators.
    val configurators = mutableListOf<(TestServices) -> AbstractEnvironmentConfigurator>()

    // This configurator is added only when a provider exists, and the lambda calls
    // classpathProvider again each time it runs.
    if (classpathProvider != null) {
        configurators.add { classpathProvider(it).classpathConfigurator }
    }

    // The caller's registerCompilerExtensions lambda is handed to ExtensionRegistrarConfigurator,
    // and its type gives it the TestModule and CompilerConfiguration.
    configurators.add { ExtensionRegistrarConfigurator(it, registerCompilerExtensions) }
    configurators.add(::CommonEnvironmentConfigurator)
    configurators.add(::JvmEnvironmentConfigurator)

    // This uses the same null check as the configurator above, so the custom runtime classpath and
    // its configurator are registered together or not at all.
    if (classpathProvider != null) testConfigurationBuilder.useCustomRuntimeClasspathProviders(classpathProvider)
    testConfigurationBuilder.useConfigurators(*configurators.toTypedArray())
    // AdditionalFilesProvider is registered here whether or not an additionalFilesProvider
    // argument was given.
    testConfigurationBuilder.useAdditionalSourceProviders(::AdditionalFilesProvider)
}
