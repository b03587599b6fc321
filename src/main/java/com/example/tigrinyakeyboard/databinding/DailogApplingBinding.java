/*
 * Wraps the dailog_appling layout, whose root is a CardView holding a TextView field named apply
 * and a ProgressBar. inflate builds the tree and hands it to bind, which finds the two children by
 * id, the text view first, then builds the holder or throws naming the first id it could not find.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;

public final class DailogApplingBinding implements ViewBinding
{
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView apply;
    @NonNull
    public final ProgressBar progressCircular;

    /**
     * Private, so instances come only from bind, after both lookups succeeded.
     */
    private DailogApplingBinding(@NonNull final CardView rootView, @NonNull final TextView apply,
                                 @NonNull final ProgressBar progressCircular)
    {
        this.rootView = rootView;
        this.apply = apply;
        this.progressCircular = progressCircular;
    }

    /**
     * Returns the CardView given to bind, typed as CardView rather than View.
     */
    @Override
    @NonNull
    public CardView getRoot()
    {
        return rootView;
    }

    @NonNull
    public static DailogApplingBinding inflate(@NonNull final LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for LayoutParams; attaching happens through addView when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static DailogApplingBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent)
    {
        final View view = inflater.inflate(R.layout.dailog_appling, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * If both children are absent, the exception names apply, because its lookup runs first and
     * ends the block.
     */
    @NonNull
    public static DailogApplingBinding bind(@NonNull final View rootView)
    {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId:
        {
            id = R.id.apply;
            final TextView apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null)
            {
                break missingId;
            }

            id = R.id.progress_circular;
            final ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null)
            {
                break missingId;
            }

            // The cast requires the root to be a CardView, otherwise a ClassCastException is
            // thrown here.
            return new DailogApplingBinding((CardView) rootView, apply, progressCircular);
        }
        // The resource name gives a readable id in the message instead of the raw int.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
