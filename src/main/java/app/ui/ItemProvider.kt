package app.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer

/** A pager's page content (PagerScope.(page) -> Unit) in its compiled form, the composer and changed flags last. */
typealias ItemProvider = Function4<PagerScope, Int, Composer, Int, Unit>
