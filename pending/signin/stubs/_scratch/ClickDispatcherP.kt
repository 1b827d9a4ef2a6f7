package app.coroutines
class ClickDispatcher(val kind: Int, val target: Any) : android.view.View.OnClickListener { override fun onClick(v: android.view.View?) {} }
