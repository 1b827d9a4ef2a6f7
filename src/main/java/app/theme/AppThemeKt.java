/*
 * Resolves an app theme into a color scheme, a typography and a shape set, and hands them to a
 * content lambda through composition locals. ThemedContent runs inside a restart group. It works
 * out which arguments changed and skips its body when the composer allows. Otherwise it fills in
 * defaults, picks colors from the theme enum and the dark flag, builds ten final text styles, and
 * wraps the content in a LocalProvider call that supplies colorsLocal and ContentDefaults.local.
 * When the composer returns a restart scope, that scope gets a ThemedContentRestart holding the
 * resolved arguments, so the function can be run again with them.
 */
package app.theme;

import app.event.participant.ThemedContentBody;

import font.FontFamilies;
import androidx.compose.ui.text.font.FontFamily;
import font.SessionRefreshState;

import system.SystemTheme;

import app.viewmodel.LocalProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.material.Typography;
import androidx.compose.material.U1_2;
import androidx.compose.material.Shapes;
import androidx.compose.ui.text.M_2;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import composables.ComposableLambdas;

import http.client.data.ServiceFactory;

import restart.ThemedContentRestart;

import shapes.CornerShapes;

import units.TextUnits;

import app.ui.ColorUtils;

import kotlin.NoWhenBranchMatchedException;

import nu.veldezo.event_core.theme.AppTheme;

/**
 * Abstract and all-static, so it is never instantiated; callers reach the composition local and
 * the composable function through the class name.
 */
public abstract class AppThemeKt {
    /**
     * Static composition local for the color scheme; new ServiceFactory(28) supplies its default
     * when no ancestor has provided one. ThemedContent reads this local while filling defaults and
     * then provides the theme-chosen colors under it, so content nested inside sees those colors.
     */
    public static final ProvidableCompositionLocal colorsLocal = new StaticProvidableCompositionLocal(new ServiceFactory(28));

