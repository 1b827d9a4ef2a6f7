/*
 * Names Vico's ExtraStore, the chart's keyed store of extras, as g_2.
 */
package Gb

typealias g_2 = com.patrykandpatrick.vico.core.common.data.ExtraStore
