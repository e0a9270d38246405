/*
 * Binds the toolbar_title layout, whose root is a Toolbar holding one required TextView. inflate
 * follows the same path as the other bindings: it inflates unattached, optionally adds the view to
 * the parent, and then binds it.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ToolbarTitleBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar ToolbarTop;

    @NonNull
    public final TextView toolbarTitle;

    private ToolbarTitleBinding(@NonNull Toolbar rootView, @NonNull Toolbar ToolbarTop,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.ToolbarTop = ToolbarTop;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the result the Toolbar itself, not the parent.
        View root = inflater.inflate(R.layout.toolbar_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarTitleBinding bind(@NonNull View rootView) {
        // The root itself is the toolbar, so ToolbarTop and rootView refer to the same object; a
        // root of another type throws ClassCastException here.
        Toolbar ToolbarTop = (Toolbar) rootView;

        // Only one child needs a lookup, so no labeled block is used; a missing title view throws
        // at once with its resource name.
        int id = R.id.toolbar_title;
        TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ToolbarTitleBinding((Toolbar) rootView, ToolbarTop, toolbarTitle);
    }
}
