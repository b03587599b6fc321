/*
 * Gives typed, non-null handles to the root MediaInputView of the media input layout and four of
 * its child views. Callers get an instance either from inflate, which always ends by passing the
 * inflated root to bind, or by calling bind on a tree that is already inflated. bind looks up each
 * child by id and throws NullPointerException naming the first id it cannot find, so a constructed
 * instance never holds a null view. All fields are final and set once in the private constructor.
 */
package com.example.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.keyboard.R;
import com.example.keyboard.common.FlorisViewFlipper;
import com.example.keyboard.ime.media.MediaInputView;
import com.google.android.material.tabs.TabLayout;

public final class MediaInputLayoutBinding implements ViewBinding {
    @NonNull
    private final MediaInputView rootView;

    /**
     * This is the root view itself rather than a child, so reading it here or through getRoot()
     * gives the same instance.
     */
    @NonNull
    public final MediaInputView mediaInput;

    @NonNull
    public final ImageButton mediaInputBackspaceButton;

    @NonNull
    public final Button mediaInputSwitchToTextInputButton;

    @NonNull
    public final TabLayout mediaInputTabs;

    @NonNull
    public final FlorisViewFlipper mediaInputViewFlipper;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private MediaInputLayoutBinding(
            @NonNull MediaInputView rootView,
            @NonNull MediaInputView mediaInput,
            @NonNull ImageButton mediaInputBackspaceButton,
            @NonNull Button mediaInputSwitchToTextInputButton,
            @NonNull TabLayout mediaInputTabs,
            @NonNull FlorisViewFlipper mediaInputViewFlipper) {
        this.rootView = rootView;
        this.mediaInput = mediaInput;
        this.mediaInputBackspaceButton = mediaInputBackspaceButton;
        this.mediaInputSwitchToTextInputButton = mediaInputSwitchToTextInputButton;
        this.mediaInputTabs = mediaInputTabs;
        this.mediaInputViewFlipper = mediaInputViewFlipper;
    }

    @Override
    @NonNull
    public MediaInputView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build layout params for the
     * root.
     */
    @NonNull
    public static MediaInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaInputLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view yet. The addView below attaches it only when asked, and it needs parent to be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.media_input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block missingId lets any failed lookup jump straight to the exception code while
     * id still holds the id that failed. Reaching the return inside the block means every lookup
     * succeeded.
     */
    @NonNull
    public static MediaInputLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Throws ClassCastException before any lookup runs if the root is not a
            // MediaInputView.
            MediaInputView mediaInput = (MediaInputView) rootView;

            id = R.id.media_input_backspace_button;
            ImageButton mediaInputBackspaceButton = ViewBindings.findChildViewById(rootView, id);
            if (mediaInputBackspaceButton == null) {
                break missingId;
            }

            id = R.id.media_input_switch_to_text_input_button;
            Button mediaInputSwitchToTextInputButton = ViewBindings.findChildViewById(rootView, id);
            if (mediaInputSwitchToTextInputButton == null) {
                break missingId;
            }

            id = R.id.media_input_tabs;
            TabLayout mediaInputTabs = ViewBindings.findChildViewById(rootView, id);
            if (mediaInputTabs == null) {
                break missingId;
            }

            id = R.id.media_input_view_flipper;
            FlorisViewFlipper mediaInputViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (mediaInputViewFlipper == null) {
                break missingId;
            }

            return new MediaInputLayoutBinding(((MediaInputView) rootView), mediaInput,
                    mediaInputBackspaceButton, mediaInputSwitchToTextInputButton, mediaInputTabs,
                    mediaInputViewFlipper);
        }
        // getResourceName turns the int id into its package:type/entry name. For example, a
        // missing tab layout yields a message ending in id/media_input_tabs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
