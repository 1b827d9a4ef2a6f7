/*
 * Lets this package refer to app.session.SessionInfo by a local name.
 */
package theming

typealias SessionInfo = app.session.SessionInfo
