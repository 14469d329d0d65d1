package app.startup;

import Xf.H_2;
import Xf.S_2;
import heap.e_2;
import kotlin.jvm.functions.Function1;
import app.storage.LambdaDispatcher;

import java.util.LinkedHashMap;

public final class UsageQuota {
    public static final UsageQuota INSTANCE = new UsageQuota();
    public static int limit;
    /**
     * Insertion-ordered map from language id to its recorded count, shared by every caller.
     */
    public static final LinkedHashMap usageCounts;
    public static Function1 counter;
    public static final e_2 scope;

    static {
        e_2 newScope = H_2.b(S_2.b);
        scope = newScope;
        usageCounts = new LinkedHashMap();
        counter = new LambdaDispatcher(25);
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
}
