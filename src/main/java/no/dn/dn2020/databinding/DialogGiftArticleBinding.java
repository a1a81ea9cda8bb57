/*
 * Holds typed references to the views of the gift-article dialog layout, so callers reach each
 * child without their own id lookups. Both inflate overloads create the layout and pass its root
 * to bind. bind can also be called directly on a view already inflated from the same layout. bind
 * finds each required child by id in a fixed order and only then builds an instance through the
 * private constructor, so no field of a returned instance is null. If any child is absent, bind
 * throws with the resource name of the first missing id.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class DialogGiftArticleBinding implements ViewBinding {
  /**
   * Holds the same object as layoutGiftArticle, because bind passes its single cast of the root to
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnGenerateLink;

  @NonNull
  public final AppCompatButton btnShareGiftLink;

  @NonNull
  public final ConstraintLayout clMainContent;

  /**
   * Each Group field is a ConstraintLayout Group, so changing its visibility applies to all the
   * views it references in the layout.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupLinkShared;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final Group groupShare;

  @NonNull
  public final Group groupStatus;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivLinkShared;

  /**
   * Not found by id: this is the root view itself, because ViewBindings.findChildViewById searches
   * only the root's descendants and would not match the root.
   */
  @NonNull
  public final FrameLayout layoutGiftArticle;

  @NonNull
  public final ProgressBar pbGiftArticle;

  @NonNull
  public final TextView tvGeneratedGiftLink;

  @NonNull
  public final TextView tvGiftLinkNote;

  @NonNull
  public final TextView tvGiftMessage;

  @NonNull
  public final TextView tvGiftRemaining;

  @NonNull
  public final TextView tvGiftRemainingMessage;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvLinkShared;

  @NonNull
  public final View viewBgLinkShared;

  @NonNull
  public final View viewContainerBg;

  @NonNull
  public final View viewPinkBg;

  @NonNull
  public final View viewProgressBg;

  @NonNull
  public final View viewWhiteBg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogGiftArticleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnGenerateLink, @NonNull AppCompatButton btnShareGiftLink,
      @NonNull ConstraintLayout clMainContent, @NonNull Group groupContent,
      @NonNull Group groupLinkShared, @NonNull Group groupProgress, @NonNull Group groupShare,
      @NonNull Group groupStatus, @NonNull ImageView ivDismiss, @NonNull ImageView ivLinkShared,
      @NonNull FrameLayout layoutGiftArticle, @NonNull ProgressBar pbGiftArticle,
      @NonNull TextView tvGeneratedGiftLink, @NonNull TextView tvGiftLinkNote,
      @NonNull TextView tvGiftMessage, @NonNull TextView tvGiftRemaining,
      @NonNull TextView tvGiftRemainingMessage, @NonNull TextView tvGiftTitle,
      @NonNull TextView tvLinkShared, @NonNull View viewBgLinkShared, @NonNull View viewContainerBg,
      @NonNull View viewPinkBg, @NonNull View viewProgressBg, @NonNull View viewWhiteBg) {
    this.rootView = rootView;
    this.btnGenerateLink = btnGenerateLink;
    this.btnShareGiftLink = btnShareGiftLink;
    this.clMainContent = clMainContent;
    this.groupContent = groupContent;
    this.groupLinkShared = groupLinkShared;
    this.groupProgress = groupProgress;
    this.groupShare = groupShare;
    this.groupStatus = groupStatus;
    this.ivDismiss = ivDismiss;
    this.ivLinkShared = ivLinkShared;
    this.layoutGiftArticle = layoutGiftArticle;
    this.pbGiftArticle = pbGiftArticle;
    this.tvGeneratedGiftLink = tvGeneratedGiftLink;
    this.tvGiftLinkNote = tvGiftLinkNote;
    this.tvGiftMessage = tvGiftMessage;
    this.tvGiftRemaining = tvGiftRemaining;
    this.tvGiftRemainingMessage = tvGiftRemainingMessage;
    this.tvGiftTitle = tvGiftTitle;
    this.tvLinkShared = tvLinkShared;
    this.viewBgLinkShared = viewBgLinkShared;
    this.viewContainerBg = viewContainerBg;
    this.viewPinkBg = viewPinkBg;
    this.viewProgressBg = viewProgressBg;
    this.viewWhiteBg = viewWhiteBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that inflate or bind was given, which is what a dialog or container
    // must host.
    return rootView;
  }

  @NonNull
  public static DialogGiftArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and the returned
    // View is the layout's own root, not the parent. Attaching is then done by addView, which
    // means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gift_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogGiftArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed. Only a complete set of views reaches the return. Lookups run in this
    // order, so when several views are missing only the earliest one in the sequence is reported.
    missingId: {
      id = R.id.btn_generate_link;
      // The generic result is assigned to the declared type, so a view with this id but a
      // different class fails with ClassCastException rather than null.
      AppCompatButton btnGenerateLink = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateLink == null) {
        break missingId;
      }

      id = R.id.btn_share_gift_link;
      AppCompatButton btnShareGiftLink = ViewBindings.findChildViewById(rootView, id);
      if (btnShareGiftLink == null) {
        break missingId;
      }

      id = R.id.clMainContent;
      ConstraintLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
      if (clMainContent == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_link_shared;
      Group groupLinkShared = ViewBindings.findChildViewById(rootView, id);
      if (groupLinkShared == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.group_share;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.group_status;
      Group groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_link_shared;
      ImageView ivLinkShared = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkShared == null) {
        break missingId;
      }

      // Cast rather than searched; a root that is not a FrameLayout throws ClassCastException
      // here, before the lookups that follow.
      FrameLayout layoutGiftArticle = (FrameLayout) rootView;

      id = R.id.pb_gift_article;
      ProgressBar pbGiftArticle = ViewBindings.findChildViewById(rootView, id);
      if (pbGiftArticle == null) {
        break missingId;
      }

      id = R.id.tv_generated_gift_link;
      TextView tvGeneratedGiftLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratedGiftLink == null) {
        break missingId;
      }

      id = R.id.tv_gift_link_note;
      TextView tvGiftLinkNote = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLinkNote == null) {
        break missingId;
      }

      id = R.id.tv_gift_message;
      TextView tvGiftMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMessage == null) {
        break missingId;
      }

      id = R.id.tv_gift_remaining;
      TextView tvGiftRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRemaining == null) {
        break missingId;
      }

      id = R.id.tv_gift_remaining_message;
      TextView tvGiftRemainingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRemainingMessage == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_link_shared;
      TextView tvLinkShared = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkShared == null) {
        break missingId;
      }

      id = R.id.view_bg_link_shared;
      View viewBgLinkShared = ViewBindings.findChildViewById(rootView, id);
      if (viewBgLinkShared == null) {
        break missingId;
      }

      id = R.id.view_container_bg;
      View viewContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBg == null) {
        break missingId;
      }

      id = R.id.view_pink_bg;
      View viewPinkBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPinkBg == null) {
        break missingId;
      }

      id = R.id.view_progress_bg;
      View viewProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBg == null) {
        break missingId;
      }

      id = R.id.view_white_bg;
      View viewWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteBg == null) {
        break missingId;
      }

      // The cast root goes in twice, as rootView and as layoutGiftArticle, so both fields name one
      // object.
      return new DialogGiftArticleBinding((FrameLayout) rootView, btnGenerateLink, btnShareGiftLink,
          clMainContent, groupContent, groupLinkShared, groupProgress, groupShare, groupStatus,
          ivDismiss, ivLinkShared, layoutGiftArticle, pbGiftArticle, tvGeneratedGiftLink,
          tvGiftLinkNote, tvGiftMessage, tvGiftRemaining, tvGiftRemainingMessage, tvGiftTitle,
          tvLinkShared, viewBgLinkShared, viewContainerBg, viewPinkBg, viewProgressBg, viewWhiteBg);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if only
    // pb_gift_article is absent, the message ends with id/pb_gift_article.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
