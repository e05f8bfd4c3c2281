/*
 * Turns a lambda into an environment configurator, so a test can register compiler extensions for
 * each module without subclassing.
 */
package com.telvimex.kotlin.compiler.test.services

import org.jetbrains.kotlin.compiler.plugin.CompilerPluginRegistrar
import org.jetbrains.kotlin.config.CompilerConfiguration
import org.jetbrains.kotlin.test.model.TestModule
import org.jetbrains.kotlin.test.services.EnvironmentConfigurator
import org.jetbrains.kotlin.test.services.TestServices

/** Registers the plugin's compiler extensions in every compilation. */
class ExtensionRegistrarConfigurator(
    testServices: TestServices,
    private val registerCompilerExtensions:
        CompilerPluginRegistrar.ExtensionStorage.(TestModule, CompilerConfiguration) -> Unit,
) : EnvironmentConfigurator(testServices) {
    /**
     * The override has the same name as the constructor property; invoke calls the property,
     * passing this storage as receiver, so the override does not call itself.
     */
    override fun CompilerPluginRegistrar.ExtensionStorage.registerCompilerExtensions(
        module: TestModule,
        configuration: CompilerConfiguration,
    ) = registerCompilerExtensions.invoke(this, module, configuration)
}
