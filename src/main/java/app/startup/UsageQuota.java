package app.startup;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import storage.LocalStorage;

import java.util.LinkedHashMap;

public final class UsageQuota {
    public static final UsageQuota INSTANCE = new UsageQuota();
    public static int limit;
    /**
     * Insertion-ordered map from language id to its recorded count, shared by every caller.
     */
    public static final LinkedHashMap<Integer, Integer> usageCounts;
    public static Function1 counter;
    public static final CoroutineScope scope;

    static {
        CoroutineScope newScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        scope = newScope;
        usageCounts = new LinkedHashMap();
        // The counter hook does nothing with its argument; it answers Unit like any Kotlin callback.
        counter = value -> kotlin.Unit.INSTANCE;
    }

    // A negative limit never passes; a zero limit or a missing key always passes,
    // otherwise the recorded count must have reached the limit.
    public static boolean isWithinLimit(Integer languageId) {
        if (limit < 0) {
            return false;
        }
        if (limit == 0) {
            return true;
        }
        if (languageId == null) {
            return true;
        }
        Integer num = (Integer) usageCounts.get(languageId);
        // An unrecorded language counts as 0: with limit 3 it fails until its count reaches 3.
        return (num != null ? num.intValue() : 0) >= limit;
    }

    /**
     * Stores a copy of {@link #usageCounts} in the app's DataStore and returns once it is written.
     * Callers run it inside {@code scope.launch}, so waiting here blocks only a background thread.
     */
    public static void saveUsageCounts() {
        LocalStorage.saveStyleUsageCountsBlocking(new LinkedHashMap<>(usageCounts));
    }
}
