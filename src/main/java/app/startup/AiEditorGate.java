/*
 * Shared static state for gating an AI editor: a usage counter compared with a remote-config
 * limit, a language id checked against a fixed group, four data-source callbacks that only return
 * Unit, and a coroutine scope. isLimitReached and isEligible read these statics on each call and
 * keep no state of their own.
 */
package app.startup;

import Xf.H_2;
import Xf.S_2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.remoteconfig.RemoteConfigValues;
import kotlin.Unit;
import app.ui2.b_2;

import java.util.ArrayList;

public final class AiEditorGate {
    public static final AiEditorGate INSTANCE = new AiEditorGate();
    public static int sampleCount;
    public static int usageCount;
    public static int languageId;
    public static final ArrayList groupA = b_2.G(new Integer[]{2, 6});
    public static final ArrayList groupB = b_2.G(new Integer[]{4, 8});
    public static Function0 dataSourceA;
    public static Function0 dataSourceB;
    public static Function0 dataSourceC;
    public static Function0 dataSourceD;
    public static final CoroutineScope scope;

    static {
        CoroutineScope newScope = H_2.b(S_2.b);
        scope = newScope;
        dataSourceA = () -> Unit.INSTANCE;
        dataSourceB = () -> Unit.INSTANCE;
        dataSourceC = () -> Unit.INSTANCE;
        dataSourceD = () -> Unit.INSTANCE;
    }

    // A configured limit of zero means the editor is never limited.
    public static boolean isLimitReached() {
        // The limit is read twice and narrowed from long to int. With a limit of 5, a usageCount
        // of 5 or more gives true and 4 gives false.
        return ((int) RemoteConfigValues.getFirebaseRemoteConfig().getLong("ai_editor_usage_limit")) != 0 && usageCount >= ((int) RemoteConfigValues.getFirebaseRemoteConfig().getLong("ai_editor_usage_limit"));
    }

    public static boolean isEligible() {
        Integer boxedLanguageId = Integer.valueOf(languageId);
        // Only groupA is consulted, so a languageId of 6 gives true while 4, which is in groupB,
        // gives false.
        return groupA.contains(boxedLanguageId);
    }
}
