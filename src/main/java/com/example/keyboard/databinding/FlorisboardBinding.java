/*
 * Binds the keyboard's input-view layout to typed fields. inflate builds the view tree, and bind
 * looks up each required child by ID, wrapping the media and text panels in their own bindings.
 * The ID being looked up is kept in id, so the first missing view ends the search and its resource
 * name goes into a NullPointerException.
 */
package com.example.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.keyboard.R;

/**
 * Typed references to the views of R.layout.florisboard, the keyboard's input view. The root and
 * inputView are the same LinearLayout; text and media are the letters and emoji panels.
 */
public final class FlorisboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout inputView;

    @NonNull
    public final MediaInputLayoutBinding media;

    @NonNull
    public final KbTextInputLayoutBinding text;

    private FlorisboardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout inputView,
            @NonNull MediaInputLayoutBinding media, @NonNull KbTextInputLayoutBinding text) {
        this.rootView = rootView;
        this.inputView = inputView;
        this.media = media;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlorisboardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlorisboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own root; with attach true,
        // inflate would return the parent and bind would search the wrong view.
        View root = inflater.inflate(R.layout.florisboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlorisboardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root itself is inputView, so the layout's root must be a LinearLayout or this
            // cast throws ClassCastException before any lookup.
            LinearLayout inputView = (LinearLayout) rootView;

            id = R.id.media_input;
            // media is a whole included layout found as a plain View; MediaInputLayoutBinding
            // binds its children.
            View media = ViewBindings.findChildViewById(rootView, id);
            if (media == null) {
                break missingId;
            }
            MediaInputLayoutBinding binding_media = MediaInputLayoutBinding.bind(media);

            id = R.id.text_input;
            // text_input is looked up only after media was found, so when both are absent only
            // media_input is named.
            View text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            KbTextInputLayoutBinding binding_text = KbTextInputLayoutBinding.bind(text);

            return new FlorisboardBinding((LinearLayout) rootView, inputView, binding_media, binding_text);
        }
        // id still holds the ID that was not found, so the message ends in something like
        // id/text_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
