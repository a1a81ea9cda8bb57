/*
 * Answers whether the Play Store app is installed and whether Google Play services are usable.
 * Each answer is cached in a static field, so the check runs once per process and later changes
 * are not seen.
 */
package com.longtailvideo.jwplayer.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class GoogleServices {
    private static Boolean marketCache;
    private static Boolean playServicesCache;

    public static boolean isMarketInstalled(Context context) {
        // The cache is a Boolean so that null can mean not yet checked.
        if (marketCache != null) {
            return marketCache;
        }
        // The flag also lists packages that were uninstalled with their data kept, so those count
        // as installed.
        for (PackageInfo packageInfo
                : context.getApplicationContext().getPackageManager()
                .getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES)) {
            // Either of two package names counts as the store being present.
            if (packageInfo.packageName
                    .equals("com.google.market")
                    || packageInfo.packageName
                    .equals("com.android.vending")) {
                marketCache = true;
                return true;
            }
        }
        marketCache = false;
        return false;
    }

    public static boolean isPlayServicesAvailable(Context context) {
        if (playServicesCache != null) {
            return playServicesCache;
        }
        // Any status other than SUCCESS, such as an update being required, is cached as
        // unavailable.
        playServicesCache =
                GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(context)
                        == ConnectionResult.SUCCESS;
        return playServicesCache;
    }
}
