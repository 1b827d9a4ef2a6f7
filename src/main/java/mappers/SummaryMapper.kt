package mappers

/** The timeline's summaries (R8-merged by [kind]): each is the combined value as it comes. */
class SummaryMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
