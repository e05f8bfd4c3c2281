/*
 * Holds the compiler-extensions coordinate that the plugin puts on the compiler plugin classpath.
 */
package com.telvimex.kotlin.kopy.gradle.plugin

internal object KopyGradlePluginAdditionalData {

  const val compilerExtensions: String =
    "com.telvimex.kotlin:kotlin-compiler-extensions:0.13.0+2.3.20"
}
