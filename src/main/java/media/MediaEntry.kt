package media

import java.util.UUID

/** A picture or video of the media viewer, known by its [id] (viewer.MultiCaseSuspendLambda kind 1 opens it by id). */
class MediaEntry(val id: UUID)
