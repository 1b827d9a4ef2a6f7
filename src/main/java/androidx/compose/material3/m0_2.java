package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

/**
 * material3's Text(String, ...) in its compiled form under its R8 name, as the app's build left it (without fontStyle,
 * fontFamily, textDecoration and onTextLayout, which stay at their defaults): the composer, the changed flags and the
 * default mask last, the flags and mask by Text's own parameter positions. The compiled method's name carries the
 * value-class suffix, which Java source cannot spell, so it is looked up once by that name.
 */
public final class m0_2 {
    private static Method text;

    private m0_2() {
    }

    public static void a(String value, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyle style, Composer composer, int changed, int defaults) {
        try {
            if (text == null) {
                text = TextKt.class.getMethod("Text--4IGK_g", String.class, Modifier.class, long.class, long.class,
                        FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class,
                        TextAlign.class, long.class, int.class, boolean.class, int.class, int.class, Function1.class,
                        TextStyle.class, Composer.class, int.class, int.class, int.class);
            }
            text.invoke(null, value, modifier, color, fontSize, null, fontWeight, null, letterSpacing, null, textAlign,
                    lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, 0, defaults);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
