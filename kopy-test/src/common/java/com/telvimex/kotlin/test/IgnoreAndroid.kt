/*
 * Declares a multiplatform annotation with no arguments, which each platform target must define
 * with a matching actual declaration.
 */
package com.telvimex.kotlin.test

expect annotation class IgnoreAndroid()
