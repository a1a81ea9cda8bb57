/*
 * Each method forwards directly to one platform call with no checks of its own, so null or invalid
 * arguments reach the platform unchanged. The picture-in-picture helpers are meant to be chained:
 * create a builder with newPictureInPictureBuilder, apply actions, aspect ratio and source-rect
 * hint, then build it in the caller. The font loaders each resolve one bundled font resource
 * through the given Resources.
 */
package no.dn.dn2020.util;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.util.Rational;
import android.util.TypedValue;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import no.dn.dn2020.R;

/**
 * Static wrappers around newer platform APIs and font resources.
 */
public abstract class PlatformCompat {
  /**
   * The builder is changed in place and its returned builder is discarded, so the caller keeps
   * using its own reference to it.
   */
  public static void applyActions(PictureInPictureParams.Builder builder,
      ArrayList<RemoteAction> actions) {
    builder.setActions(actions);
  }

  public static void applyAspectRatio(PictureInPictureParams.Builder builder, Rational aspectRatio) {
    // The ratio is only checked when the built params are used for picture-in-picture. Ratios
    // outside roughly 1:2.39 to 2.39:1 are rejected there; for example, 16:9 (about 1.78) passes,
    // but 3:1 does not.
    builder.setAspectRatio(aspectRatio);
  }

  public static void applySourceRectHint(PictureInPictureParams.Builder builder, Rect rect) {
    // The rect marks the part of the window to show in picture-in-picture.
    builder.setSourceRectHint(rect);
  }

  public static RemoteAction createRemoteAction(Icon icon, PendingIntent intent) {
    // The icon and PendingIntent pass through unchanged, so tapping the action fires that intent.
    return new RemoteAction(icon, "", "", intent);
  }

  public static void createSymbolicLink(Path symbolicLinkPath, Path targetPath,
      FileAttribute<?>[] attributes) throws IOException {
    // The attributes array is passed as the varargs argument. An existing file at the link path
    // makes this throw an IOException, and the target path is not required to exist.
    Files.createSymbolicLink(symbolicLinkPath, targetPath, attributes);
  }

  // Auto-sizes text between 13sp and 16sp in 1sp steps.
  public static void enableUniformAutoSizeText(TextView textView) {
    // The range yields four candidate sizes, 13, 14, 15 and 16 sp.
    textView.setAutoSizeTextTypeUniformWithConfiguration(13, 16, 1, TypedValue.COMPLEX_UNIT_SP);
  }

  public static PictureInPictureParams.Builder newPictureInPictureBuilder() {
    return new PictureInPictureParams.Builder();
  }

  public static Typeface loadGuardianSansBlack(Resources resources) {
    // getFont throws Resources.NotFoundException if the id cannot be resolved; the other loaders
    // below behave the same way, each with its own font resource.
    return resources.getFont(R.font.guardian_sans_black);
  }

  public static Typeface loadGuardianSansBold(Resources resources) {
    return resources.getFont(R.font.guardian_sans_bold);
  }

  public static Typeface loadGuardianSansMedium(Resources resources) {
    return resources.getFont(R.font.guardian_sans_medium);
  }

  public static Typeface loadGuardianSansRegular(Resources resources) {
    return resources.getFont(R.font.guardian_sans_regular);
  }

  public static Typeface loadMarrSansDnBold(Resources resources) {
    return resources.getFont(R.font.marr_sans_dn_bold);
  }

  public static Typeface loadMarrSansDnMedium(Resources resources) {
    return resources.getFont(R.font.marr_sans_dn_medium);
  }

  public static Typeface loadMarrSansDnRegular(Resources resources) {
    return resources.getFont(R.font.marr_sans_dn_regular);
  }

  public static Typeface loadSharpGroteskBook20(Resources resources) {
    return resources.getFont(R.font.sharp_grotesk_book20);
  }

  public static Typeface loadSharpGroteskMedium20(Resources resources) {
    return resources.getFont(R.font.sharp_grotesk_medium20);
  }
}
