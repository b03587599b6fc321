/*
 * Wraps a layout whose root is a ConstraintLayout and binds no child views, so the binding carries
 * only the root. inflate always goes through bind, which rejects null and casts the root.
 */
package com.example.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.keyboard.R;

public final class ShimmerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ShimmerLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given, it only supplies layout params here; the view is added to it in
        // the next step, and only if requested.
        View root = inflater.inflate(R.layout.shimmer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerLayoutBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so null is checked explicitly. Without this check,
        // the cast below would accept null and the binding would hold a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ShimmerLayoutBinding((ConstraintLayout) rootView);
    }
}
