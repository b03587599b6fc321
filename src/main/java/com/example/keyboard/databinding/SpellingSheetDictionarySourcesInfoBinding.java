/*
 * Binds the dictionary sources info sheet, a LinearLayout root with one required child
 * LinearLayout. inflate builds it detached, optionally adds it to a parent, and calls bind, which
 * throws NullPointerException naming the id if the child is absent.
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

public final class SpellingSheetDictionarySourcesInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout sourceList;

    private SpellingSheetDictionarySourcesInfoBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout sourceList) {
        this.rootView = rootView;
        this.sourceList = sourceList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpellingSheetDictionarySourcesInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpellingSheetDictionarySourcesInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the return value is this layout's root, which bind needs in
        // order to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.spelling_sheet_dictionary_sources_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpellingSheetDictionarySourcesInfoBinding bind(@NonNull View rootView) {
        // With a single lookup no labeled block is needed, and a failure throws at once.
        int id = R.id.sourceList;
        LinearLayout sourceList = ViewBindings.findChildViewById(rootView, id);
        if (sourceList == null) {
            // The message names the missing view by its full resource name, ending in
            // id/sourceList.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // rootView is cast only after the child is found, so a root of another type throws
        // ClassCastException only once sourceList exists.
        return new SpellingSheetDictionarySourcesInfoBinding((LinearLayout) rootView, sourceList);
    }
}
