package settings;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface SettingsFragmentEntryPoint {
}
