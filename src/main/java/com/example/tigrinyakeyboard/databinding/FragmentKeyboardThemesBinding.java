/*
 * Binds fragment_keyboard_themes to one RecyclerView reference and two nested bindings: one for
 * the view with id ad_layout and one for the view with id toolbar. bind() checks the three ids in
 * order and throws a NullPointerException naming the first that is absent, so a built instance
 * never holds a null field.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;

public final class FragmentKeyboardThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final RecyclerView themeRv;

  /**
   * Here the toolbar id resolves to an included layout, so this field is that layout's
   * ThemeCustomToolbarBinding rather than the view.
   */
  @NonNull
  public final ThemeCustomToolbarBinding toolbar;

  private FragmentKeyboardThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull RecyclerView themeRv,
      @NonNull ThemeCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.themeRv = themeRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyboardThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyboardThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself is returned. When attaching is requested it is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_keyboard_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyboardThemesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // If theme_rv is absent, id is R.id.theme_rv when the break runs, so the error names theme_rv
    // and toolbar is never looked up.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.theme_rv;
      RecyclerView themeRv = ViewBindings.findChildViewById(rootView, id);
      if (themeRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives null.
      ThemeCustomToolbarBinding binding_toolbar = ThemeCustomToolbarBinding.bind(toolbar);

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentKeyboardThemesBinding((ConstraintLayout) rootView, binding_adLayout,
          themeRv, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
