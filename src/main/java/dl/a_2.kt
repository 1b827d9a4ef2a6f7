package dl

/** Koin's ParametersHolder under its R8 name. */
typealias a_2 = org.koin.core.parameter.ParametersHolder
