package model

/** The event's shortcut list under the name J_2 (kind 12) imports. */
typealias Selection = app.data.model.Selection
