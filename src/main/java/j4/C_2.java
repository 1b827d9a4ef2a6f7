package j4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** NavDirections under its obfuscated name: a() is getArguments, b() getActionId. */
public interface C_2 extends NavDirections {
    Bundle a();

    int b();

    @Override
    default Bundle getArguments() {
        return a();
    }

    @Override
    default int getActionId() {
        return b();
    }
}
