package imagedecode
class DispatchFunction0(val id: Int, val target: Any?) : () -> Any? { override fun invoke(): Any? = null }
