package app.event.lambdas

/** ReceiverDispatch under the name EventListViewModel uses (kind 1: the presets as FilterPresetItem rows). */
typealias TransformLambda = ReceiverDispatch