    /**
     * Composable function that takes the composer and two flag words explicitly after its four
     * declared parameters. Bit value 1 of defaultFlags means the caller left theme out, and the
     * theme then becomes AppTheme.Default. changedFlags carries the caller's own change
     * information and is handed to the restart lambda unchanged. The function returns nothing; its
     * whole effect is what it emits through LocalProvider.
     */
    public static final void ThemedContent(AppTheme theme, boolean darkTheme, ThemeColors colorScheme, Function2 content, Composer observerOwner, int changedFlags, int defaultFlags) {
        // These locals are assigned only on the branch that runs the body; at the end that branch
        // copies them back into the parameters so the restart lambda captures the resolved values.
        boolean isDark;
        int dirtyFlags;
        ThemeColors resolvedColors;
        AppTheme resolvedTheme;
        // startRestartGroup here must stay paired with endRestartGroup at the end, on the skipping
        // branch as well as the running one; every group call below goes through this local.
        Composer composerImpl = (Composer) observerOwner;
        composerImpl.startRestartGroup(1075771092);
        // A defaulted theme gets value 6 ORed in directly, so the theme argument is never compared
        // with the composer's stored value.
        if ((defaultFlags & 1) != 0) {
            dirtyFlags = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            // A null theme is compared as -1 instead of an ordinal, so null does not throw here. A
            // change reported by the composer adds 4; no change adds 2. Example: the same non-null
            // theme as in the previous composition gives changedFlags | 2.
            dirtyFlags = changedFlags | (composerImpl.changed(theme == null ? -1 : theme.ordinal()) ? 4 : 2);
        } else {
            // When the caller already set bits within changedFlags & 6, that answer is used as
            // given and no comparison is made.
            dirtyFlags = changedFlags;
        }
        // Value 16 is always set. Example for the test below: changedFlags 0 with theme defaulted
        // gives 0 | 6 | 16 = 22, and 22 & 1043 = 18, not 1042, so the body runs. Reaching 1042
        // needs values 1024, 16 and 2 set and value 1 clear. Only changedFlags can supply 1024, so
        // a call with changedFlags 0 never skips.
        dirtyFlags |= 16;
        // Runs the body unless nothing changed and the composer allows skipping.
        if ((dirtyFlags & 1043) != 1042 || !composerImpl.getSkipping()) {
            // startDefaults and endDefaults bracket the default computation, which lets the
            // composer report through getDefaultsInvalid whether the defaults must be computed
            // again.
            composerImpl.startDefaults();
            // Bit value 1 of changedFlags together with valid defaults means an earlier pass
            // already computed them. The arguments are then used as passed, and the default work
            // is jumped over.
            if ((changedFlags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                // Jumps past the recorded default group without reading the system theme or
                // colorsLocal again.
                composerImpl.skipToGroupEnd();
                isDark = darkTheme;
                resolvedColors = colorScheme;
                resolvedTheme = theme;
            } else {
                // In this branch the darkTheme argument is replaced by the system value and
                // colorScheme by whatever colorsLocal holds, whatever the caller passed; only
                // theme keeps a passed value, and only when it was not defaulted.
                AppTheme defaultedTheme = (defaultFlags & 1) != 0 ? AppTheme.Default : theme;
                // Queried through the composer, so the flag follows the system setting each time
                // defaults are recomputed.
                isDark = SystemTheme.isDark(composerImpl);
                composerImpl.startReplaceableGroup(-884424046);
                // The read sits in its own replaceable group. The value is kept only in
                // resolvedColors, which flows back into the colorScheme argument for the restart
                // lambda; the colors actually provided below come from the switch.
                ThemeColors colorscheme = (ThemeColors) composerImpl.consume(colorsLocal);
                composerImpl.endReplaceableGroup();
                resolvedColors = colorscheme;
                resolvedTheme = defaultedTheme;
            }
            // Closes the defaults bracket before any style or color work starts; both branches
            // above reach it.
            composerImpl.endDefaults();
            ThemeColors colors;
            // Java throws NullPointerException when switching on a null enum, so a null theme that
            // survives to here stops the body.
            switch (resolvedTheme) {
                case Default:
                    // Only Default consults isDark: true selects the dark scheme, false the light
                    // one.
                    colors = isDark ? ThemeColorSchemes.dark : ThemeColorSchemes.light;
                    break;
                // TracxPlus uses one fixed scheme, so the system dark setting has no effect on it.
                case TracxPlus:
                    colors = ThemeColorSchemes.tracxPlus;
                    break;
                // An AppTheme constant with no case above ends here, so adding a constant without
                // a matching case fails at run time.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Starting style for all ten blocks below; each block derives every one of its
            // thirteen styles from it.
            TextStyle defaultStyle = U1_2.a;
            // First of ten blocks that build the same thirteen styles from defaultStyle, with
            // sizes 96, 60, 48, 34, 24, 20, 16, 14, 16, 14, 14, 12 and 10. Each style has its own
            // weight, spacing and line-height values, and all ten blocks repeat exactly the same
            // arguments.
            TextStyle titleLight96 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(96), SessionRefreshState.light, null, null, TextUnits.fromDouble(-1.5d), TextUnits.fromInt(112), null, null, 16646009);
            TextStyle titleLight60 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(60), SessionRefreshState.light, null, null, TextUnits.fromDouble(-0.5d), TextUnits.fromInt(72), null, null, 16646009);
            TextStyle titleNormal48 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(48), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(56), null, null, 16646009);
            TextStyle titleNormal34 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(34), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(36), null, null, 16646009);
            TextStyle titleNormal24 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(24), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle titleMedium20 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(20), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle titleNormal16 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle titleMedium14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.1d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle titleNormal16Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.5d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle titleNormal14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(20), null, null, 16646009);
            TextStyle titleMedium14Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(1.25d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle titleNormal12 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(12), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.4d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle titleNormal10 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(10), SessionRefreshState.normal, null, null, TextUnits.fromDouble(1.5d), TextUnits.fromInt(16), null, null, 16646009);
            // One family is applied to all thirteen styles in every block.
            FontFamily defaultFamily = FontFamilies.defaultFamily;
            // Each of the thirteen styles passes through U1_2.a with defaultFamily, but each block
            // keeps only one result as its base. For titles it is the first one, sized 96. The
            // other twelve results are discarded.
            TextStyle titleBase = U1_2.a(titleLight96, defaultFamily);
            // Results from here to the end of the block are not stored; only the calls are made.
            U1_2.a(titleLight60, defaultFamily);
            U1_2.a(titleNormal48, defaultFamily);
            U1_2.a(titleNormal34, defaultFamily);
            U1_2.a(titleNormal24, defaultFamily);
            U1_2.a(titleMedium20, defaultFamily);
            U1_2.a(titleNormal16, defaultFamily);
            U1_2.a(titleMedium14, defaultFamily);
            U1_2.a(titleNormal16Wide, defaultFamily);
            U1_2.a(titleNormal14, defaultFamily);
            U1_2.a(titleMedium14Wide, defaultFamily);
            U1_2.a(titleNormal12, defaultFamily);
            U1_2.a(titleNormal10, defaultFamily);
            // Title style: the kept base gets colors.textColor, AppFonts.family and bold weight,
            // with TextUnits 30, 0 and 30. The last argument differs from the block styles' value
            // because a different mix of arguments is filled in.
            TextStyle titleStyle = M_2.a(titleBase, colors.textColor, TextUnits.fromInt(30), SessionRefreshState.bold, null, AppFonts.family, TextUnits.fromInt(0), TextUnits.fromInt(30), null, null, 16645976);
            // Subtitle block: the same thirteen styles again. This block keeps its second result,
            // the one sized 60.
            TextStyle subtitleLight96 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(96), SessionRefreshState.light, null, null, TextUnits.fromDouble(-1.5d), TextUnits.fromInt(112), null, null, 16646009);
            TextStyle subtitleLight60 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(60), SessionRefreshState.light, null, null, TextUnits.fromDouble(-0.5d), TextUnits.fromInt(72), null, null, 16646009);
            TextStyle subtitleNormal48 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(48), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(56), null, null, 16646009);
            TextStyle subtitleNormal34 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(34), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(36), null, null, 16646009);
            TextStyle subtitleNormal24 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(24), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle subtitleMedium20 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(20), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle subtitleNormal16 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle subtitleMedium14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.1d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle subtitleNormal16Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.5d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle subtitleNormal14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(20), null, null, 16646009);
            TextStyle subtitleMedium14Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(1.25d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle subtitleNormal12 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(12), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.4d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle subtitleNormal10 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(10), SessionRefreshState.normal, null, null, TextUnits.fromDouble(1.5d), TextUnits.fromInt(16), null, null, 16646009);
            U1_2.a(subtitleLight96, defaultFamily);
            // The subtitle base; the other twelve U1_2.a results in this block are dropped.
            TextStyle subtitleBase = U1_2.a(subtitleLight60, defaultFamily);
            U1_2.a(subtitleNormal48, defaultFamily);
            U1_2.a(subtitleNormal34, defaultFamily);
            U1_2.a(subtitleNormal24, defaultFamily);
            U1_2.a(subtitleMedium20, defaultFamily);
            U1_2.a(subtitleNormal16, defaultFamily);
            U1_2.a(subtitleMedium14, defaultFamily);
            U1_2.a(subtitleNormal16Wide, defaultFamily);
            U1_2.a(subtitleNormal14, defaultFamily);
            U1_2.a(subtitleMedium14Wide, defaultFamily);
            U1_2.a(subtitleNormal12, defaultFamily);
            U1_2.a(subtitleNormal10, defaultFamily);
            // Same pattern as the title, with 20 in place of 30: text color, AppFonts.family,
            // bold, TextUnits 20, 0 and 20.
            TextStyle subtitleStyle = M_2.a(subtitleBase, colors.textColor, TextUnits.fromInt(20), SessionRefreshState.bold, null, AppFonts.family, TextUnits.fromInt(0), TextUnits.fromInt(20), null, null, 16645976);
            // Heading block: the same thirteen styles. This block keeps its third result, the one
            // sized 48.
            TextStyle headingLight96 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(96), SessionRefreshState.light, null, null, TextUnits.fromDouble(-1.5d), TextUnits.fromInt(112), null, null, 16646009);
            TextStyle headingLight60 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(60), SessionRefreshState.light, null, null, TextUnits.fromDouble(-0.5d), TextUnits.fromInt(72), null, null, 16646009);
            TextStyle headingNormal48 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(48), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(56), null, null, 16646009);
            TextStyle headingNormal34 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(34), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(36), null, null, 16646009);
            TextStyle headingNormal24 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(24), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle headingMedium20 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(20), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle headingNormal16 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle headingMedium14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.1d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle headingNormal16Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.5d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle headingNormal14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(20), null, null, 16646009);
            TextStyle headingMedium14Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(1.25d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle headingNormal12 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(12), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.4d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle headingNormal10 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(10), SessionRefreshState.normal, null, null, TextUnits.fromDouble(1.5d), TextUnits.fromInt(16), null, null, 16646009);
            U1_2.a(headingLight96, defaultFamily);
            U1_2.a(headingLight60, defaultFamily);
            // The heading base comes from the 48-sized style, so changing that entry changes the
            // final heading too.
            TextStyle headingBase = U1_2.a(headingNormal48, defaultFamily);
            U1_2.a(headingNormal34, defaultFamily);
            U1_2.a(headingNormal24, defaultFamily);
            U1_2.a(headingMedium20, defaultFamily);
            U1_2.a(headingNormal16, defaultFamily);
            U1_2.a(headingMedium14, defaultFamily);
            U1_2.a(headingNormal16Wide, defaultFamily);
            U1_2.a(headingNormal14, defaultFamily);
            U1_2.a(headingMedium14Wide, defaultFamily);
            U1_2.a(headingNormal12, defaultFamily);
            U1_2.a(headingNormal10, defaultFamily);
            // Headings use semiBold rather than bold, with 18, 0 and 18, and the same color and
            // font family as the title.
            TextStyle headingStyle = M_2.a(headingBase, colors.textColor, TextUnits.fromInt(18), SessionRefreshState.semiBold, null, AppFonts.family, TextUnits.fromInt(0), TextUnits.fromInt(18), null, null, 16645976);
            // Subheading block: this block keeps its fourth result, the one sized 34.
            TextStyle subheadingLight96 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(96), SessionRefreshState.light, null, null, TextUnits.fromDouble(-1.5d), TextUnits.fromInt(112), null, null, 16646009);
            TextStyle subheadingLight60 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(60), SessionRefreshState.light, null, null, TextUnits.fromDouble(-0.5d), TextUnits.fromInt(72), null, null, 16646009);
            TextStyle subheadingNormal48 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(48), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(56), null, null, 16646009);
            TextStyle subheadingNormal34 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(34), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(36), null, null, 16646009);
            TextStyle subheadingNormal24 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(24), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle subheadingMedium20 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(20), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle subheadingNormal16 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle subheadingMedium14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.1d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle subheadingNormal16Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.5d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle subheadingNormal14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(20), null, null, 16646009);
            TextStyle subheadingMedium14Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(1.25d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle subheadingNormal12 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(12), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.4d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle subheadingNormal10 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(10), SessionRefreshState.normal, null, null, TextUnits.fromDouble(1.5d), TextUnits.fromInt(16), null, null, 16646009);
            U1_2.a(subheadingLight96, defaultFamily);
            U1_2.a(subheadingLight60, defaultFamily);
            U1_2.a(subheadingNormal48, defaultFamily);
            // The subheading base, from the 34-sized style with spacing 0.25 and 36.
            TextStyle subheadingBase = U1_2.a(subheadingNormal34, defaultFamily);
            U1_2.a(subheadingNormal24, defaultFamily);
            U1_2.a(subheadingMedium20, defaultFamily);
            U1_2.a(subheadingNormal16, defaultFamily);
            U1_2.a(subheadingMedium14, defaultFamily);
            U1_2.a(subheadingNormal16Wide, defaultFamily);
            U1_2.a(subheadingNormal14, defaultFamily);
            U1_2.a(subheadingMedium14Wide, defaultFamily);
            U1_2.a(subheadingNormal12, defaultFamily);
            U1_2.a(subheadingNormal10, defaultFamily);
            // semiBold with 16, 0 and 16; heading and subheading differ only in their base and
            // these numbers.
            TextStyle subheadingStyle = M_2.a(subheadingBase, colors.textColor, TextUnits.fromInt(16), SessionRefreshState.semiBold, null, AppFonts.family, TextUnits.fromInt(0), TextUnits.fromInt(16), null, null, 16645976);
            // Label block: this block keeps its fifth result, the one sized 24.
            TextStyle labelLight96 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(96), SessionRefreshState.light, null, null, TextUnits.fromDouble(-1.5d), TextUnits.fromInt(112), null, null, 16646009);
            TextStyle labelLight60 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(60), SessionRefreshState.light, null, null, TextUnits.fromDouble(-0.5d), TextUnits.fromInt(72), null, null, 16646009);
            TextStyle labelNormal48 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(48), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(56), null, null, 16646009);
            TextStyle labelNormal34 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(34), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(36), null, null, 16646009);
            TextStyle labelNormal24 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(24), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle labelMedium20 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(20), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle labelNormal16 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle labelMedium14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.1d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle labelNormal16Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.5d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle labelNormal14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(20), null, null, 16646009);
            TextStyle labelMedium14Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(1.25d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle labelNormal12 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(12), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.4d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle labelNormal10 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(10), SessionRefreshState.normal, null, null, TextUnits.fromDouble(1.5d), TextUnits.fromInt(16), null, null, 16646009);
            U1_2.a(labelLight96, defaultFamily);
            U1_2.a(labelLight60, defaultFamily);
            U1_2.a(labelNormal48, defaultFamily);
            U1_2.a(labelNormal34, defaultFamily);
            // The label base, from the 24-sized style whose spacing argument is
            // TextUnits.fromInt(0).
            TextStyle labelBase = U1_2.a(labelNormal24, defaultFamily);
            U1_2.a(labelMedium20, defaultFamily);
            U1_2.a(labelNormal16, defaultFamily);
            U1_2.a(labelMedium14, defaultFamily);
            U1_2.a(labelNormal16Wide, defaultFamily);
            U1_2.a(labelNormal14, defaultFamily);
            U1_2.a(labelMedium14Wide, defaultFamily);
            U1_2.a(labelNormal12, defaultFamily);
            U1_2.a(labelNormal10, defaultFamily);
            // Unlike the others, the label passes 0L where they pass TextUnits.fromInt(0), and
            // ends with its own last value. Otherwise it is semiBold with 14 and 14.
            TextStyle labelStyle = M_2.a(labelBase, colors.textColor, TextUnits.fromInt(14), SessionRefreshState.semiBold, null, AppFonts.family, 0L, TextUnits.fromInt(14), null, null, 16646104);
            // Large body block: this block keeps its ninth result, the second 16-sized style,
            // whose spacing is 0.5.
            TextStyle bodyLargeLight96 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(96), SessionRefreshState.light, null, null, TextUnits.fromDouble(-1.5d), TextUnits.fromInt(112), null, null, 16646009);
            TextStyle bodyLargeLight60 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(60), SessionRefreshState.light, null, null, TextUnits.fromDouble(-0.5d), TextUnits.fromInt(72), null, null, 16646009);
            TextStyle bodyLargeNormal48 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(48), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(56), null, null, 16646009);
            TextStyle bodyLargeNormal34 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(34), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(36), null, null, 16646009);
            TextStyle bodyLargeNormal24 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(24), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle bodyLargeMedium20 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(20), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle bodyLargeNormal16 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle bodyLargeMedium14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.1d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle bodyLargeNormal16Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.5d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle bodyLargeNormal14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(20), null, null, 16646009);
            TextStyle bodyLargeMedium14Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(1.25d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle bodyLargeNormal12 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(12), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.4d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle bodyLargeNormal10 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(10), SessionRefreshState.normal, null, null, TextUnits.fromDouble(1.5d), TextUnits.fromInt(16), null, null, 16646009);
            U1_2.a(bodyLargeLight96, defaultFamily);
            U1_2.a(bodyLargeLight60, defaultFamily);
            U1_2.a(bodyLargeNormal48, defaultFamily);
            U1_2.a(bodyLargeNormal34, defaultFamily);
            U1_2.a(bodyLargeNormal24, defaultFamily);
            U1_2.a(bodyLargeMedium20, defaultFamily);
            U1_2.a(bodyLargeNormal16, defaultFamily);
            U1_2.a(bodyLargeMedium14, defaultFamily);
            // The base for the large body is the 16-sized, 0.5-spacing style, not the 16-sized,
            // 0.15-spacing one two entries earlier.
            TextStyle bodyLargeBase = U1_2.a(bodyLargeNormal16Wide, defaultFamily);
            U1_2.a(bodyLargeNormal14, defaultFamily);
            U1_2.a(bodyLargeMedium14Wide, defaultFamily);
            U1_2.a(bodyLargeNormal12, defaultFamily);
            U1_2.a(bodyLargeNormal10, defaultFamily);
            // null goes where the heading styles pass a weight. The values are 18, 0 and 18, with
            // text color and AppFonts.family.
            TextStyle bodyLargeStyle = M_2.a(bodyLargeBase, colors.textColor, TextUnits.fromInt(18), null, null, AppFonts.family, TextUnits.fromInt(0), TextUnits.fromInt(18), null, null, 16645980);
            // Body block: this block keeps its tenth result, the 14-sized style with spacing 0.25
            // and 20.
            TextStyle bodyLight96 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(96), SessionRefreshState.light, null, null, TextUnits.fromDouble(-1.5d), TextUnits.fromInt(112), null, null, 16646009);
            TextStyle bodyLight60 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(60), SessionRefreshState.light, null, null, TextUnits.fromDouble(-0.5d), TextUnits.fromInt(72), null, null, 16646009);
            TextStyle bodyNormal48 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(48), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(56), null, null, 16646009);
            TextStyle bodyNormal34 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(34), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(36), null, null, 16646009);
            TextStyle bodyNormal24 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(24), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle bodyMedium20 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(20), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle bodyNormal16 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle bodyMedium14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.1d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle bodyNormal16Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.5d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle bodyNormal14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(20), null, null, 16646009);
            TextStyle bodyMedium14Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(1.25d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle bodyNormal12 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(12), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.4d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle bodyNormal10 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(10), SessionRefreshState.normal, null, null, TextUnits.fromDouble(1.5d), TextUnits.fromInt(16), null, null, 16646009);
            U1_2.a(bodyLight96, defaultFamily);
            U1_2.a(bodyLight60, defaultFamily);
            U1_2.a(bodyNormal48, defaultFamily);
            U1_2.a(bodyNormal34, defaultFamily);
            U1_2.a(bodyNormal24, defaultFamily);
            U1_2.a(bodyMedium20, defaultFamily);
            U1_2.a(bodyNormal16, defaultFamily);
            U1_2.a(bodyMedium14, defaultFamily);
            U1_2.a(bodyNormal16Wide, defaultFamily);
            TextStyle bodyBase = U1_2.a(bodyNormal14, defaultFamily);
            U1_2.a(bodyMedium14Wide, defaultFamily);
            U1_2.a(bodyNormal12, defaultFamily);
            U1_2.a(bodyNormal10, defaultFamily);
            // Same shape as the large body, but with 16, 0 and 16, and null in the weight
            // position.
            TextStyle bodyStyle = M_2.a(bodyBase, colors.textColor, TextUnits.fromInt(16), null, null, AppFonts.family, TextUnits.fromInt(0), TextUnits.fromInt(16), null, null, 16645980);
            // Caption block: this block keeps its seventh result, the first 16-sized style with
            // spacing 0.15.
            TextStyle captionLight96 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(96), SessionRefreshState.light, null, null, TextUnits.fromDouble(-1.5d), TextUnits.fromInt(112), null, null, 16646009);
            TextStyle captionLight60 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(60), SessionRefreshState.light, null, null, TextUnits.fromDouble(-0.5d), TextUnits.fromInt(72), null, null, 16646009);
            TextStyle captionNormal48 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(48), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(56), null, null, 16646009);
            TextStyle captionNormal34 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(34), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(36), null, null, 16646009);
            TextStyle captionNormal24 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(24), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle captionMedium20 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(20), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle captionNormal16 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle captionMedium14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.1d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle captionNormal16Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.5d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle captionNormal14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(20), null, null, 16646009);
            TextStyle captionMedium14Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(1.25d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle captionNormal12 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(12), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.4d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle captionNormal10 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(10), SessionRefreshState.normal, null, null, TextUnits.fromDouble(1.5d), TextUnits.fromInt(16), null, null, 16646009);
            U1_2.a(captionLight96, defaultFamily);
            U1_2.a(captionLight60, defaultFamily);
            U1_2.a(captionNormal48, defaultFamily);
            U1_2.a(captionNormal34, defaultFamily);
            U1_2.a(captionNormal24, defaultFamily);
            U1_2.a(captionMedium20, defaultFamily);
            TextStyle captionBase = U1_2.a(captionNormal16, defaultFamily);
            U1_2.a(captionMedium14, defaultFamily);
            U1_2.a(captionNormal16Wide, defaultFamily);
            U1_2.a(captionNormal14, defaultFamily);
            U1_2.a(captionMedium14Wide, defaultFamily);
            U1_2.a(captionNormal12, defaultFamily);
            U1_2.a(captionNormal10, defaultFamily);
            // The caption color is colors.textColor passed through ColorUtils.copyWithAlpha with
            // 0.7f and 14, so it follows whichever scheme the switch picked. The values are 14, 0
            // and 14.
            TextStyle captionStyle = M_2.a(captionBase, ColorUtils.copyWithAlpha(colors.textColor, 0.7f, 14), TextUnits.fromInt(14), null, null, AppFonts.family, TextUnits.fromInt(0), TextUnits.fromInt(14), null, null, 16645980);
            // Small caption block: this block keeps its eighth result, the medium-weight 14-sized
            // style.
            TextStyle captionSmallLight96 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(96), SessionRefreshState.light, null, null, TextUnits.fromDouble(-1.5d), TextUnits.fromInt(112), null, null, 16646009);
            TextStyle captionSmallLight60 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(60), SessionRefreshState.light, null, null, TextUnits.fromDouble(-0.5d), TextUnits.fromInt(72), null, null, 16646009);
            TextStyle captionSmallNormal48 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(48), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(56), null, null, 16646009);
            TextStyle captionSmallNormal34 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(34), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(36), null, null, 16646009);
            TextStyle captionSmallNormal24 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(24), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle captionSmallMedium20 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(20), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle captionSmallNormal16 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle captionSmallMedium14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.1d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle captionSmallNormal16Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.5d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle captionSmallNormal14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(20), null, null, 16646009);
            TextStyle captionSmallMedium14Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(1.25d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle captionSmallNormal12 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(12), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.4d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle captionSmallNormal10 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(10), SessionRefreshState.normal, null, null, TextUnits.fromDouble(1.5d), TextUnits.fromInt(16), null, null, 16646009);
            U1_2.a(captionSmallLight96, defaultFamily);
            U1_2.a(captionSmallLight60, defaultFamily);
            U1_2.a(captionSmallNormal48, defaultFamily);
            U1_2.a(captionSmallNormal34, defaultFamily);
            U1_2.a(captionSmallNormal24, defaultFamily);
            U1_2.a(captionSmallMedium20, defaultFamily);
            U1_2.a(captionSmallNormal16, defaultFamily);
            TextStyle captionSmallBase = U1_2.a(captionSmallMedium14, defaultFamily);
            U1_2.a(captionSmallNormal16Wide, defaultFamily);
            U1_2.a(captionSmallNormal14, defaultFamily);
            U1_2.a(captionSmallMedium14Wide, defaultFamily);
            U1_2.a(captionSmallNormal12, defaultFamily);
            U1_2.a(captionSmallNormal10, defaultFamily);
            // Same color derivation as the caption, with 12, 0 and 12.
            TextStyle captionSmallStyle = M_2.a(captionSmallBase, ColorUtils.copyWithAlpha(colors.textColor, 0.7f, 14), TextUnits.fromInt(12), null, null, AppFonts.family, TextUnits.fromInt(0), TextUnits.fromInt(12), null, null, 16645980);
            // Hint block: this block keeps its twelfth result, the 12-sized style with spacing
            // 0.4.
            TextStyle hintLight96 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(96), SessionRefreshState.light, null, null, TextUnits.fromDouble(-1.5d), TextUnits.fromInt(112), null, null, 16646009);
            TextStyle hintLight60 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(60), SessionRefreshState.light, null, null, TextUnits.fromDouble(-0.5d), TextUnits.fromInt(72), null, null, 16646009);
            TextStyle hintNormal48 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(48), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(56), null, null, 16646009);
            TextStyle hintNormal34 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(34), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(36), null, null, 16646009);
            TextStyle hintNormal24 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(24), SessionRefreshState.normal, null, null, TextUnits.fromInt(0), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle hintMedium20 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(20), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle hintNormal16 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.15d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle hintMedium14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(0.1d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle hintNormal16Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(16), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.5d), TextUnits.fromInt(24), null, null, 16646009);
            TextStyle hintNormal14 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.25d), TextUnits.fromInt(20), null, null, 16646009);
            TextStyle hintMedium14Wide = M_2.a(defaultStyle, 0L, TextUnits.fromInt(14), SessionRefreshState.medium, null, null, TextUnits.fromDouble(1.25d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle hintNormal12 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(12), SessionRefreshState.normal, null, null, TextUnits.fromDouble(0.4d), TextUnits.fromInt(16), null, null, 16646009);
            TextStyle hintNormal10 = M_2.a(defaultStyle, 0L, TextUnits.fromInt(10), SessionRefreshState.normal, null, null, TextUnits.fromDouble(1.5d), TextUnits.fromInt(16), null, null, 16646009);
            U1_2.a(hintLight96, defaultFamily);
            U1_2.a(hintLight60, defaultFamily);
            U1_2.a(hintNormal48, defaultFamily);
            U1_2.a(hintNormal34, defaultFamily);
            U1_2.a(hintNormal24, defaultFamily);
            U1_2.a(hintMedium20, defaultFamily);
            U1_2.a(hintNormal16, defaultFamily);
            U1_2.a(hintMedium14, defaultFamily);
            U1_2.a(hintNormal16Wide, defaultFamily);
            U1_2.a(hintNormal14, defaultFamily);
            U1_2.a(hintMedium14Wide, defaultFamily);
            TextStyle hintBase = U1_2.a(hintNormal12, defaultFamily);
            U1_2.a(hintNormal10, defaultFamily);
            // The hint takes colors.secondaryTextColor instead of textColor and passes 12 and 0.
            // It puts 0L where the other final styles give a second 12-style unit value, and ends
            // with its own last value.
            TextStyle hintStyle = M_2.a(hintBase, colors.secondaryTextColor, TextUnits.fromInt(12), null, null, AppFonts.family, TextUnits.fromInt(0), 0L, null, null, 16777052);
            // The final styles go in as title, subtitle, heading, subheading, label, caption,
            // small caption, large body, body, hint. That order differs from the order they are
            // built in, so swapping two arguments here silently swaps two roles.
            Typography typography = U1_2.typography(titleStyle, subtitleStyle, headingStyle, subheadingStyle, labelStyle, captionStyle, captionSmallStyle, bodyLargeStyle, bodyStyle, hintStyle);
            // All three shape arguments are CornerShapes.rounded(14), so every shape size gets the
            // same corners.
            Shapes shapes = new Shapes(CornerShapes.rounded(14), CornerShapes.rounded(14), CornerShapes.rounded(14));
            // The array length must match the two entries filled in below; an unfilled slot would
            // pass null to the provider.
            ProvidedValue[] providedValues = new ProvidedValue[2];
            // Provides ContentDefaults.value under ContentDefaults.local for everything composed
            // inside.
            providedValues[0] = ContentDefaults.local.provides(ContentDefaults.value);
            // Provides the colors chosen by the switch, not resolvedColors, so descendants reading
            // colorsLocal see the scheme that theme and isDark selected.
            providedValues[1] = colorsLocal.provides(colors);
            // content runs inside ThemedContentBody together with colors, typography and shapes.
            // ComposableLambdas.create wraps it with its own key, and it runs only once both
            // provided values above are in effect.
            LocalProvider.provide(providedValues, ComposableLambdas.create(-921921004, new ThemedContentBody(colors, typography, shapes, content, 5), composerImpl), composerImpl, 56);
            // Writing the resolved values back lets the restart lambda capture them, so a restart
            // reuses the defaulted theme and the system dark value instead of the caller's
            // originals.
            darkTheme = isDark;
            colorScheme = resolvedColors;
            theme = resolvedTheme;
        } else {
            // Nothing is emitted on this branch, and the parameters keep the caller's values for
            // the restart lambda.
            composerImpl.skipToGroupEnd();
        }
        // Reached on both branches, closing the group opened at the start.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        // endRestartGroup can return null, and in that case no restart lambda is registered.
        if (restartScope != null) {
            // The restart gets the original changedFlags and defaultFlags, not the computed dirty
            // bits, so a rerun works out its own flags again from the same inputs; the final
            // argument is 1.
            restartScope.updateScope(new ThemedContentRestart(theme, darkTheme, colorScheme, content, changedFlags, defaultFlags, 1));
        }
    }
}
