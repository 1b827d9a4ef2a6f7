package A0

/** A listener lambda that takes the count of chat queue items still to send (J_2 kind 17, queue.QueueCountTask). */
typealias b0_2 = (Int) -> Unit
