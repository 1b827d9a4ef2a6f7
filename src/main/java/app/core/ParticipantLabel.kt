package app.core

/** The participant's progress label (app.data.repository.ParticipantLabel) under the name the sheet's observer imports. */
typealias ParticipantLabel = app.data.repository.ParticipantLabel
