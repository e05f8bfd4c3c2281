package com.telvimex.kotlin.test

annotation class IgnoreWasm
