package databinding

/** The participant detail's "during the race" page binding, under the name the binding callbacks use. */
typealias ParticipantDetailDuringBinding = nu.veldezo.event_core.databinding.ParticipantDetailDuringBinding
