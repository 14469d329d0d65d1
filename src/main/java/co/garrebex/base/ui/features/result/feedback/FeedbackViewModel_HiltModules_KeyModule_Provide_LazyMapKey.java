/*
 * Declares a FeedbackViewModel field, unassigned here, and DEFAULT_KEY 0.
 */
package co.garrebex.base.ui.features.result.feedback;

public final class FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static FeedbackViewModel keepFieldType;

    public static final int DEFAULT_KEY = 0;
}
