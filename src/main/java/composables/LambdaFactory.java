/*
 * Forwards rememberLambda to ComposableLambdas.create, so both names give the same remembered,
 * tracked composable lambda for a key and composer.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Compose runtime's rememberComposableLambda under another name (ComposableLambdas.create). */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.create(key, block, composer);
    }
}
