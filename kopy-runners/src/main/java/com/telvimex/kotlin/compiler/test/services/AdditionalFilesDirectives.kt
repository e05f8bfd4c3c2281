/*
 * Declares the one directive that makes a test module receive extra files.
 */
package com.telvimex.kotlin.compiler.test.services

import org.jetbrains.kotlin.test.directives.model.SimpleDirectivesContainer

object AdditionalFilesDirectives : SimpleDirectivesContainer() {
    val SOME_FILE_DIRECTIVE by directive("Adds the extra files to the module")
}
