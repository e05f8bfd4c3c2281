/*
 * Uses reflection to check that the ignore annotations stay on the method at run time.
 */
package com.telvimex.kotlin.test

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class IgnoreTest {
    @Test
    @IgnoreAndroid
    @IgnoreSrc
    @IgnoreWasm
    fun marksAreVisible() {
        // getMethod looks the method up by name alone, because it takes no parameters.
        val marks = javaClass.getMethod("marksAreVisible").annotations.map { it.annotationClass }
        assertEquals(setOf(Test::class, IgnoreAndroid::class, IgnoreSrc::class, IgnoreWasm::class), marks.toSet())
    }
}
