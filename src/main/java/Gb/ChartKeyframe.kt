package Gb

import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerDrawingModel
import com.patrykandpatrick.vico.core.common.data.CartesianLayerDrawingModel

/** Vico's drawing model of a line layer (the base a keyframe of the elevation chart's animation extends), under its R8 name. */
typealias ChartKeyframe = CartesianLayerDrawingModel<LineCartesianLayerDrawingModel.Entry>
