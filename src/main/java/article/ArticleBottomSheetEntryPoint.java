package article;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ArticleBottomSheetEntryPoint {
}
