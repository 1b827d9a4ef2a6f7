package route

/** A point of a route at [order] along it (app.click.SortComparator kind 20, as a flagged item's value). */
class RoutePoint(@JvmField val order: Int)
