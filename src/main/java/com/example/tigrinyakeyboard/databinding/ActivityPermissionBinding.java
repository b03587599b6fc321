/*
 * Binds the activity_permission layout to one object with final fields for its image, four text
 * views and a toolbar, the toolbar held as a nested CustomToolbarBinding. Both inflate overloads
 * build the tree from the layout and then call bind; bind may also be called on an existing tree.
 * Each field is filled only after its view is found, and the object is built only when every
 * lookup succeeds, so getRoot and all fields are non-null once an instance exists.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbarBinding appBarHome;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final TextView tvAllowPermission;

  @NonNull
  public final TextView tvHeartRateChecker;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvPermissionInfo;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding appBarHome, @NonNull ImageView ivPermission,
      @NonNull TextView tvAllowPermission, @NonNull TextView tvHeartRateChecker,
      @NonNull TextView tvNotNow, @NonNull TextView tvPermissionInfo) {
    this.rootView = rootView;
    this.appBarHome = appBarHome;
    this.ivPermission = ivPermission;
    this.tvAllowPermission = tvAllowPermission;
    this.tvHeartRateChecker = tvHeartRateChecker;
    this.tvNotNow = tvNotNow;
    this.tvPermissionInfo = tvPermissionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.app_bar_home;
      // Kept as a plain View, since only its presence is checked here; its children are bound by
      // CustomToolbarBinding.bind once it is found.
      View appBarHome = ViewBindings.findChildViewById(rootView, id);
      if (appBarHome == null) {
        break missingId;
      }
      CustomToolbarBinding binding_appBarHome = CustomToolbarBinding.bind(appBarHome);

      id = R.id.iv_permission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tv_allow_permission;
      TextView tvAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowPermission == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_checker;
      TextView tvHeartRateChecker = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateChecker == null) {
        break missingId;
      }

      id = R.id.tv_not_now;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tv_permission_info;
      TextView tvPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionInfo == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, binding_appBarHome,
          ivPermission, tvAllowPermission, tvHeartRateChecker, tvNotNow, tvPermissionInfo);
    }
    // Lookups run in field order, so with several views absent only the first is named: if both
    // iv_permission and tv_not_now are missing, the break happens at iv_permission and the message
    // ends with that resource's full name, in the form package:id/iv_permission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
