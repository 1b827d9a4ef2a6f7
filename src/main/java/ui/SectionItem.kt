package ui

/** An item of a sectioned list. */
abstract class SectionItem
