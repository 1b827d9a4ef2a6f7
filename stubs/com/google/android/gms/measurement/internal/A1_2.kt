// Stand-in: Firebase Analytics' measurement service (not on Maven Central), in memory: per-app consent, instance
// ids and data, a key-value storage and a log; only the members the app calls.
package com.google.android.gms.measurement.internal

import android.os.Bundle
import java.util.UUID

class A1_2 {
    @JvmField
    val c = Storage()

    @JvmField
    val consents = HashMap<String, w0_2>()

    @JvmField
    val data = HashMap<String, Bundle>()

    private val ids = HashMap<String, String>()

    private val log = Log()

    /** Checks the service is usable (always, here). */
    fun x() = Unit

    /** The app's stored consent; all granted when none is stored. */
    fun a(appId: String) = consents[appId] ?: w0_2(emptySet())

    /** The app's instance id, made on first use. */
    fun a0(task: H1_2) = InstanceId(ids.getOrPut(task.a) { UUID.randomUUID().toString() })

    /** The app's measurement data. */
    fun n0(appId: String) = data[appId] ?: Bundle()

    fun w() = log

    class Storage {
        @JvmField
        val values = HashMap<String, String>()

        fun f2(key: String) = values[key]
    }

    class InstanceId(private val id: String) {
        fun E() = id
    }

    class Log {
        @JvmField
        val n = Level()
    }

    class Level {
        @JvmField
        val messages = ArrayList<String>()

        fun b(message: String) {
            messages.add(message)
        }
    }

    companion object {
        /** Checks a component is set up. */
        @JvmStatic
        fun R(component: Any?) = checkNotNull(component) { "Component not created" }
    }
}
