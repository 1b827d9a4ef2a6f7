package Kg

/** The race table's reader under its R8 name. */
typealias RaceQueryTask = app.data.local.RaceQueryTask
