package items

/** A race of a race picker, flagged when it is the selected one. */
typealias RaceSelectionItem = model.FlaggedItem<nu.veldezo.event_core.data.model.Race>
