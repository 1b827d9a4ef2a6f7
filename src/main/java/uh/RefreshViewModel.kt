package uh

import app.data.repository.ContactRepository
import base.BaseViewModel

/** Refreshes the event's contact info while showing loading (SuspendTask kind 20). */
class RefreshViewModel(val refreshRepository: ContactRepository) : BaseViewModel()
