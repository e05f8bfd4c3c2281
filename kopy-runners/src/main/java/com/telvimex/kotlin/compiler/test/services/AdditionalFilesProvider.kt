/*
 * Supplies a fixed set of extra source files to test modules, but only to modules that carry the
 * directive, so other tests compile unchanged.
 */
package com.telvimex.kotlin.compiler.test.services

import java.io.File
import org.jetbrains.kotlin.test.directives.model.RegisteredDirectives
import org.jetbrains.kotlin.test.model.TestModule
import org.jetbrains.kotlin.test.services.AdditionalSourceProvider
import org.jetbrains.kotlin.test.services.TestModuleStructure
import org.jetbrains.kotlin.test.services.TestServices

/** Adds additionalFiles to each module whose directives hold SOME_FILE_DIRECTIVE. */
class AdditionalFilesProvider(
    testServices: TestServices,
    private val additionalFiles: List<File> = emptyList(),
) : AdditionalSourceProvider(testServices) {
    /**
     * Lists the container that holds the directive this provider checks for.
     */
    override val directiveContainers = listOf(AdditionalFilesDirectives)

    override fun produceAdditionalFiles(
        globalDirectives: RegisteredDirectives,
        module: TestModule,
        testModuleStructure: TestModuleStructure,
    ) = if (containsDirective(globalDirectives, module, AdditionalFilesDirectives.SOME_FILE_DIRECTIVE)) {
        // Each file goes through toTestFile; with the default empty list, even a marked module
        // gets nothing.
        additionalFiles.map { it.toTestFile() }
    } else {
        emptyList()
    }
}
