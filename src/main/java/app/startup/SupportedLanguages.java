package app.startup;

import app.ui2.b_2;

import java.util.List;

public abstract class SupportedLanguages {
    /**
     * Built once at class load from the six languages listed here.
     */
    public static final List languages = b_2.E(new Language[]{Language.ENG, Language.FRA, Language.SPA, Language.POT, Language.CHI, Language.IND});
}
