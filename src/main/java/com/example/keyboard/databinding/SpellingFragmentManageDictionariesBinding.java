/*
 * Binds the dictionary management screen's LinearLayout root to three CardViews, a TextView and a
 * RecyclerView as final typed fields. inflate builds the tree without attaching it, adds it to a
 * parent on request and hands it to bind. bind looks up each child by id and throws
 * NullPointerException naming the first id it cannot find, so every field of a built instance is
 * set.
 */
package com.example.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.keyboard.R;

public final class SpellingFragmentManageDictionariesBinding implements ViewBinding {
    /**
     * Returned by getRoot(). The cast to LinearLayout happens in bind, and only after all children
     * are found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView dictIndexFailedCard;

    @NonNull
    public final TextView dictIndexFailedCardTextView;

    @NonNull
    public final CardView dictSourcesInfoCard;

    @NonNull
    public final CardView noDictInstalledCard;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind supplies every argument after checking it, so no field is ever null.
     */
    private SpellingFragmentManageDictionariesBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView dictIndexFailedCard,
            @NonNull TextView dictIndexFailedCardTextView,
            @NonNull CardView dictSourcesInfoCard,
            @NonNull CardView noDictInstalledCard,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.dictIndexFailedCard = dictIndexFailedCard;
        this.dictIndexFailedCardTextView = dictIndexFailedCardTextView;
        this.dictSourcesInfoCard = dictSourcesInfoCard;
        this.noDictInstalledCard = noDictInstalledCard;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpellingFragmentManageDictionariesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpellingFragmentManageDictionariesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the result is this layout's root, not parent; parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.spelling_fragment_manage_dictionaries, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpellingFragmentManageDictionariesBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the code after the block can report which one
        // failed.
        int id;
        missingId:
        {
            // The order of lookups sets which id is reported. If both this card and the sources
            // card are missing, only dict_index_failed_card appears in the message.
            id = R.id.dict_index_failed_card;
            CardView dictIndexFailedCard = ViewBindings.findChildViewById(rootView, id);
            if (dictIndexFailedCard == null) {
                break missingId;
            }

            id = R.id.dict_index_failed_card_text_view;
            TextView dictIndexFailedCardTextView = ViewBindings.findChildViewById(rootView, id);
            if (dictIndexFailedCardTextView == null) {
                break missingId;
            }

            id = R.id.dict_sources_info_card;
            CardView dictSourcesInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (dictSourcesInfoCard == null) {
                break missingId;
            }

            id = R.id.no_dict_installed_card;
            CardView noDictInstalledCard = ViewBindings.findChildViewById(rootView, id);
            if (noDictInstalledCard == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after every child
            // was found.
            return new SpellingFragmentManageDictionariesBinding((LinearLayout) rootView,
                    dictIndexFailedCard, dictIndexFailedCardTextView, dictSourcesInfoCard,
                    noDictInstalledCard, recyclerView);
        }
        // getResourceName gives the full name, for example package:id/recycler_view when the list
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
