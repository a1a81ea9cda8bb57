/*
 * Reflection helpers that check whether classes can be loaded by name.
 */
package com.longtailvideo.jwplayer.utils;

import androidx.annotation.Nullable;

@SuppressWarnings({"rawtypes", "WeakerAccess"})
public class ClassUtils {

    public static boolean isClassPresent(String className) {
        try {
            // Passing false skips static initialisation, so the probe only loads the class.
            Class.forName(className, false, ClassUtils.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException exception) {
            return false;
        }
    }

    // tries each class name in order
    @Nullable
    public static Class loadFirstClass(String... classNames) {
        for (int i = 0; i < classNames.length; i++) {
            try {
                // Returns the first name that loads, and initialises it. Names that fail are
                // logged and skipped, and null means none of them loaded.
                return Class.forName(classNames[i]);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
