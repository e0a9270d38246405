/*
 * Holds typed references to the views of the remote_control layout. inflate loads the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up eight required
 * children by id and builds the binding only when all are present; otherwise it throws. Instances
 * come only from bind through the private constructor, so every field is set once and none is
 * null.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class RemoteControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btMute;

    @NonNull
    public final FrameLayout btNext;

    @NonNull
    public final FrameLayout btPausePlay;

    @NonNull
    public final FrameLayout btPrev;

    @NonNull
    public final ImageView btStop;

    @NonNull
    public final FrameLayout btVolMinus;

    @NonNull
    public final FrameLayout btVolPlus;

    @NonNull
    public final LinearLayout layoutRemoteControlMenu;

    /**
     * Private so that a binding exists only after bind has found every view.
     */
    private RemoteControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView btMute,
            @NonNull FrameLayout btNext, @NonNull FrameLayout btPausePlay,
            @NonNull FrameLayout btPrev, @NonNull ImageView btStop,
            @NonNull FrameLayout btVolMinus, @NonNull FrameLayout btVolPlus,
            @NonNull LinearLayout layoutRemoteControlMenu) {
        this.rootView = rootView;
        this.btMute = btMute;
        this.btNext = btNext;
        this.btPausePlay = btPausePlay;
        this.btPrev = btPrev;
        this.btStop = btStop;
        this.btVolMinus = btVolMinus;
        this.btVolPlus = btVolPlus;
        this.layoutRemoteControlMenu = layoutRemoteControlMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root, so
        // the root's own layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoteControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached because inflating with attach true would return the parent
        // instead of the layout root that bind needs; the parent still supplies layout params for
        // the root.
        View root = inflater.inflate(R.layout.remote_control, parent, false);
        // Attaching needs a non-null parent even though the parameter is marked nullable; a null
        // parent here fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoteControlBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The lookup order decides which id is reported: if both bt_next and bt_stop are absent,
        // the message names bt_next, because the block exits at the first null.
        missingId: {
            id = R.id.bt_mute;
            ImageView btMute = ViewBindings.findChildViewById(rootView, id);
            if (btMute == null) {
                break missingId;
            }

            id = R.id.bt_next;
            FrameLayout btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.bt_pause_play;
            FrameLayout btPausePlay = ViewBindings.findChildViewById(rootView, id);
            if (btPausePlay == null) {
                break missingId;
            }

            id = R.id.bt_prev;
            FrameLayout btPrev = ViewBindings.findChildViewById(rootView, id);
            if (btPrev == null) {
                break missingId;
            }

            id = R.id.bt_stop;
            ImageView btStop = ViewBindings.findChildViewById(rootView, id);
            if (btStop == null) {
                break missingId;
            }

            id = R.id.bt_vol_minus;
            FrameLayout btVolMinus = ViewBindings.findChildViewById(rootView, id);
            if (btVolMinus == null) {
                break missingId;
            }

            id = R.id.bt_vol_plus;
            FrameLayout btVolPlus = ViewBindings.findChildViewById(rootView, id);
            if (btVolPlus == null) {
                break missingId;
            }

            id = R.id.layout_remote_control_menu;
            LinearLayout layoutRemoteControlMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemoteControlMenu == null) {
                break missingId;
            }

            // The root itself is cast, so the layout's top view must be a LinearLayout or this
            // throws ClassCastException.
            return new RemoteControlBinding((LinearLayout) rootView, btMute, btNext, btPausePlay,
                    btPrev, btStop, btVolMinus, btVolPlus, layoutRemoteControlMenu);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
