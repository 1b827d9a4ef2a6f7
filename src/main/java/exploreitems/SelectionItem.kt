package exploreitems

/** An item of the explore screen; a tap (MultiActionClickListener kind 17) hands its [payload] on. */
interface SelectionItem {
    fun payload(): Any?
}
