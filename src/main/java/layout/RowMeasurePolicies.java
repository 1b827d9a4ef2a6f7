/*
 * Gives a Row its measure policy by passing the horizontal arrangement, vertical alignment,
 * composer and changed flags unchanged to foundation-layout's rowMeasurePolicy.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** foundation-layout's remembered Row measure policy in its compiled form. */
public final class RowMeasurePolicies {
    /**
     * Private, so only the static call is used.
     */
    private RowMeasurePolicies() {
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
