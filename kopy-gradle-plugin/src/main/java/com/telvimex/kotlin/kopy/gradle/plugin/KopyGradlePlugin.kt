package com.telvimex.kotlin.kopy.gradle.plugin

import org.gradle.api.Plugin
import org.gradle.api.Project

/**
 * Both coordinates reuse the plugin's group and version, e.g.
 * "com.telvimex.kotlin:kopy-args:0.23.0+2.3.20".
 */
private val kopyArgs =
  "${KopyGradlePluginProjectData.Group}:kopy-args:${KopyGradlePluginProjectData.Version}"

private val kopyRuntime =
  "${KopyGradlePluginProjectData.Group}:kopy-runtime:${KopyGradlePluginProjectData.Version}"

/**
 * Once the Kotlin JVM plugin is applied, adds the kopy libraries and compiler extensions.
 */
class KopyGradlePlugin : Plugin<Project> {
  override fun apply(target: Project) {
    target.pluginManager.withPlugin("org.jetbrains.kotlin.jvm") {
      target.dependencies.add("implementation", kopyArgs)
      target.dependencies.add("implementation", kopyRuntime)
      target.dependencies.add(
        "kotlinCompilerPluginClasspath",
        KopyGradlePluginAdditionalData.compilerExtensions,
      )
    }
  }
}
