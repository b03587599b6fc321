/*
 * Binds the main settings screen's layout. inflate creates it from main_settings_fragment, and
 * bind resolves five required children, one of them the ad card that KbNativeAdCardBinding binds
 * in turn. Lookups run in the order enable/disable row, preference container, ad card, rate-us
 * row, share row. The first absent ID ends the search with a NullPointerException naming it.
 */
package com.example.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.keyboard.R;

/**
 * The root stays private and is exposed only through getRoot, as ViewBinding requires.
 */
public final class MainSettingsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout enableDisableLayout;

    /**
     * The only FrameLayout field here; a view with that ID of another type fails its lookup with
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout keyboardPrefContainer;

    /**
     * Holds the nested binding; the card view itself is nativeAdCard.getRoot().
     */
    @NonNull
    public final KbNativeAdCardBinding nativeAdCard;

    @NonNull
    public final LinearLayout rateUsLayout;

    @NonNull
    public final LinearLayout shareAppLayout;

    private MainSettingsFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout enableDisableLayout,
            @NonNull FrameLayout keyboardPrefContainer,
            @NonNull KbNativeAdCardBinding nativeAdCard,
            @NonNull LinearLayout rateUsLayout,
            @NonNull LinearLayout shareAppLayout) {
        this.rootView = rootView;
        this.enableDisableLayout = enableDisableLayout;
        this.keyboardPrefContainer = keyboardPrefContainer;
        this.nativeAdCard = nativeAdCard;
        this.rateUsLayout = rateUsLayout;
        this.shareAppLayout = shareAppLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as inflating with no parent: the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainSettingsFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own root; attaching here would
        // return the parent and make bind search the wrong view.
        View root = inflater.inflate(R.layout.main_settings_fragment, parent, false);
        // With attachToParent true, the caller must pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainSettingsFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is overwritten before every lookup, so after a break it holds exactly the ID that
            // failed.
            id = R.id.enable_disable_layout;
            LinearLayout enableDisableLayout = ViewBindings.findChildViewById(rootView, id);
            if (enableDisableLayout == null) {
                break missingId;
            }

            id = R.id.keyboard_pref_container;
            FrameLayout keyboardPrefContainer = ViewBindings.findChildViewById(rootView, id);
            if (keyboardPrefContainer == null) {
                break missingId;
            }

            id = R.id.native_ad_card;
            // Found as a plain View; KbNativeAdCardBinding.bind then requires conversationAdParent
            // inside it, or throws naming that ID instead.
            View nativeAdCard = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdCard == null) {
                break missingId;
            }
            KbNativeAdCardBinding binding_nativeAdCard = KbNativeAdCardBinding.bind(nativeAdCard);

            id = R.id.rate_us_layout;
            LinearLayout rateUsLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateUsLayout == null) {
                break missingId;
            }

            id = R.id.share_app_layout;
            LinearLayout shareAppLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareAppLayout == null) {
                break missingId;
            }

            // With a root other than a LinearLayout, all lookups still run and only then does this
            // cast throw.
            return new MainSettingsFragmentBinding((LinearLayout) rootView, enableDisableLayout,
                    keyboardPrefContainer, binding_nativeAdCard, rateUsLayout, shareAppLayout);
        }
        // Example: a layout without share_app_layout passes four lookups, leaves id at
        // R.id.share_app_layout, and the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
