package entry

/** An entry of a list (a row its adapter shows). */
interface ListEntry
