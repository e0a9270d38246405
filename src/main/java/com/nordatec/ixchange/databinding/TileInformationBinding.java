/*
 * Holds typed references to the five text views of the tile_information layout. inflate loads the
 * layout, attaches it to the parent only on request, and hands the root to bind. bind checks each
 * child id in turn and either builds the binding or throws, naming the first id not found. The
 * fields are final and set once by the private constructor.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class TileInformationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDeviceBondState;

    @NonNull
    public final TextView tvDeviceConnectionState;

    @NonNull
    public final TextView tvDeviceInfo;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvSignal;

    /**
     * Reached only from bind, after all five lookups have returned non-null views.
     */
    private TileInformationBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvDeviceBondState, @NonNull TextView tvDeviceConnectionState,
            @NonNull TextView tvDeviceInfo, @NonNull TextView tvDeviceName,
            @NonNull TextView tvSignal) {
        this.rootView = rootView;
        this.tvDeviceBondState = tvDeviceBondState;
        this.tvDeviceConnectionState = tvDeviceConnectionState;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvDeviceName = tvDeviceName;
        this.tvSignal = tvSignal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TileInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TileInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root; the parent still
        // provides layout params for it.
        View root = inflater.inflate(R.layout.tile_information, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TileInformationBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // If several views are missing, only the first in this order is reported; for example,
        // with tv_device_info and tv_signal both absent the error names tv_device_info.
        missingId: {
            id = R.id.tv_device_bond_state;
            TextView tvDeviceBondState = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceBondState == null) {
                break missingId;
            }

            id = R.id.tv_device_connection_state;
            TextView tvDeviceConnectionState = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceConnectionState == null) {
                break missingId;
            }

            id = R.id.tv_device_info;
            TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceInfo == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_signal;
            TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
            if (tvSignal == null) {
                break missingId;
            }

            // Requires the layout's top view to be a RelativeLayout; any other type makes this
            // cast throw.
            return new TileInformationBinding((RelativeLayout) rootView, tvDeviceBondState,
                    tvDeviceConnectionState, tvDeviceInfo, tvDeviceName, tvSignal);
        }
        // Converts the id to its resource name so the error text is readable rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
