package Qf

/** kotlin.text's Regex under its obfuscated name. */
typealias q_2 = Regex
