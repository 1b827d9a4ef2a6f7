package navigation;

import java.util.Iterator;

/** Messages built out of line by R8. */
public final class DialogUtils {
    /** NavController.navigate(id) out of line. */
    public static void navigate(int id, androidx.navigation.NavController navController) {
        navController.navigate(id);
    }

    /** The error for a listener still registered when the retained lifecycle is cleared. */
    public static IllegalStateException unexpectedListener(Iterator iterator) {
        return new IllegalStateException("Unexpected listener on clear: " + iterator.next());
    }
}
