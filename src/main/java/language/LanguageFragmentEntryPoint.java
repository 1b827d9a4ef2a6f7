package language;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface LanguageFragmentEntryPoint {
}
