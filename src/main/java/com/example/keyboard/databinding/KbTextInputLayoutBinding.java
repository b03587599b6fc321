/*
 * Binds the letters panel's layout. bind receives an already inflated root, which
 * FlorisboardBinding passes as the view with ID text_input. It resolves eight required children in
 * declaration order and wraps the smartbar and translation container in their own bindings. The
 * first child not found breaks out of the labelled block, and a NullPointerException names its
 * resource; a nested binding may instead throw for a view missing inside it.
 */
package com.example.keyboard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.keyboard.R;
import com.example.keyboard.common.FlorisViewFlipper;
import com.example.keyboard.ime.text.keyboard.TextKeyboardView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Typed references to the views of R.layout.kb_text_input_layout, the letters panel: banner area,
 * smartbar, translator panel and the keyboard view.
 */
public final class KbTextInputLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainerView;

    @NonNull
    public final FrameLayout adLayoutBanner;

    @NonNull
    public final ImageView gifView;

    @NonNull
    public final TextKeyboardView mainKeyboardView;

    @NonNull
    public final ShimmerFrameLayout nativeAdShimmer;

    /**
     * Holds the nested binding, not the view; the smartbar view itself is smartbar.getRoot().
     */
    @NonNull
    public final SmartbarBinding smartbar;

    @NonNull
    public final FlorisViewFlipper toolsViewFlipper;

    /**
     * Also a nested binding; its spinners and buttons are reached through it.
     */
    @NonNull
    public final KbTranslationContainerBinding translationContainer;

    private KbTextInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainerView,
            @NonNull FrameLayout adLayoutBanner, @NonNull ImageView gifView,
            @NonNull TextKeyboardView mainKeyboardView, @NonNull ShimmerFrameLayout nativeAdShimmer,
            @NonNull SmartbarBinding smartbar, @NonNull FlorisViewFlipper toolsViewFlipper,
            @NonNull KbTranslationContainerBinding translationContainer) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.adLayoutBanner = adLayoutBanner;
        this.gifView = gifView;
        this.mainKeyboardView = mainKeyboardView;
        this.nativeAdShimmer = nativeAdShimmer;
        this.smartbar = smartbar;
        this.toolsViewFlipper = toolsViewFlipper;
        this.translationContainer = translationContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout containing every ID below as a descendant.
     */
    @NonNull
    public static KbTextInputLayoutBinding bind(@NonNull View rootView) {
        // id records the ID under lookup so the code after the block can name it.
        int id;
        // Each break skips the return and lands on the throw after the block.
        missingId:
        {
            id = R.id.ad_container_view;
            FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
            if (adContainerView == null) {
                break missingId;
            }

            id = R.id.ad_layout_banner;
            FrameLayout adLayoutBanner = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutBanner == null) {
                break missingId;
            }

            id = R.id.gif_view;
            ImageView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView == null) {
                break missingId;
            }

            id = R.id.main_keyboard_view;
            // A view with this ID of any other type throws ClassCastException here rather than the
            // NullPointerException below.
            TextKeyboardView mainKeyboardView = ViewBindings.findChildViewById(rootView, id);
            if (mainKeyboardView == null) {
                break missingId;
            }

            id = R.id.native_ad_shimmer;
            ShimmerFrameLayout nativeAdShimmer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdShimmer == null) {
                break missingId;
            }

            id = R.id.smartbar;
            // Found as a plain View because it is an included layout; SmartbarBinding.bind then
            // resolves its children and reports its own missing ones.
            View smartbar = ViewBindings.findChildViewById(rootView, id);
            if (smartbar == null) {
                break missingId;
            }
            // Runs before tools_view_flipper is checked, so a fault inside the smartbar surfaces
            // first.
            SmartbarBinding binding_smartbar = SmartbarBinding.bind(smartbar);

            id = R.id.tools_view_flipper;
            FlorisViewFlipper toolsViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (toolsViewFlipper == null) {
                break missingId;
            }

            id = R.id.translation_container;
            // KbTranslationContainerBinding.bind below names its own missing child, for example
            // left_spinner, rather than translation_container.
            View translationContainer = ViewBindings.findChildViewById(rootView, id);
            if (translationContainer == null) {
                break missingId;
            }
            KbTranslationContainerBinding binding_translationContainer =
                    KbTranslationContainerBinding.bind(translationContainer);

            // The root cast comes last, so a missing child is reported before a wrong root type.
            return new KbTextInputLayoutBinding((LinearLayout) rootView, adContainerView, adLayoutBanner,
                    gifView, mainKeyboardView, nativeAdShimmer, binding_smartbar, toolsViewFlipper,
                    binding_translationContainer);
        }
        // Example: with main_keyboard_view absent, the first four lookups pass, id is
        // R.id.main_keyboard_view, and the message ends in id/main_keyboard_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
