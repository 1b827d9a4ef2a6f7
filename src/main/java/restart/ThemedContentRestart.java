package restart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme.AppThemeKt;
import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nu.veldezo.event_core.theme.AppTheme;

/**
 * The restart block of AppThemeKt.ThemedContent: composes it again with the arguments it last ran with
 * ([kind] is the merged group's number of this block, 1, the only one built).
 */
public final class ThemedContentRestart implements Function2<Composer, Integer, Unit> {
    private final AppTheme theme;
    private final boolean darkTheme;
    private final ThemeColors colorScheme;
    private final Function2<Composer, Integer, Unit> content;
    private final int changedFlags;
    private final int defaultFlags;
    private final int kind;

    public ThemedContentRestart(AppTheme theme, boolean darkTheme, ThemeColors colorScheme, Function2<Composer, Integer, Unit> content, int changedFlags, int defaultFlags, int kind) {
        this.theme = theme;
        this.darkTheme = darkTheme;
        this.colorScheme = colorScheme;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        AppThemeKt.ThemedContent(theme, darkTheme, colorScheme, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
