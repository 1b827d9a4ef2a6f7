package database;

import androidx.room.TransactionElement;
import kotlin.coroutines.CoroutineContext;

/** Room's transaction-element key (the class is Kotlin-internal to room-ktx, so it is reached from Java). */
final class TransactionKeys {
    static final CoroutineContext.Key<?> KEY = TransactionElement.Key;

    private TransactionKeys() {
    }
}
