package com.telvimex.kotlin.kopy.gradle.plugin

/**
 * Both coordinates reuse the plugin's group and version, e.g.
 * "com.telvimex.kotlin:kopy-args:0.23.0+2.3.20".
 */
private val kopyArgs =
  "${KopyGradlePluginProjectData.Group}:kopy-args:${KopyGradlePluginProjectData.Version}"

private val kopyRuntime =
  "${KopyGradlePluginProjectData.Group}:kopy-runtime:${KopyGradlePluginProjectData.Version}"
