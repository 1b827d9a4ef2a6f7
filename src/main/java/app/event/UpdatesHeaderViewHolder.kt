package app.event

/** The updates header's holder is the toggle row ComposeViewHolder. */
typealias UpdatesHeaderViewHolder = ComposeViewHolder
