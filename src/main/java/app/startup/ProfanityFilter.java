package app.startup;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Locale;

/**
 * The words a prompt may not contain: the asset list, to which the generation code adds the
 * remote-config keywords. Each filter holds its own set.
 */
public final class ProfanityFilter {
    public final HashSet<String> profanityWords = new HashSet<>();
    public final Context appContext;

    public ProfanityFilter(Context context) {
        this.appContext = context;
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("text/default_profanity_list.txt")));
            while (bufferedReader.ready()) {
                // Repeated lines in the asset collapse to one entry.
                profanityWords.add(bufferedReader.readLine());
            }
            bufferedReader.close();
        } catch (Throwable throwable) {
            // Any failure, a missing asset included, leaves the constructor as is, without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Whether a word of the prompt (a run of letters) is on the list, whatever its case.
     */
    public boolean containsProfanity(String prompt) {
        StringBuilder word = new StringBuilder();
        for (int i = 0; i <= prompt.length(); i++) {
            if (i < prompt.length() && Character.isLetter(prompt.charAt(i))) {
                word.append(prompt.charAt(i));
                continue;
            }
            // A separator, or the end of the prompt, closes the word.
            if (word.length() > 0 && isListed(word.toString())) {
                return true;
            }
            word.setLength(0);
        }
        return false;
    }

    private boolean isListed(String word) {
        String lower = word.toLowerCase(Locale.ROOT);
        for (String listed : profanityWords) {
            if (listed.toLowerCase(Locale.ROOT).equals(lower)) {
                return true;
            }
        }
        return false;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
