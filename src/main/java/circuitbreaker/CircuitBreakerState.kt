package circuitbreaker

/** What the circuit-breaker screen stands for: the start-up call was answered with server error [code] (500-599). */
class CircuitBreakerState(val code: Int)
