package com.bugsnag.android

/** Bugsnag's client under its R8 name. */
typealias t_2 = Client
