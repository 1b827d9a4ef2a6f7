package textutil

/** Room's StringUtil.newStringBuilder under the name the chat DAOs use (the same as af.a_2.w). */
object StringBuilderFactory {
    @JvmStatic
    fun newStringBuilder(start: String): StringBuilder = af.a_2.w(start)
}
