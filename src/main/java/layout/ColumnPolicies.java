/*
 * Gives a Column its measure policy by passing the vertical arrangement, horizontal alignment,
 * composer and changed flags unchanged to foundation-layout's columnMeasurePolicy.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** foundation-layout's remembered Column measure policy in its compiled form. */
public final class ColumnPolicies {
    /**
     * Private, so only the static call is used.
     */
    private ColumnPolicies() {
    }

    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
