package app.coroutines;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface NotificationsFragmentEntryPoint {
}
