package com.cytaza.rtknet2.quaveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;
import com.cytaza.rtknet2.databinding.IncludeBinding;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_quaveto; searchText and title are the fragment's names for searchQuery and includeToolbar.
 */
public final class DialogQuavetoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchQuery;

  @NonNull
  public final IncludeBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogQuavetoBinding(@NonNull LinearLayout rootView, @NonNull EditText searchQuery, @NonNull IncludeBinding includeToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchQuery = searchQuery;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
  }

  /** The name the screen code uses for searchQuery. */
  @NonNull
  public EditText getSearchText() {
    return searchQuery;
  }

  /** The name the screen code uses for includeToolbar. */
  @NonNull
  public IncludeBinding getTitle() {
    return includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuavetoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuavetoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_quaveto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuavetoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_query;
      EditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarView == null) {
        break missingId;
      }
      IncludeBinding includeToolbar = IncludeBinding.bind(includeToolbarView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogQuavetoBinding((LinearLayout) rootView, searchQuery, includeToolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
