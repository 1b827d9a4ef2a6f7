package featured

/** The sponsor list by category: a sponsor tap in a category's row (CallbackDispatcher kind 4) goes to its onSponsorClick. */
typealias TimetableSyncHandler = sponsors.SponsorCategoryAdapter
