package faq;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface FaqFragmentEntryPoint {
}
