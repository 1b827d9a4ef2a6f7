package participantextras

import androidx.lifecycle.ViewModel

/** The participant sheet's extras; the sheet holds it and reads no member yet. */
class ParticipantExtrasViewModel : ViewModel()
