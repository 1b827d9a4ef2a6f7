/*
 * Gives Vico's CartesianLayerPadding, a cartesian layer's padding, the name e_2.
 */
package Cb

typealias e_2 = com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayerPadding
