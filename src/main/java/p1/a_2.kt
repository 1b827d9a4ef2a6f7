package p1

/** What app.event.settings.LambdaDispatcher kind 2 sets back to 0 before its callback runs (nothing in the code names it otherwise). */
interface a_2 {
    fun a(value: Int)
}
