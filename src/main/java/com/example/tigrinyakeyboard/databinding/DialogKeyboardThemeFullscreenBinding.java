/*
 * Wraps the dialog_keyboard_theme_fullscreen layout, with the same three-view shape as the
 * keyboard-enabled binding: a ConstraintLayout root, a Lottie animation view and a text view whose
 * id is tvKbEnabled. inflate builds the tree and passes it to bind, which finds both children in
 * order and returns a holder, or throws naming the first one it could not find.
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

public final class DialogKeyboardThemeFullscreenBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Only a stored reference; nothing in this class drives the animation.
     */
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Looked up through R.id.tvKbEnabled, the same id the keyboard-enabled layout uses.
     */
    @NonNull
    public final AppCompatTextView tvKbEnabled;

    /**
     * Private, so instances come only from bind, after both views were found.
     */
    private DialogKeyboardThemeFullscreenBinding(@NonNull final ConstraintLayout rootView,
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

    /**
     * Inflates detached, with no parent to provide LayoutParams.
     */
    @NonNull
    public static DialogKeyboardThemeFullscreenBinding inflate(@NonNull final LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogKeyboardThemeFullscreenBinding inflate(@NonNull final LayoutInflater inflater,
                                                               @Nullable final ViewGroup parent, final boolean attachToParent)
    {
        // Reads dialog_keyboard_theme_fullscreen; the rest of the flow matches the
        // keyboard-enabled binding.
        final View view = inflater.inflate(R.layout.dialog_keyboard_theme_fullscreen, parent, false);
        if (attachToParent)
        {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogKeyboardThemeFullscreenBinding bind(@NonNull final View rootView)
    {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId:
        {
            id = R.id.animationView;
            final LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null)
            {
                break missingId;
            }

            // Reached only if animationView was found; a missing text view alone produces a
            // message naming tvKbEnabled.
            id = R.id.tvKbEnabled;
            final AppCompatTextView tvKbEnabled = ViewBindings.findChildViewById(rootView, id);
            if (tvKbEnabled == null)
            {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogKeyboardThemeFullscreenBinding((ConstraintLayout) rootView,
                    animationView, tvKbEnabled);
        }
        // The resource name is resolved only on this failure path.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
