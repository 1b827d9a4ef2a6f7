package circuitbreaker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.coroutines.AnalyticsTracker
import app.session.SessionInfo
import kotlinx.coroutines.delay
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class CircuitBreakerViewModel(val analytics: AnalyticsTracker) : ViewModel() {

  /**
   * Taken once at construction, so it stays the same across configuration changes for as long as
   * the ViewModel lives.
   */
  private val createdAt = LocalDateTime.now()
  /**
   * Holds no value until set, and null is also an allowed state.
   */
  private val _state = MutableLiveData<CircuitBreakerState?>()
  val state get() = _state

  /** The current event's start; null when not known. */
  val startTime: LocalDateTime? = SessionInfo.event.value?.startDate?.let(LocalDateTime::parse)

  /** The line that says when the event starts (empty when not known). */
  fun startTimeDescription(start: LocalDateTime?): LiveData<String> =
    MutableLiveData(start?.let { "The event starts on " + it.format(DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm")) } ?: "")

  /** The time left until [startTime], ticking each second, ready to show (zero once started). */
  val startCountdown: LiveData<CountdownText> = liveData {
    while (true) {
      val left = startTime?.let { Duration.between(LocalDateTime.now(), it) }?.takeIf { !it.isNegative } ?: Duration.ZERO
      emit(CountdownText("%02d".format(left.toDays()), "%02d".format(left.toHoursPart()),
        "%02d".format(left.toMinutesPart()), "%02d".format(left.toSecondsPart())))
      delay(1000)
    }
  }

  class CountdownText(val days: String, val hours: String, val minutes: String, val seconds: String)
}
