package circuitbreaker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutines.AnalyticsTracker
import java.time.LocalDateTime

class CircuitBreakerViewModel(private val repository: AnalyticsTracker) : ViewModel() {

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
}
