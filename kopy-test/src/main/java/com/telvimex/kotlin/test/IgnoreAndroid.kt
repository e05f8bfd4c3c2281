package com.telvimex.kotlin.test

/**
 * Runtime retention keeps this actual annotation visible to reflection while tests run.
 */
@Retention(AnnotationRetention.RUNTIME)
actual annotation class IgnoreAndroid
