/*
 * Wraps the dailog_loading layout with the same shape as the appling binding: a CardView root, a
 * TextView field named apply and a ProgressBar found through the same two ids. inflate builds the
 * tree and calls bind, which resolves both children in order and returns a holder, or throws
 * naming the first missing id.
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

public final class DailogLoadingBinding implements ViewBinding
{
    /**
     * Kept as CardView so getRoot can return the concrete type.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView apply;
    @NonNull
    public final ProgressBar progressCircular;

    /**
     * Reachable only from bind, so both view arguments are already known to be non-null.
     */
    private DailogLoadingBinding(@NonNull final CardView rootView, @NonNull final TextView apply,
                                 @NonNull final ProgressBar progressCircular)
    {
        this.rootView = rootView;
        this.apply = apply;
        this.progressCircular = progressCircular;
    }

    @Override
    @NonNull
    public CardView getRoot()
    {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without container LayoutParams.
     */
    @NonNull
    public static DailogLoadingBinding inflate(@NonNull final LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailogLoadingBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent)
    {
        // This reads dailog_loading, while the appling binding reads dailog_appling, even though
        // both look up the same child ids.
        final View view = inflater.inflate(R.layout.dailog_loading, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        // bind runs after any addView, so the view may already sit in parent when a missing child
        // throws.
        return bind(view);
    }

    @NonNull
    public static DailogLoadingBinding bind(@NonNull final View rootView)
    {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId:
        {
            // Checked first, so a layout lacking both children is reported as missing apply.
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

            // Throws ClassCastException if the layout's root is not a CardView.
            return new DailogLoadingBinding((CardView) rootView, apply, progressCircular);
        }
        // Resolved only on failure, so a successful bind never touches Resources.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
