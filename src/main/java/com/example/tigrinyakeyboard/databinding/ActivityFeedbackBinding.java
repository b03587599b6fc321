/*
 * Binds the feedback screen's inflated layout to typed fields. inflate builds the tree under a
 * ConstraintLayout root and hands it to bind, which looks up each required child by id and then
 * either constructs the binding or throws. The app_bar_home child is wrapped in its own
 * CustomToolbarBinding instead of being kept as a plain view. Once constructed, every field is
 * non-null and comes from the same tree, and getRoot returns the top container.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addImageButton;

  @NonNull
  public final CustomToolbarBinding appBarHome;

  @NonNull
  public final RadioButton appCrashRadioButton;

  @NonNull
  public final MaterialButton btnSendFeedback;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final MaterialCardView cardPhotoThemes;

  @NonNull
  public final RadioButton issuesRadioButton;

  @NonNull
  public final RadioButton otherRadioButton;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final RadioButton slowProcessRadioButton;

  @NonNull
  public final EditText tvMsg;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null
   * and belongs to the tree under rootView.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addImageButton,
      @NonNull CustomToolbarBinding appBarHome, @NonNull RadioButton appCrashRadioButton,
      @NonNull MaterialButton btnSendFeedback, @NonNull ImageView cameraButton,
      @NonNull MaterialCardView cardPhotoThemes, @NonNull RadioButton issuesRadioButton,
      @NonNull RadioButton otherRadioButton, @NonNull RadioGroup radioGroup1,
      @NonNull ScrollView scrollView2, @NonNull RadioButton slowProcessRadioButton,
      @NonNull EditText tvMsg) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.appBarHome = appBarHome;
    this.appCrashRadioButton = appCrashRadioButton;
    this.btnSendFeedback = btnSendFeedback;
    this.cameraButton = cameraButton;
    this.cardPhotoThemes = cardPhotoThemes;
    this.issuesRadioButton = issuesRadioButton;
    this.otherRadioButton = otherRadioButton;
    this.radioGroup1 = radioGroup1;
    this.scrollView2 = scrollView2;
    this.slowProcessRadioButton = slowProcessRadioButton;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater take layout parameters from
    // parent and still return the layout's own root, which is the view bind expects. Attaching
    // happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. For example, if
    // addImageButton is found but app_bar_home is not, id still holds R.id.app_bar_home when the
    // block is left, so the message names that id and no later view is searched.
    missingId: {
      id = R.id.addImageButton;
      TextView addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.app_bar_home;
      View appBarHome = ViewBindings.findChildViewById(rootView, id);
      if (appBarHome == null) {
        break missingId;
      }
      // The included toolbar is bound through its own binding class, so its inner views are
      // reached through that object and are not searched here.
      CustomToolbarBinding binding_appBarHome = CustomToolbarBinding.bind(appBarHome);

      id = R.id.appCrashRadioButton;
      RadioButton appCrashRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (appCrashRadioButton == null) {
        break missingId;
      }

      id = R.id.btnSendFeedback;
      MaterialButton btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cardPhotoThemes;
      MaterialCardView cardPhotoThemes = ViewBindings.findChildViewById(rootView, id);
      if (cardPhotoThemes == null) {
        break missingId;
      }

      id = R.id.issuesRadioButton;
      RadioButton issuesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (issuesRadioButton == null) {
        break missingId;
      }

      id = R.id.otherRadioButton;
      RadioButton otherRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (otherRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.slowProcessRadioButton;
      RadioButton slowProcessRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (slowProcessRadioButton == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      EditText tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, addImageButton,
          binding_appBarHome, appCrashRadioButton, btnSendFeedback, cameraButton, cardPhotoThemes,
          issuesRadioButton, otherRadioButton, radioGroup1, scrollView2, slowProcessRadioButton,
          tvMsg);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name, and the failure surfaces as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
