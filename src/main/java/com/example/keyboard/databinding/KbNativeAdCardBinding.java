/*
 * Binds the ad-card layout: a FrameLayout root and its one required child, conversationAdParent.
 * inflate creates the view and may attach it to a parent; bind finds the child and throws a
 * NullPointerException naming the ID when it is absent.
 */
package com.example.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.keyboard.R;

public final class KbNativeAdCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout conversationAdParent;

    private KbNativeAdCardBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout conversationAdParent) {
        this.rootView = rootView;
        this.conversationAdParent = conversationAdParent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KbNativeAdCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KbNativeAdCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching is done below so bind receives the
        // inflated root and not the parent.
        View root = inflater.inflate(R.layout.kb_native_ad_card, parent, false);
        // With attachToParent true, the caller must pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KbNativeAdCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.conversationAdParent;
            // The generic lookup is cast on assignment, so a view with this ID that is not a
            // FrameLayout throws ClassCastException.
            FrameLayout conversationAdParent = ViewBindings.findChildViewById(rootView, id);
            if (conversationAdParent == null) {
                break missingId;
            }

            // The layout's root must be a FrameLayout for this cast.
            return new KbNativeAdCardBinding((FrameLayout) rootView, conversationAdParent);
        }
        // getResourceName turns the integer ID into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
