package circuitbreaker

/** What the circuit-breaker screen shows; nothing sets or reads it yet. */
class CircuitBreakerState
