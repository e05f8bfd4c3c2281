package com.telvimex.kotlin.test

/**
 * Runtime retention keeps this marker readable through reflection during test execution.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreSrc
