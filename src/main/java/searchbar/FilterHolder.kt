package searchbar

import databinding.SearchInputBinding

/** A search field's holder: as its text changes (DispatchLambda kind 24) the clear icon replaces the search icon. */
class FilterHolder(val binding: SearchInputBinding)
