package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

/**
 * material's Text(String, ...) in its compiled form under its obfuscated name, as the app's build left it (without
 * the fontStyle and fontFamily parameters, which stay at their defaults): the composer, the changed flags and the
 * default mask last, the flags and mask by Text's own parameter positions. The compiled method's name carries the
 * value-class suffix, which Java source cannot spell, so it is looked up once by that name.
 */
public final class S1_2 {
    private static final int FONT_STYLE_AND_FAMILY_DEFAULT = (1 << 4) | (1 << 6);
    private static Method text;

    private S1_2() {
    }

    public static void b(String value, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer,
            int changed, int changed1, int defaults) {
        try {
            if (text == null) {
                text = TextKt.class.getMethod("Text--4IGK_g", String.class, Modifier.class, long.class, long.class,
                        FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class,
                        TextAlign.class, long.class, int.class, boolean.class, int.class, int.class, Function1.class,
                        TextStyle.class, Composer.class, int.class, int.class, int.class);
            }
            text.invoke(null, value, modifier, color, fontSize, null, fontWeight, null, letterSpacing, textDecoration,
                    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
                    changed, changed1, defaults | FONT_STYLE_AND_FAMILY_DEFAULT);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
