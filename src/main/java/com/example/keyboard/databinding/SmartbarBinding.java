/*
 * Holds typed references to the smartbar layout: the SmartbarView root plus its candidate view,
 * inline suggestion strip, keyboard rows, view flipper, quick-action container and quick-action
 * buttons. Callers get an instance from inflate, which inflates detached, optionally attaches to a
 * parent and then calls bind, or from bind on an already inflated tree. bind resolves the child
 * ids in the order the fields are declared and stops at the first one it cannot find, throwing
 * NullPointerException with that view's resource name. smartBarViewLayout and getRoot() yield the
 * same SmartbarView.
 */
package com.example.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.keyboard.R;
import com.example.keyboard.common.FlorisViewFlipper;
import com.example.keyboard.ime.text.keyboard.TextKeyboardView;
import com.example.keyboard.ime.text.smartbar.CandidateView;
import com.example.keyboard.ime.text.smartbar.SmartbarQuickActionButton;
import com.example.keyboard.ime.text.smartbar.SmartbarView;

public final class SmartbarBinding implements ViewBinding {
    /**
     * Private backing field for getRoot(); smartBarViewLayout refers to the same SmartbarView.
     */
    @NonNull
    private final SmartbarView rootView;

    @NonNull
    public final CandidateView candidates;

    @NonNull
    public final TextKeyboardView clipboardCursorRow;

    @NonNull
    public final HorizontalScrollView inlineSuggestions;

    @NonNull
    public final LinearLayout inlineSuggestionsStrip;

    /**
     * Typed only as View, so callers that need a specific subclass must cast it themselves.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final FlorisViewFlipper mainArea;

    /**
     * numberRow and clipboardCursorRow have the same type, so the compiler cannot catch one being
     * used where the other is meant. They differ only by the id bind used to find them.
     */
    @NonNull
    public final TextKeyboardView numberRow;

    /**
     * The quick-action buttons all share one type and are told apart only by the id each was
     * looked up with.
     */
    @NonNull
    public final SmartbarQuickActionButton quickActionDictionary;

    @NonNull
    public final SmartbarQuickActionButton quickActionEmoji;

    @NonNull
    public final SmartbarQuickActionButton quickActionKeyboardSwitch;

    @NonNull
    public final SmartbarQuickActionButton quickActionMicRecognition;

    @NonNull
    public final SmartbarQuickActionButton quickActionRedo;

    @NonNull
    public final SmartbarQuickActionButton quickActionSpellChecker;

    @NonNull
    public final SmartbarQuickActionButton quickActionThemes;

    @NonNull
    public final SmartbarQuickActionButton quickActionTranslation;

    @NonNull
    public final SmartbarQuickActionButton quickActionUndo;

    @NonNull
    public final ConstraintLayout quickActions;

    @NonNull
    public final SmartbarView smartBarViewLayout;

    /**
     * Takes every view already resolved and non-null. It is private, so within this class bind is
     * its only caller.
     */
    private SmartbarBinding(
            @NonNull SmartbarView rootView, @NonNull CandidateView candidates,
            @NonNull TextKeyboardView clipboardCursorRow,
            @NonNull HorizontalScrollView inlineSuggestions,
            @NonNull LinearLayout inlineSuggestionsStrip, @NonNull View lineView,
            @NonNull FlorisViewFlipper mainArea, @NonNull TextKeyboardView numberRow,
            @NonNull SmartbarQuickActionButton quickActionDictionary,
            @NonNull SmartbarQuickActionButton quickActionEmoji,
            @NonNull SmartbarQuickActionButton quickActionKeyboardSwitch,
            @NonNull SmartbarQuickActionButton quickActionMicRecognition,
            @NonNull SmartbarQuickActionButton quickActionRedo,
            @NonNull SmartbarQuickActionButton quickActionSpellChecker,
            @NonNull SmartbarQuickActionButton quickActionThemes,
            @NonNull SmartbarQuickActionButton quickActionTranslation,
            @NonNull SmartbarQuickActionButton quickActionUndo,
            @NonNull ConstraintLayout quickActions,
            @NonNull SmartbarView smartBarViewLayout) {
        this.rootView = rootView;
        this.candidates = candidates;
        this.clipboardCursorRow = clipboardCursorRow;
        this.inlineSuggestions = inlineSuggestions;
        this.inlineSuggestionsStrip = inlineSuggestionsStrip;
        this.lineView = lineView;
        this.mainArea = mainArea;
        this.numberRow = numberRow;
        this.quickActionDictionary = quickActionDictionary;
        this.quickActionEmoji = quickActionEmoji;
        this.quickActionKeyboardSwitch = quickActionKeyboardSwitch;
        this.quickActionMicRecognition = quickActionMicRecognition;
        this.quickActionRedo = quickActionRedo;
        this.quickActionSpellChecker = quickActionSpellChecker;
        this.quickActionThemes = quickActionThemes;
        this.quickActionTranslation = quickActionTranslation;
        this.quickActionUndo = quickActionUndo;
        this.quickActions = quickActions;
        this.smartBarViewLayout = smartBarViewLayout;
    }

