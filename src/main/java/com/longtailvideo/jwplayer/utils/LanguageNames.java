/*
 * Turns a language code into its English display name, falling back to the raw code or to a value
 * the caller supplies.
 */
package com.longtailvideo.jwplayer.utils;

import java.util.Locale;

public final class LanguageNames {
    // Falls back to the two- and three-letter prefixes when the full code has no English display name.
    public static String getLanguageName(String language, String languageCode) {
        // A null language returns languageCode unchanged.
        if (language != null) {
            String displayLanguage = new Locale(language).getDisplayLanguage(Locale.ENGLISH);
            boolean success = !displayLanguage.isEmpty();

            if (!success && language.length() >= 2) {
                String languagePart = language.substring(0, 2);
                displayLanguage = new Locale(languagePart).getDisplayLanguage(Locale.ENGLISH);

                success = !displayLanguage.isEmpty();
            }

            if (!success && language.length() >= 3) {
                String languagePart = language.substring(0, 3);
                displayLanguage = new Locale(languagePart).getDisplayLanguage(Locale.ENGLISH);

                success = !displayLanguage.isEmpty();
            }

            // Without a display name the raw language is returned, and only an empty language
            // falls back to languageCode; for example "" gets no name, is too short for both
            // prefix checks, and so returns languageCode.
            languageCode = success ? displayLanguage : !language.isEmpty() ? language : languageCode;
        }
        return languageCode;
    }
}
