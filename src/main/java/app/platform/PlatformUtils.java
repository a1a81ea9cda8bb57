/*
 * Stateless helpers that fetch system pointer icon 1000 for a context and unwrap an Optional to
 * its value or null.
 */
package app.platform;

import android.content.Context;
import android.view.PointerIcon;

import java.util.Optional;

public abstract class PlatformUtils {
    public static PointerIcon systemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1000);
    }

    public static Object orNull(Optional optional) {
        return optional.orElse(null);
    }
}
