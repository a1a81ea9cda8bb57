/*
 * Holds typed references to the views of the notification-settings dialog layout. The included
 * progress layout is held as its own LayoutProgressBinding rather than as a plain view. Both
 * inflate overloads create the layout and pass its root to bind, which finds each required child
 * by id in a fixed order. The progress child is found as a View and handed to
 * LayoutProgressBinding.bind before the remaining lookups continue. If any child is absent, bind
 * throws with the resource name of the first missing id. Otherwise it builds an instance through
 * the private constructor, so no field of a returned instance is null.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mmbarno.relativecard.RelativeCardView;

import no.dn.dn2020.R;

public final class DialogNotificationSettingsBinding implements ViewBinding {
  /**
   * Holds the same object as layoutNotificationSettings, because bind passes its single cast of
   * the root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDefaultEmail;

  @NonNull
  public final CheckBox cbDefaultPush;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * Not found by id: this is the root itself, because ViewBindings.findChildViewById searches only
   * the root's descendants.
   */
  @NonNull
  public final ConstraintLayout layoutNotificationSettings;

  /**
   * Holds the nested binding returned by LayoutProgressBinding.bind, not the included view, so
   * callers reach the progress layout's children through it.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final ScrollView scrollerSettings;

  @NonNull
  public final LinearLayout subscriptionItemContainer;

  @NonNull
  public final SwitchCompat switchBreakingNews;

  @NonNull
  public final SwitchCompat switchFavourites;

  @NonNull
  public final SwitchCompat switchRecommended;

  @NonNull
  public final TextView tvDefaultAlertTypeMsg;

  @NonNull
  public final TextView tvDefaultAlertTypeTitle;

  @NonNull
  public final TextView tvFavouritesSettingsMsg;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvLabelFavorite;

  @NonNull
  public final TextView tvLabelNews;

  @NonNull
  public final TextView tvLabelRecommended;

  @NonNull
  public final TextView tvNewsSettingsMsg;

  @NonNull
  public final TextView tvRecommendedSettingsMsg;

  @NonNull
  public final View viewBackground;

  /**
   * Typed as RelativeCardView, so the view with id view_container in the layout must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final RelativeCardView viewContainer;

  @NonNull
  public final View viewContainerBg;

  @NonNull
  public final View viewSeparatorNews;

  @NonNull
  public final View viewSeparatorRecommended;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDefaultEmail, @NonNull CheckBox cbDefaultPush,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivDismiss,
      @NonNull ConstraintLayout layoutNotificationSettings,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull ScrollView scrollerSettings,
      @NonNull LinearLayout subscriptionItemContainer, @NonNull SwitchCompat switchBreakingNews,
      @NonNull SwitchCompat switchFavourites, @NonNull SwitchCompat switchRecommended,
      @NonNull TextView tvDefaultAlertTypeMsg, @NonNull TextView tvDefaultAlertTypeTitle,
      @NonNull TextView tvFavouritesSettingsMsg, @NonNull TextView tvHeading,
      @NonNull TextView tvLabelFavorite, @NonNull TextView tvLabelNews,
      @NonNull TextView tvLabelRecommended, @NonNull TextView tvNewsSettingsMsg,
      @NonNull TextView tvRecommendedSettingsMsg, @NonNull View viewBackground,
      @NonNull RelativeCardView viewContainer, @NonNull View viewContainerBg,
      @NonNull View viewSeparatorNews, @NonNull View viewSeparatorRecommended) {
    this.rootView = rootView;
    this.cbDefaultEmail = cbDefaultEmail;
    this.cbDefaultPush = cbDefaultPush;
    this.contentView = contentView;
    this.ivDismiss = ivDismiss;
    this.layoutNotificationSettings = layoutNotificationSettings;
    this.layoutProgress = layoutProgress;
    this.scrollerSettings = scrollerSettings;
    this.subscriptionItemContainer = subscriptionItemContainer;
    this.switchBreakingNews = switchBreakingNews;
    this.switchFavourites = switchFavourites;
    this.switchRecommended = switchRecommended;
    this.tvDefaultAlertTypeMsg = tvDefaultAlertTypeMsg;
    this.tvDefaultAlertTypeTitle = tvDefaultAlertTypeTitle;
    this.tvFavouritesSettingsMsg = tvFavouritesSettingsMsg;
    this.tvHeading = tvHeading;
    this.tvLabelFavorite = tvLabelFavorite;
    this.tvLabelNews = tvLabelNews;
    this.tvLabelRecommended = tvLabelRecommended;
    this.tvNewsSettingsMsg = tvNewsSettingsMsg;
    this.tvRecommendedSettingsMsg = tvRecommendedSettingsMsg;
    this.viewBackground = viewBackground;
    this.viewContainer = viewContainer;
    this.viewContainerBg = viewContainerBg;
    this.viewSeparatorNews = viewSeparatorNews;
    this.viewSeparatorRecommended = viewSeparatorRecommended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that inflate or bind was given.
    return rootView;
  }

  @NonNull
  public static DialogNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the caller adds the
    // view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams and the result is the
    // layout's own root. Attaching is done afterwards by addView, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below, with id holding the id that was not found. Only
    // when every lookup succeeds is the return reached. The order of lookups decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.cb_default_email;
      // The generic result is assigned to the declared type, so a view with this id but another
      // class throws ClassCastException instead of yielding null.
      CheckBox cbDefaultEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultEmail == null) {
        break missingId;
      }

      id = R.id.cb_default_push;
      CheckBox cbDefaultPush = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultPush == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      // Cast rather than searched. A root that is not a ConstraintLayout throws ClassCastException
      // here, and the later lookups do not run.
      ConstraintLayout layoutNotificationSettings = (ConstraintLayout) rootView;

      id = R.id.layout_progress;
      // Found as a plain View because only its presence is checked here; its type is left to the
      // nested binding.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Reached only once the included root is known to exist. The object returned here, not the
      // view, becomes the layoutProgress field, and the lookups below run only after this call
      // returns.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.scroller_settings;
      ScrollView scrollerSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollerSettings == null) {
        break missingId;
      }

      id = R.id.subscriptionItemContainer;
      LinearLayout subscriptionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionItemContainer == null) {
        break missingId;
      }

      id = R.id.switch_breaking_news;
      SwitchCompat switchBreakingNews = ViewBindings.findChildViewById(rootView, id);
      if (switchBreakingNews == null) {
        break missingId;
      }

      id = R.id.switch_favourites;
      SwitchCompat switchFavourites = ViewBindings.findChildViewById(rootView, id);
      if (switchFavourites == null) {
        break missingId;
      }

      id = R.id.switch_recommended;
      SwitchCompat switchRecommended = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommended == null) {
        break missingId;
      }

      id = R.id.tv_default_alert_type_msg;
      TextView tvDefaultAlertTypeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAlertTypeMsg == null) {
        break missingId;
      }

      id = R.id.tv_default_alert_type_title;
      TextView tvDefaultAlertTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAlertTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_favourites_settings_msg;
      TextView tvFavouritesSettingsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFavouritesSettingsMsg == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_label_favorite;
      TextView tvLabelFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFavorite == null) {
        break missingId;
      }

      id = R.id.tv_label_news;
      TextView tvLabelNews = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNews == null) {
        break missingId;
      }

      id = R.id.tv_label_recommended;
      TextView tvLabelRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRecommended == null) {
        break missingId;
      }

      id = R.id.tv_news_settings_msg;
      TextView tvNewsSettingsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSettingsMsg == null) {
        break missingId;
      }

      id = R.id.tv_recommended_settings_msg;
      TextView tvRecommendedSettingsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedSettingsMsg == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_container;
      // Assigned to RelativeCardView, so a plain view with this id fails on the cast rather than
      // at the null check.
      RelativeCardView viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_container_bg;
      View viewContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBg == null) {
        break missingId;
      }

      id = R.id.view_separator_news;
      View viewSeparatorNews = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorNews == null) {
        break missingId;
      }

      id = R.id.view_separator_recommended;
      View viewSeparatorRecommended = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorRecommended == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as layoutNotificationSettings, and the
      // nested binding is passed in place of the included view.
      return new DialogNotificationSettingsBinding((ConstraintLayout) rootView, cbDefaultEmail,
          cbDefaultPush, contentView, ivDismiss, layoutNotificationSettings,
          binding_layoutProgress, scrollerSettings, subscriptionItemContainer, switchBreakingNews,
          switchFavourites, switchRecommended, tvDefaultAlertTypeMsg, tvDefaultAlertTypeTitle,
          tvFavouritesSettingsMsg, tvHeading, tvLabelFavorite, tvLabelNews, tvLabelRecommended,
          tvNewsSettingsMsg, tvRecommendedSettingsMsg, viewBackground, viewContainer,
          viewContainerBg, viewSeparatorNews, viewSeparatorRecommended);
    }
    // getResourceName gives the package:type/entry name of the id that failed. For example, if
    // cb_default_email is absent, the message ends with id/cb_default_email and no later lookup
    // has run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
