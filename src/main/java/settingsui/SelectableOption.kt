package settingsui

/** A choice of a settings picker; choosing it hands on its [value] (app.event.settings.LambdaDispatcher kinds 13 and 14). */
class SelectableOption(val value: Any?)
