/*
 * Holds this plugin's group, name and version as constants; the plugin joins Group and Version
 * into the kopy-args and kopy-runtime coordinates.
 */
package com.telvimex.kotlin.kopy.gradle.plugin

internal object KopyGradlePluginProjectData {

  const val Group: String = "com.telvimex.kotlin"

  const val Name: String = "kopy-gradle-plugin"

  const val Version: String = "0.23.0+2.3.20"

  /**
   * Resolves to "com.telvimex.kotlin:kopy-gradle-plugin:0.23.0+2.3.20".
   */
  const val Library: String = "$Group:$Name:$Version"

  const val RootDirAbsolutePath: String = "/Users/runner/work/kopy/kopy"

  /**
   * Holds the same string as the absolute root path.
   */
  const val RootDirPath: String = "/Users/runner/work/kopy/kopy"

  const val ProjectDirAbsolutePath: String = "/Users/runner/work/kopy/kopy/kopy-gradle-plugin"

  const val ProjectDirPath: String = "/Users/runner/work/kopy/kopy/kopy-gradle-plugin"

  /**
   * Equals the project directory path with the root directory prefix removed.
   */
  const val RelativeDirPath: String = "kopy-gradle-plugin"
}
