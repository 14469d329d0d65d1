/*
 * Holds one shared TemplateDetailContent instance, created when the class initializes.
 */
package co.garrebex.base.ui.features.template_detail;

public final class TemplateDetailSingleton extends TemplateDetailContent {
    public static final TemplateDetailSingleton INSTANCE;
    
    static {
        INSTANCE = new TemplateDetailSingleton();
    }
}
