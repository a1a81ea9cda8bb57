/*
 * Wraps the single WebView that forms the whole row_target_location layout. With no children to
 * look up, bind only null-checks and casts the root, so both fields refer to the same WebView.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import no.dn.dn2020.R;

public final class RowTargetLocationBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView wvTargetLocationContent;

  private RowTargetLocationBinding(@NonNull WebView rootView,
      @NonNull WebView wvTargetLocationContent) {
    this.rootView = rootView;
    this.wvTargetLocationContent = wvTargetLocationContent;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTargetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTargetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the WebView itself rather than parent, which bind
    // then casts.
    View root = inflater.inflate(R.layout.row_target_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTargetLocationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WebView throws ClassCastException here; there is no id-based lookup
    // that could fail.
    WebView wvTargetLocationContent = (WebView) rootView;

    return new RowTargetLocationBinding((WebView) rootView, wvTargetLocationContent);
  }
}
