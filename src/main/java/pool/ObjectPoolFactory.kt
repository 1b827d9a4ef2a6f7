package pool

/** An R8-merged helper; kind picks its role (the byte is R8's constructor marker). */
class ObjectPoolFactory(val kind: Int, marker: Byte)
