package nu.veldezo.sportid.password.forgot

import core.BaseActivity

/** The forgot-password screen the log-in screen opens (its form is not in the repo; the request is ForgotPasswordContinuation). */
class ForgotPasswordActivity : BaseActivity()
