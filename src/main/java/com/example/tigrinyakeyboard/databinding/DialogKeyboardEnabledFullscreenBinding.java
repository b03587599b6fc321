/*
 * Wraps the dialog_keyboard_enabled_fullscreen layout, keeping its ConstraintLayout root, a Lottie
 * animation view and the tvKbEnabled text view. The inflate overloads build the tree and delegate
 * to bind, which resolves the animation view first and the text view second. bind returns a holder
 * only when both exist; otherwise it throws, naming the first absent id.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.tigrinyakeyboard.R;

public final class DialogKeyboardEnabledFullscreenBinding implements ViewBinding
{
    /**
     * The root given to bind, exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A LottieAnimationView from the Lottie library; this class only stores the reference and
     * never starts or configures the animation.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatTextView tvKbEnabled;

    /**
     * Private, so every instance has passed bind's two null checks.
     */
    private DialogKeyboardEnabledFullscreenBinding(@NonNull final ConstraintLayout rootView,
                                                   @NonNull final LottieAnimationView animationView,
                                                   @NonNull final AppCompatTextView tvKbEnabled)
    {
        this.rootView = rootView;
        this.animationView = animationView;
        this.tvKbEnabled = tvKbEnabled;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static DialogKeyboardEnabledFullscreenBinding inflate(@NonNull final LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies LayoutParams during inflation; the view joins parent through addView
     * only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static DialogKeyboardEnabledFullscreenBinding inflate(@NonNull final LayoutInflater inflater,
                                                                 @Nullable final ViewGroup parent, final boolean attachToParent)
    {
        final View view = inflater.inflate(R.layout.dialog_keyboard_enabled_fullscreen, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        // Any missing child is reported here, after the optional addView has already run.
        return bind(view);
    }

    @NonNull
    public static DialogKeyboardEnabledFullscreenBinding bind(@NonNull final View rootView)
    {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId:
        {
            // The animation view is resolved before the text view, so if both are absent the
            // message names animationView.
            id = R.id.animationView;
            final LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null)
            {
                break missingId;
            }

            id = R.id.tvKbEnabled;
            final AppCompatTextView tvKbEnabled = ViewBindings.findChildViewById(rootView, id);
            if (tvKbEnabled == null)
            {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogKeyboardEnabledFullscreenBinding((ConstraintLayout) rootView,
                    animationView, tvKbEnabled);
        }
        // Converts the int id into its full resource name so the message is readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
