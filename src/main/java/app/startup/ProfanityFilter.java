package app.startup;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;

public final class ProfanityFilter {
    public static final HashSet profanityWords = new HashSet();
    public final Context appContext;

    public ProfanityFilter(Context context) {
        this.appContext = context;
        try {
            // The set is static, so each new filter empties and refills the list shared by every
            // instance.
            if (!profanityWords.isEmpty()) {
                profanityWords.clear();
            }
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

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
