/*
 * Binds the row_hot_topics layout, exposing its horizontal scroller, the LinearLayout container
 * inside it and ten LinearCardView children as typed final fields. An instance comes from inflate,
 * which builds the tree and passes it to bind, or from bind on an existing tree. bind resolves
 * each child in a fixed order and stops at the first absent one, so a binding it returns has every
 * field non-null. The root view is stored both as rootView and as scrollerHotTopics.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mmb4rn0.linear.LinearCardView;

import no.dn.dn2020.R;

public final class RowHotTopicsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout layoutHotTopicsContainer;

  @NonNull
  public final HorizontalScrollView scrollerHotTopics;

  @NonNull
  public final LinearCardView viewDnGaselle;

  @NonNull
  public final LinearCardView viewElection2021;

  @NonNull
  public final LinearCardView viewFremtid;

  @NonNull
  public final LinearCardView viewKoronaviruset;

  @NonNull
  public final LinearCardView viewLedelse;

  @NonNull
  public final LinearCardView viewNyhetsstudio;

  @NonNull
  public final LinearCardView viewSudoku;

  @NonNull
  public final LinearCardView viewTipsOss;

  @NonNull
  public final LinearCardView viewUkrainaInvasjonen;

  @NonNull
  public final LinearCardView viewWineSearch;

  /**
   * The constructor is private, so a binding can only be obtained through bind, which has already
   * found every view. The constructor itself performs no checks.
   */
  private RowHotTopicsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout layoutHotTopicsContainer,
      @NonNull HorizontalScrollView scrollerHotTopics, @NonNull LinearCardView viewDnGaselle,
      @NonNull LinearCardView viewElection2021, @NonNull LinearCardView viewFremtid,
      @NonNull LinearCardView viewKoronaviruset, @NonNull LinearCardView viewLedelse,
      @NonNull LinearCardView viewNyhetsstudio, @NonNull LinearCardView viewSudoku,
      @NonNull LinearCardView viewTipsOss, @NonNull LinearCardView viewUkrainaInvasjonen,
      @NonNull LinearCardView viewWineSearch) {
    this.rootView = rootView;
    this.layoutHotTopicsContainer = layoutHotTopicsContainer;
    this.scrollerHotTopics = scrollerHotTopics;
    this.viewDnGaselle = viewDnGaselle;
    this.viewElection2021 = viewElection2021;
    this.viewFremtid = viewFremtid;
    this.viewKoronaviruset = viewKoronaviruset;
    this.viewLedelse = viewLedelse;
    this.viewNyhetsstudio = viewNyhetsstudio;
    this.viewSudoku = viewSudoku;
    this.viewTipsOss = viewTipsOss;
    this.viewUkrainaInvasjonen = viewUkrainaInvasjonen;
    this.viewWineSearch = viewWineSearch;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHotTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHotTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout. When attachToParent is true the root is added
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_hot_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHotTopicsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was not
    // found. For example, if view_dn_gaselle is present but view_election_2021 is not, the block
    // exits with id equal to R.id.view_election_2021, and no later ids are looked up.
    missingId: {
      id = R.id.layout_hot_topics_container;
      LinearLayout layoutHotTopicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotTopicsContainer == null) {
        break missingId;
      }

      // The scroller is the root itself, not a child, so it is cast rather than looked up. A root
      // of any other type throws ClassCastException here, after the container lookup has
      // succeeded.
      HorizontalScrollView scrollerHotTopics = (HorizontalScrollView) rootView;

      id = R.id.view_dn_gaselle;
      LinearCardView viewDnGaselle = ViewBindings.findChildViewById(rootView, id);
      if (viewDnGaselle == null) {
        break missingId;
      }

      id = R.id.view_election_2021;
      LinearCardView viewElection2021 = ViewBindings.findChildViewById(rootView, id);
      if (viewElection2021 == null) {
        break missingId;
      }

      id = R.id.view_fremtid;
      LinearCardView viewFremtid = ViewBindings.findChildViewById(rootView, id);
      if (viewFremtid == null) {
        break missingId;
      }

      id = R.id.view_koronaviruset;
      LinearCardView viewKoronaviruset = ViewBindings.findChildViewById(rootView, id);
      if (viewKoronaviruset == null) {
        break missingId;
      }

      id = R.id.view_ledelse;
      LinearCardView viewLedelse = ViewBindings.findChildViewById(rootView, id);
      if (viewLedelse == null) {
        break missingId;
      }

      id = R.id.view_nyhetsstudio;
      LinearCardView viewNyhetsstudio = ViewBindings.findChildViewById(rootView, id);
      if (viewNyhetsstudio == null) {
        break missingId;
      }

      id = R.id.view_sudoku;
      LinearCardView viewSudoku = ViewBindings.findChildViewById(rootView, id);
      if (viewSudoku == null) {
        break missingId;
      }

      id = R.id.view_tips_oss;
      LinearCardView viewTipsOss = ViewBindings.findChildViewById(rootView, id);
      if (viewTipsOss == null) {
        break missingId;
      }

      id = R.id.view_ukraina_invasjonen;
      LinearCardView viewUkrainaInvasjonen = ViewBindings.findChildViewById(rootView, id);
      if (viewUkrainaInvasjonen == null) {
        break missingId;
      }

      id = R.id.view_wine_search;
      LinearCardView viewWineSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewWineSearch == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups returned non-null. The root is passed twice, as
      // rootView and as scrollerHotTopics.
      return new RowHotTopicsBinding((HorizontalScrollView) rootView, layoutHotTopicsContainer,
          scrollerHotTopics, viewDnGaselle, viewElection2021, viewFremtid, viewKoronaviruset,
          viewLedelse, viewNyhetsstudio, viewSudoku, viewTipsOss, viewUkrainaInvasjonen,
          viewWineSearch);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
