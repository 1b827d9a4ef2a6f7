package timetable

import androidx.lifecycle.ViewModel

/** The timetable screen's ticker view model (the screen holds it; no member of it is read). */
class TickerViewModel : ViewModel()
