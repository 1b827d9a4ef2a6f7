// Stand-in for the Close chat SDK's survey card (not served): the survey message a card of the survey shows.
package carousel

import relation.ChatMessageWithAnswers

class CarouselContent(@JvmField val content: ChatMessageWithAnswers)
