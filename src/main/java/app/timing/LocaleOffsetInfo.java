/*
 * Reads the device's current UTC offset and default locale into two fields in o1; each getter
 * calls the inherited p1 before returning its field.
 */
package app.timing;

import S9.i0_2;
import S9.r0_2;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleOffsetInfo extends r0_2 {
    public long offsetMinutes;
    public String localeTag;

    public LocaleOffsetInfo(i0_2 hub) {
        super(hub);
    }

    @Override
    public final boolean o1() {
        Calendar instance = Calendar.getInstance();
        // Adds the zone offset and the daylight-saving offset in milliseconds, then truncates to
        // minutes: 19,800,000 ms with no DST gives 330.
        offsetMinutes = TimeUnit.MINUTES.convert(instance.get(Calendar.ZONE_OFFSET) + instance.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String lowerCase = language.toLowerCase(Locale.ENGLISH);
        String lowerCase2 = country.toLowerCase(Locale.ENGLISH);
        // Lowercase language and country are joined by a hyphen, such as "en-us"; an empty country
        // leaves "en-".
        localeTag = new StringBuilder(String.valueOf(lowerCase).length() + 1 + String.valueOf(lowerCase2).length()).append(lowerCase).append("-").append(lowerCase2).toString();
        return false;
    }

    public final long getOffsetMinutes() {
        p1();
        return offsetMinutes;
    }

    public final String getLocaleTag() {
        p1();
        return localeTag;
    }
}
