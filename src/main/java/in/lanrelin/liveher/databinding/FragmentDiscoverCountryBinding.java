/*
 * Binds the fragment_discover_country layout: a ConstraintLayout root holding three RecyclerViews,
 * two Groups, a HintView, a SmartRefreshLayout, a ScrollView and several text views and plain
 * holder views. The inflate overloads always inflate detached, optionally add the root to the
 * parent, and then call bind. bind resolves the seventeen children in a fixed order, stops at the
 * first one not found and throws with its resource name. When all are present, it passes them,
 * with the root cast to ConstraintLayout, to the private constructor. The fields are final, so a
 * binding keeps pointing at the views of one inflated tree.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.widget.HelveticaMediumTextView;
import in.lanrelin.liveher.widget.HelveticaNeueTextView;
import in.lanrelin.liveher.widget.HintView;

public final class FragmentDiscoverCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actList;

  @NonNull
  public final RelativeLayout actListRl;

  @NonNull
  public final RecyclerView countryList;

  /**
   * A ConstraintLayout Group is itself a View, found by ID like the rest; bind fails if the layout
   * lacks it.
   */
  @NonNull
  public final Group groupEvent;

  @NonNull
  public final Group groupView;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final RecyclerView myCountryList;

  /**
   * Here the SmartRefreshLayout is a child found by ID, unlike FragmentDiscover2Binding where it
   * is the root; getRoot returns the ConstraintLayout instead.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View txtActHolder;

  @NonNull
  public final HelveticaNeueTextView txtActMore;

  @NonNull
  public final HelveticaMediumTextView txtCountries;

  @NonNull
  public final View txtCountriesHolder;

  @NonNull
  public final HelveticaNeueTextView txtMore;

  @NonNull
  public final HelveticaMediumTextView txtMyCountry;

  @NonNull
  public final View txtMyCountryHolder;

  @NonNull
  public final HelveticaMediumTextView txtRoomAct;

  @NonNull
  public final ScrollView viewScroll;

  /**
   * Private; reached only from bind after all seventeen lookups succeeded, so no field is ever
   * null.
   */
  private FragmentDiscoverCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actList, @NonNull RelativeLayout actListRl,
      @NonNull RecyclerView countryList, @NonNull Group groupEvent, @NonNull Group groupView,
      @NonNull HintView hintView, @NonNull RecyclerView myCountryList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View txtActHolder,
      @NonNull HelveticaNeueTextView txtActMore, @NonNull HelveticaMediumTextView txtCountries,
      @NonNull View txtCountriesHolder, @NonNull HelveticaNeueTextView txtMore,
      @NonNull HelveticaMediumTextView txtMyCountry, @NonNull View txtMyCountryHolder,
      @NonNull HelveticaMediumTextView txtRoomAct, @NonNull ScrollView viewScroll) {
    this.rootView = rootView;
    this.actList = actList;
    this.actListRl = actListRl;
    this.countryList = countryList;
    this.groupEvent = groupEvent;
    this.groupView = groupView;
    this.hintView = hintView;
    this.myCountryList = myCountryList;
    this.refreshLayout = refreshLayout;
    this.txtActHolder = txtActHolder;
    this.txtActMore = txtActMore;
    this.txtCountries = txtCountries;
    this.txtCountriesHolder = txtCountriesHolder;
    this.txtMore = txtMore;
    this.txtMyCountry = txtMyCountry;
    this.txtMyCountryHolder = txtMyCountryHolder;
    this.txtRoomAct = txtRoomAct;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment is done by addView below, so the returned
    // view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_discover_country, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverCountryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the ID of the first missing
    // view.
    int id;
    missingId: {
      id = R.id.actList;
      // Lookups go in field order; for example, with countryList and viewScroll both absent, the
      // break fires at countryList, the third lookup, and viewScroll is never checked.
      RecyclerView actList = ViewBindings.findChildViewById(rootView, id);
      if (actList == null) {
        break missingId;
      }

      id = R.id.actListRl;
      RelativeLayout actListRl = ViewBindings.findChildViewById(rootView, id);
      if (actListRl == null) {
        break missingId;
      }

      id = R.id.countryList;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.groupEvent;
      Group groupEvent = ViewBindings.findChildViewById(rootView, id);
      if (groupEvent == null) {
        break missingId;
      }

      id = R.id.groupView;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.hintView;
      HintView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.myCountryList;
      RecyclerView myCountryList = ViewBindings.findChildViewById(rootView, id);
      if (myCountryList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById searches only below the root, so this view must be a descendant; if the
      // root itself carried this ID, the lookup would return null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txtActHolder;
      View txtActHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtActHolder == null) {
        break missingId;
      }

      id = R.id.txtActMore;
      HelveticaNeueTextView txtActMore = ViewBindings.findChildViewById(rootView, id);
      if (txtActMore == null) {
        break missingId;
      }

      id = R.id.txtCountries;
      HelveticaMediumTextView txtCountries = ViewBindings.findChildViewById(rootView, id);
      if (txtCountries == null) {
        break missingId;
      }

      id = R.id.txtCountriesHolder;
      View txtCountriesHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtCountriesHolder == null) {
        break missingId;
      }

      id = R.id.txtMore;
      HelveticaNeueTextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txtMyCountry;
      HelveticaMediumTextView txtMyCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCountry == null) {
        break missingId;
      }

      id = R.id.txtMyCountryHolder;
      View txtMyCountryHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCountryHolder == null) {
        break missingId;
      }

      id = R.id.txtRoomAct;
      HelveticaMediumTextView txtRoomAct = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomAct == null) {
        break missingId;
      }

      id = R.id.viewScroll;
      ScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only here, after every child is found; a
      // root of another type throws ClassCastException.
      return new FragmentDiscoverCountryBinding((ConstraintLayout) rootView, actList, actListRl,
          countryList, groupEvent, groupView, hintView, myCountryList, refreshLayout, txtActHolder,
          txtActMore, txtCountries, txtCountriesHolder, txtMore, txtMyCountry, txtMyCountryHolder,
          txtRoomAct, viewScroll);
    }
    // getResourceName turns the int ID into a readable name, such as
    // in.lanrelin.liveher:id/countryList, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
