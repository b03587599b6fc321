/*
 * Binds the more-tools layout, whose root is a ToolsMenuView, to final typed fields for its image
 * views, linear layouts and text view, so callers avoid repeated view lookups. inflate always
 * builds the tree detached, optionally adds it to a parent, and then passes it to bind. bind
 * resolves each id in a fixed order and throws NullPointerException naming the first one that is
 * missing. toolsInput and getRoot() return the same root object, which bind casts to
 * ToolsMenuView.
 */
package com.example.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.keyboard.R;
import com.example.keyboard.ime.tools.ToolsMenuView;

public final class MoreToolsLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot(); toolsInput holds the same reference.
     */
    @NonNull
    private final ToolsMenuView rootView;

    @NonNull
    public final ImageView backSpaceTools;

    @NonNull
    public final ImageView keyboarIconTools;

    @NonNull
    public final LinearLayout layoutMicIcon;

    @NonNull
    public final LinearLayout layoutbackSpace;

    @NonNull
    public final LinearLayout layoutkeyboardTools;

    @NonNull
    public final ImageView micIconTools;

    @NonNull
    public final ImageView settingsImage;

    @NonNull
    public final LinearLayout settingsKb;

    @NonNull
    public final AppCompatTextView settingsView;

    @NonNull
    public final ToolsMenuView toolsInput;

    @NonNull
    public final LinearLayout toolsLayout;

    @NonNull
    public final LinearLayout toolsLayout2;

    /**
     * Receives the root twice, as rootView and as toolsInput, and both come from bind's casts of
     * one view. No checks are done here because bind has already made them.
     */
    private MoreToolsLayoutBinding(
            @NonNull ToolsMenuView rootView,
            @NonNull ImageView backSpaceTools,
            @NonNull ImageView keyboarIconTools,
            @NonNull LinearLayout layoutMicIcon,
            @NonNull LinearLayout layoutbackSpace,
            @NonNull LinearLayout layoutkeyboardTools,
            @NonNull ImageView micIconTools,
            @NonNull ImageView settingsImage,
            @NonNull LinearLayout settingsKb,
            @NonNull AppCompatTextView settingsView,
            @NonNull ToolsMenuView toolsInput,
            @NonNull LinearLayout toolsLayout,
            @NonNull LinearLayout toolsLayout2) {
        this.rootView = rootView;
        this.backSpaceTools = backSpaceTools;
        this.keyboarIconTools = keyboarIconTools;
        this.layoutMicIcon = layoutMicIcon;
        this.layoutbackSpace = layoutbackSpace;
        this.layoutkeyboardTools = layoutkeyboardTools;
        this.micIconTools = micIconTools;
        this.settingsImage = settingsImage;
        this.settingsKb = settingsKb;
        this.settingsView = settingsView;
        this.toolsInput = toolsInput;
        this.toolsLayout = toolsLayout;
        this.toolsLayout2 = toolsLayout2;
    }

    @Override
    @NonNull
    public ToolsMenuView getRoot() {
        return rootView;
    }

    /**
     * Overload for callers with no container; they attach getRoot() themselves afterward.
     */
    @NonNull
    public static MoreToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreToolsLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the inflater returns the
        // layout's own root rather than the parent, and bind needs that root to cast it to
        // ToolsMenuView.
        View root = inflater.inflate(R.layout.more_tools_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreToolsLayoutBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it still names the view that was not
        // found.
        int id;
        missingId:
        {
            // The lookups run in this order, which decides which id the exception reports when
            // several are missing. If both backSpaceTools and settingsImage are absent, only
            // backSpaceTools is named.
            id = R.id.backSpaceTools;
            ImageView backSpaceTools = ViewBindings.findChildViewById(rootView, id);
            if (backSpaceTools == null) {
                break missingId;
            }

            id = R.id.keyboarIconTools;
            ImageView keyboarIconTools = ViewBindings.findChildViewById(rootView, id);
            if (keyboarIconTools == null) {
                break missingId;
            }

            id = R.id.layoutMicIcon;
            LinearLayout layoutMicIcon = ViewBindings.findChildViewById(rootView, id);
            if (layoutMicIcon == null) {
                break missingId;
            }

            id = R.id.layoutbackSpace;
            LinearLayout layoutbackSpace = ViewBindings.findChildViewById(rootView, id);
            if (layoutbackSpace == null) {
                break missingId;
            }

            id = R.id.layoutkeyboardTools;
            LinearLayout layoutkeyboardTools = ViewBindings.findChildViewById(rootView, id);
            if (layoutkeyboardTools == null) {
                break missingId;
            }

            id = R.id.micIconTools;
            ImageView micIconTools = ViewBindings.findChildViewById(rootView, id);
            if (micIconTools == null) {
                break missingId;
            }

            id = R.id.settingsImage;
            ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
            if (settingsImage == null) {
                break missingId;
            }

            id = R.id.settings_kb;
            LinearLayout settingsKb = ViewBindings.findChildViewById(rootView, id);
            if (settingsKb == null) {
                break missingId;
            }

            id = R.id.settingsView;
            AppCompatTextView settingsView = ViewBindings.findChildViewById(rootView, id);
            if (settingsView == null) {
                break missingId;
            }

            // The cast sits between the lookups, so a root of the wrong type raises
            // ClassCastException only if every view before it was found. A missing earlier view is
            // reported first, as NullPointerException.
            ToolsMenuView toolsInput = (ToolsMenuView) rootView;

            id = R.id.toolsLayout;
            LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolsLayout == null) {
                break missingId;
            }

            id = R.id.toolsLayout2;
            LinearLayout toolsLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (toolsLayout2 == null) {
                break missingId;
            }

            // rootView is cast again here and passed alongside toolsInput, so both parameters
            // receive one object.
            return new MoreToolsLayoutBinding(((ToolsMenuView) rootView), backSpaceTools,
                    keyboarIconTools, layoutMicIcon, layoutbackSpace, layoutkeyboardTools,
                    micIconTools, settingsImage, settingsKb, settingsView, toolsInput, toolsLayout,
                    toolsLayout2);
        }
        // Reached only through a break. getResourceName yields a name such as
        // package:id/settings_kb for the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
