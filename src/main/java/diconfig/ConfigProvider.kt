package diconfig

/** The Koin definition under the name settings.appearance.LambdaDispatcher kind 7 uses (app.event.settings.DispatchLambda kind 4: the sign-in module's configuration it was made with). */
typealias ConfigProvider = app.event.settings.DispatchLambda
