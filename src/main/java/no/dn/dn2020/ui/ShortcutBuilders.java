/*
 * Static helpers that open ShortcutInfo builders under two fixed ids and set their ranks to 1 and
 * 2.
 */
package no.dn.dn2020.ui;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutBuilders
{
    public static ShortcutInfo.Builder createD2ShortcutBuilder(Context context) {
        return new ShortcutInfo.Builder(context, "d2_shortcut");
    }
    
    /**
     * setRank returns the builder it was called on, so calls chain, e.g.
     * setRankFirst(createD2ShortcutBuilder(context)).
     */
    public static ShortcutInfo.Builder setRankFirst(ShortcutInfo.Builder builder) {
        return builder.setRank(1);
    }
    
    public static ShortcutInfo.Builder createMagazineShortcutBuilder(Context context) {
        return new ShortcutInfo.Builder(context, "magazine_shortcut");
    }
    
    public static ShortcutInfo.Builder setRankSecond(ShortcutInfo.Builder builder) {
        return builder.setRank(2);
    }
}
