package status

/** The request state under the name the password screen imports. */
typealias Status = nu.veldezo.shared.data.network.Status
