package io.ktor.utils.io

/** ktor's WriterScope (the receiver of a writer { } block) under its obfuscated name. */
typealias O_2 = WriterScope
