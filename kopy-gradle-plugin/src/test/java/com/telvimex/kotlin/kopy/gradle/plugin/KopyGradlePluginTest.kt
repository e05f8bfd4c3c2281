/*
 * Applies the Kopy plugin and then the Kotlin JVM plugin to a Gradle test project, and checks
 * which library dependencies and compiler extensions end up in each configuration.
 */
package com.telvimex.kotlin.kopy.gradle.plugin

import org.gradle.testfixtures.ProjectBuilder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class KopyGradlePluginTest {
  @Test
  fun addsDependenciesOnceKotlinJvmIsApplied() {
    val project = ProjectBuilder.builder().build()
    project.pluginManager.apply("com.telvimex.kotlin.kopy")
    project.pluginManager.apply("org.jetbrains.kotlin.jvm")
    // Renders each dependency as group:name:version, so lists compare as plain strings in
    // declaration order.
    fun added(configuration: String) =
      project.configurations.getByName(configuration).dependencies.map { "${it.group}:${it.name}:${it.version}" }
    assertEquals(
      listOf("com.telvimex.kotlin:kopy-args:0.23.0+2.3.20", "com.telvimex.kotlin:kopy-runtime:0.23.0+2.3.20"),
      added("implementation"),
    )
    assertEquals(listOf(KopyGradlePluginAdditionalData.compilerExtensions), added("kotlinCompilerPluginClasspath"))
  }
}
