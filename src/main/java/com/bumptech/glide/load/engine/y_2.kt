package com.bumptech.glide.load.engine

/** Glide's Resource under its obfuscated name. */
typealias y_2 = Resource<*>
