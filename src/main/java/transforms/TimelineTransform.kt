package transforms

/**
 * The timeline view model's merged lambda under the name EventViewModel uses: its kind 29 (for each
 * timeline, whether live tracking has a started, finished or selfie update to show) is
 * settings.appearance.LambdaDispatcher's last kind.
 */
typealias TimelineTransform = settings.appearance.LambdaDispatcher
