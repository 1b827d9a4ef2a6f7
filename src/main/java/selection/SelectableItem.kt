package selection

/** A row that can be selected, holding its [value] (viewer.MultiCaseSuspendLambda kind 1: the media entry tapped is opened). */
class SelectableItem<T>(val value: T)
