/*
 * A fixed, ordered list of six Language constants, ENG through IND, built once when the class
 * loads.
 */
package app.startup;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class SupportedLanguages {
    public static final List languages = CollectionsKt.listOf(new Language[]{Language.ENG, Language.FRA, Language.SPA, Language.POT, Language.CHI, Language.IND});
}
