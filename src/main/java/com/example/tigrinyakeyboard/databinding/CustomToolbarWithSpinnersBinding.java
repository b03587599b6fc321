/*
 * Wraps an inflated custom_toolbar_with_spinners layout and keeps typed references to eight of its
 * child views plus its ConstraintLayout root. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by id in a fixed order, then either builds the holder
 * through the private constructor or throws, naming the first id it could not find. Callers reach
 * the views through the public final fields and the root through getRoot. Nothing here changes a
 * view after binding, so an instance only caches lookups for the life of that tree.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CustomToolbarWithSpinnersBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each public field is non-null once an instance exists, because bind calls the constructor
     * only after every lookup has returned a view.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivSwap;
    @NonNull
    public final ConstraintLayout layoutSpinners;
    @NonNull
    public final AppCompatSpinner spinnerLeftInput;
    @NonNull
    public final AppCompatSpinner spinnerRightOutput;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance, and bind has already checked every
     * argument for null.
     */
    private CustomToolbarWithSpinnersBinding(@NonNull final ConstraintLayout rootView,
                                             @NonNull final AppBarLayout appBarLayout, @NonNull final AppCompatImageView ivBack,
                                             @NonNull final AppCompatImageView ivSwap, @NonNull final ConstraintLayout layoutSpinners,
                                             @NonNull final AppCompatSpinner spinnerLeftInput,
                                             @NonNull final AppCompatSpinner spinnerRightOutput, @NonNull final ConstraintLayout toolbar,
                                             @NonNull final AppCompatTextView tvTitle)
    {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ivBack = ivBack;
        this.ivSwap = ivSwap;
        this.layoutSpinners = layoutSpinners;
        this.spinnerLeftInput = spinnerLeftInput;
        this.spinnerRightOutput = spinnerRightOutput;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same ConstraintLayout that was handed to bind, not a fresh lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    /**
     * With no parent the inflated root gets no LayoutParams from a container and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static CustomToolbarWithSpinnersBinding inflate(@NonNull final LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToolbarWithSpinnersBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final ViewGroup parent, final boolean attachToParent)
    {
        // Passing parent with false lets the inflater build LayoutParams suited to parent while
        // leaving attachment to the explicit addView below; the value returned is the layout's own
        // root, not parent.
        final View view = inflater.inflate(R.layout.custom_toolbar_with_spinners, parent, false);
        if (attachToParent)
        {
            // When attachToParent is true the caller must supply a non-null parent.
            parent.addView(view);
        }
        // bind runs after any addView, so a missing child is reported only after the view is
        // already inside parent.
        return bind(view);
    }

    /**
     * Lookups run in field order and stop at the first miss: if ivBack and ivSwap were both
     * absent, id would still hold R.id.ivBack when the block exits, so the message names ivBack
     * and the remaining six lookups never run.
     */
    @NonNull
    public static CustomToolbarWithSpinnersBinding bind(@NonNull final View rootView)
    {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId:
        {
            id = R.id.appBarLayout;
            final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null)
            {
                break missingId;
            }

            id = R.id.ivBack;
            final AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null)
            {
                break missingId;
            }

            id = R.id.ivSwap;
            final AppCompatImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
            if (ivSwap == null)
            {
                break missingId;
            }

            id = R.id.layoutSpinners;
            final ConstraintLayout layoutSpinners = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpinners == null)
            {
                break missingId;
            }

            id = R.id.spinnerLeftInput;
            final AppCompatSpinner spinnerLeftInput = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLeftInput == null)
            {
                break missingId;
            }

            id = R.id.spinnerRightOutput;
            final AppCompatSpinner spinnerRightOutput = ViewBindings.findChildViewById(rootView, id);
            if (spinnerRightOutput == null)
            {
                break missingId;
            }

            id = R.id.toolbar;
            final ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null)
            {
                break missingId;
            }

            id = R.id.tvTitle;
            final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null)
            {
                break missingId;
            }

            // The cast requires the bound view to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all eight children were found.
            return new CustomToolbarWithSpinnersBinding((ConstraintLayout) rootView, appBarLayout,
                    ivBack, ivSwap, layoutSpinners, spinnerLeftInput, spinnerRightOutput,
                    toolbar, tvTitle);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
