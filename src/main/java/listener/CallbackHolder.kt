package listener

/** Holds the callback that SwitchSupplier kind 10 runs. */
class CallbackHolder(val callback: Ce.a_2<*>)
