/*
 * Binds the item_search_result layout to typed fields. Both inflate methods inflate the layout,
 * optionally add it to the parent, and pass the inflated root to bind. bind looks up the two
 * TextViews in order. It either builds the binding or throws an exception naming the first id it
 * could not find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout item_search_result (MultiTypeListAdapter type 6): the address and its country line.
 */
public final class IncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView countryView;

  public IncludeBinding(@NonNull LinearLayout rootView, @NonNull TextView addressView, @NonNull TextView countryView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.countryView = countryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root pointing at the
    // inflated layout. With true, the inflater would return the parent, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing.
    missingId: {
      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      // The countryView field is bound from the view with id addressCountry.
      id = R.id.addressCountry;
      TextView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails this cast with ClassCastException.
      return new IncludeBinding((LinearLayout) rootView, addressView, countryView);
    }
    // Example: addressView is found but addressCountry is not, so the message ends with its
    // resource name in the form com.cytaza.rtknet2:id/addressCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
