/*
 * Checks that the files resolve each other and that the runtime classpath works.
 */
import com.telvimex.kotlin.compiler.test.runners.ClasspathPart

fun box() = "${ClasspathPart()}$extraPart"
