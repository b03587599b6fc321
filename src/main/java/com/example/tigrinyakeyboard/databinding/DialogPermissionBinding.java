/*
 * Wraps the dialog_permission layout, holding its ConstraintLayout root and five children: an
 * alert image, an alert text, cancel and ok texts, and a description text. Both inflate overloads
 * produce the view tree and call bind, which resolves the five ids in a fixed order. The first id
 * that is not found ends the lookup with a NullPointerException naming it; otherwise the private
 * constructor stores every view. Callers then read the public final fields to fill in text or
 * attach click listeners, since this class sets nothing on the views itself.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;

public final class DialogPermissionBinding implements ViewBinding
{
    /**
     * Returned by getRoot; the same object that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * All five view fields are non-null once an instance exists, because bind constructs one only
     * after every lookup succeeded.
     */
    @NonNull
    public final ImageView ivAlert;
    @NonNull
    public final TextView tvAlert;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvPermissionDescription;

    /**
     * Argument order matches the lookup order in bind, which keeps the constructor call there easy
     * to check.
     */
    private DialogPermissionBinding(@NonNull final ConstraintLayout rootView,
                                    @NonNull final ImageView ivAlert, @NonNull final TextView tvAlert,
                                    @NonNull final TextView tvCancel, @NonNull final TextView tvOk,
                                    @NonNull final TextView tvPermissionDescription)
    {
        this.rootView = rootView;
        this.ivAlert = ivAlert;
        this.tvAlert = tvAlert;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvPermissionDescription = tvPermissionDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    /**
     * Single-argument form: no parent, no attachment, so the caller decides where the root goes.
     */
    @NonNull
    public static DialogPermissionBinding inflate(@NonNull final LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent)
    {
        // The false flag keeps the inflater from attaching; parent is used only to build
        // LayoutParams for the root.
        final View view = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent)
        {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        // Runs after any addView, so on a missing child the view is already in parent when bind
        // throws.
        return bind(view);
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull final View rootView)
    {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId:
        {
            // Lookups follow the order ivAlert, tvAlert, tvCancel, tvOk, tvPermissionDescription;
            // if both tv_cancel and tv_ok were absent, the block would exit with id set to
            // R.id.tv_cancel, and tv_ok would never be checked.
            id = R.id.iv_alert;
            final ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
            if (ivAlert == null)
            {
                break missingId;
            }

            id = R.id.tv_alert;
            final TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvAlert == null)
            {
                break missingId;
            }

            id = R.id.tv_cancel;
            final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null)
            {
                break missingId;
            }

            id = R.id.tv_ok;
            final TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null)
            {
                break missingId;
            }

            id = R.id.tv_permission_description;
            final TextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionDescription == null)
            {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // after all five children were found.
            return new DialogPermissionBinding((ConstraintLayout) rootView, ivAlert, tvAlert,
                    tvCancel, tvOk, tvPermissionDescription);
        }
        // getResourceName produces the full package:type/entry form, which makes the missing view
        // easy to find in the layout.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
