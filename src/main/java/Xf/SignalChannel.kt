package Xf

/** kotlinx.coroutines' Channel. */
typealias SignalChannel = kotlinx.coroutines.channels.Channel<Any?>
