package co.garrebex.base.ui.features.ai_editor;

/**
 * Holds nothing but a constant key of 0 and a static field that is never assigned here.
 */
public final class AIEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int key = 0;
    // Keeps the view model type referenced
    static AIEditorViewModel keepFieldType;
}
