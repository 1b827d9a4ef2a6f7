package app.scope

/** A slot holding one value, cleared by setting it to null. */
interface ValueSlot {
    var value: Any?
}