    @Override
    @NonNull
    public SmartbarView getRoot() {
        return rootView;
    }

    /**
     * No parent means no layout params from a container, so the caller attaches and sizes
     * getRoot() itself.
     */
    @NonNull
    public static SmartbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartbarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the call returns the smartbar root itself, not parent, and bind
        // then casts it to SmartbarView. parent still shapes its layout params.
        View root = inflater.inflate(R.layout.smartbar, parent, false);
        // If attachToParent is true and parent is null, this ends in NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartbarBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup. After a break it holds the id that was missing, and it is
        // the only state carried out of the block.
        int id;
        missingId:
        {
            // A null result breaks out at once, so the lookups after the first missing view are
            // skipped.
            id = R.id.candidates;
            CandidateView candidates = ViewBindings.findChildViewById(rootView, id);
            if (candidates == null) {
                break missingId;
            }

            id = R.id.clipboard_cursor_row;
            TextKeyboardView clipboardCursorRow = ViewBindings.findChildViewById(rootView, id);
            if (clipboardCursorRow == null) {
                break missingId;
            }

            id = R.id.inline_suggestions;
            HorizontalScrollView inlineSuggestions = ViewBindings.findChildViewById(rootView, id);
            if (inlineSuggestions == null) {
                break missingId;
            }

            id = R.id.inline_suggestions_strip;
            LinearLayout inlineSuggestionsStrip = ViewBindings.findChildViewById(rootView, id);
            if (inlineSuggestionsStrip == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.main_area;
            FlorisViewFlipper mainArea = ViewBindings.findChildViewById(rootView, id);
            if (mainArea == null) {
                break missingId;
            }

            id = R.id.number_row;
            TextKeyboardView numberRow = ViewBindings.findChildViewById(rootView, id);
            if (numberRow == null) {
                break missingId;
            }

            // The nine quick-action buttons are resolved one by one. A missing quick_action_emoji,
            // for example, ends bind before the keyboard switch, mic and remaining buttons are
            // searched.
            id = R.id.quick_action_dictionary;
            SmartbarQuickActionButton quickActionDictionary =
                    ViewBindings.findChildViewById(rootView, id);
            if (quickActionDictionary == null) {
                break missingId;
            }

            id = R.id.quick_action_emoji;
            SmartbarQuickActionButton quickActionEmoji =
                    ViewBindings.findChildViewById(rootView, id);
            if (quickActionEmoji == null) {
                break missingId;
            }

            id = R.id.quick_action_keyboard_switch;
            SmartbarQuickActionButton quickActionKeyboardSwitch =
                    ViewBindings.findChildViewById(rootView, id);
            if (quickActionKeyboardSwitch == null) {
                break missingId;
            }

            id = R.id.quick_action_mic_recognition;
            SmartbarQuickActionButton quickActionMicRecognition =
                    ViewBindings.findChildViewById(rootView, id);
            if (quickActionMicRecognition == null) {
                break missingId;
            }

            id = R.id.quick_action_redo;
            SmartbarQuickActionButton quickActionRedo =
                    ViewBindings.findChildViewById(rootView, id);
            if (quickActionRedo == null) {
                break missingId;
            }

            id = R.id.quick_action_spell_checker;
            SmartbarQuickActionButton quickActionSpellChecker =
                    ViewBindings.findChildViewById(rootView, id);
            if (quickActionSpellChecker == null) {
                break missingId;
            }

            id = R.id.quick_action_themes;
            SmartbarQuickActionButton quickActionThemes =
                    ViewBindings.findChildViewById(rootView, id);
            if (quickActionThemes == null) {
                break missingId;
            }

            id = R.id.quick_action_translation;
            SmartbarQuickActionButton quickActionTranslation =
                    ViewBindings.findChildViewById(rootView, id);
            if (quickActionTranslation == null) {
                break missingId;
            }

            id = R.id.quick_action_undo;
            SmartbarQuickActionButton quickActionUndo =
                    ViewBindings.findChildViewById(rootView, id);
            if (quickActionUndo == null) {
                break missingId;
            }

            // The container is looked up after its buttons, so if the container is missing but the
            // buttons exist, its id is the one reported.
            id = R.id.quick_actions;
            ConstraintLayout quickActions = ViewBindings.findChildViewById(rootView, id);
            if (quickActions == null) {
                break missingId;
            }

            // Cast only after all child lookups succeed. A root that is not a SmartbarView then
            // fails with ClassCastException rather than the missing-id exception.
            SmartbarView smartBarViewLayout = (SmartbarView) rootView;

            return new SmartbarBinding((SmartbarView) rootView, candidates, clipboardCursorRow,
                    inlineSuggestions, inlineSuggestionsStrip, lineView, mainArea, numberRow,
                    quickActionDictionary, quickActionEmoji, quickActionKeyboardSwitch,
                    quickActionMicRecognition, quickActionRedo, quickActionSpellChecker,
                    quickActionThemes, quickActionTranslation, quickActionUndo, quickActions,
                    smartBarViewLayout);
        }
        // getResourceName formats the failed id as package:type/entry, for example ending in
        // id/number_row when the number row is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
