/*
 * Binds the translator panel's layout, which KbTextInputLayoutBinding hands over already inflated.
 * bind finds six required children in a fixed order, left spinner first and back button last,
 * keeping the ID under lookup in id. The first one absent breaks out of the labelled block, and a
 * NullPointerException names that resource, so each failing call reports only one missing view.
 */
package com.example.keyboard.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.keyboard.R;

/**
 * Typed references to the views of R.layout.kb_translation_container, the keyboard's translator
 * panel: two language spinners, swap, the text field, translate and back.
 */
public final class KbTranslationContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner leftSpinner;

    @NonNull
    public final Spinner rightSpinner;

    /**
     * swapLang, translateText and translatorBackBtn are typed TextView; the views with these IDs
     * must be TextView or a subclass, such as Button.
     */
    @NonNull
    public final TextView swapLang;

    @NonNull
    public final TextView translateText;

    /**
     * The only EditText in the panel; a view with this ID of another type fails its lookup with
     * ClassCastException.
     */
    @NonNull
    public final EditText translationET;

    @NonNull
    public final TextView translatorBackBtn;

    private KbTranslationContainerBinding(@NonNull LinearLayout rootView, @NonNull Spinner leftSpinner,
            @NonNull Spinner rightSpinner, @NonNull TextView swapLang, @NonNull TextView translateText,
            @NonNull EditText translationET, @NonNull TextView translatorBackBtn) {
        this.rootView = rootView;
        this.leftSpinner = leftSpinner;
        this.rightSpinner = rightSpinner;
        this.swapLang = swapLang;
        this.translateText = translateText;
        this.translationET = translationET;
        this.translatorBackBtn = translatorBackBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KbTranslationContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.left_spinner;
            // The spinners are looked up first; if both are missing, only left_spinner is named.
            Spinner leftSpinner = ViewBindings.findChildViewById(rootView, id);
            if (leftSpinner == null) {
                break missingId;
            }

            id = R.id.right_spinner;
            Spinner rightSpinner = ViewBindings.findChildViewById(rootView, id);
            if (rightSpinner == null) {
                break missingId;
            }

            id = R.id.swap_lang;
            TextView swapLang = ViewBindings.findChildViewById(rootView, id);
            if (swapLang == null) {
                break missingId;
            }

            id = R.id.translate_text;
            TextView translateText = ViewBindings.findChildViewById(rootView, id);
            if (translateText == null) {
                break missingId;
            }

            id = R.id.translationET;
            // The ID constant is spelled translationET, so a failure message would end in
            // id/translationET.
            EditText translationET = ViewBindings.findChildViewById(rootView, id);
            if (translationET == null) {
                break missingId;
            }

            id = R.id.translator_back_btn;
            TextView translatorBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (translatorBackBtn == null) {
                break missingId;
            }

            // The root must be a LinearLayout; this cast happens only after all six lookups
            // succeed.
            return new KbTranslationContainerBinding((LinearLayout) rootView, leftSpinner, rightSpinner,
                    swapLang, translateText, translationET, translatorBackBtn);
        }
        // getResourceName throws Resources.NotFoundException for an ID these resources do not
        // know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
