/*
 * Binds the four child views of a layout whose root is a RelativeLayout: two LinearLayout
 * containers and two TextViews. Both inflate overloads produce the tree, optionally add it to a
 * parent, then delegate to bind. bind looks the children up in a fixed order and either returns a
 * fully populated binding or throws. Fields are final and set once in the private constructor, so
 * a binding never changes which views it refers to.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivityAddModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDeviceModel;

  @NonNull
  public final LinearLayout layoutDeviceUuid;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceUuid;

  private ActivityAddModelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDeviceModel, @NonNull LinearLayout layoutDeviceUuid,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceUuid) {
    this.rootView = rootView;
    this.layoutDeviceModel = layoutDeviceModel;
    this.layoutDeviceUuid = layoutDeviceUuid;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceUuid = tvDeviceUuid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater size the root with the parent's
    // layout params without adding it yet.
    View root = inflater.inflate(R.layout.activity_add_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces nested ifs: any null lookup jumps past the constructor call
    // straight to the error path.
    missingId: {
      id = R.id.layout_device_model;
      LinearLayout layoutDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceModel == null) {
        break missingId;
      }

      id = R.id.layout_device_uuid;
      LinearLayout layoutDeviceUuid = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceUuid == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_uuid;
      TextView tvDeviceUuid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUuid == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast, not looked up, so it must
      // itself be a RelativeLayout.
      return new ActivityAddModelBinding((RelativeLayout) rootView, layoutDeviceModel,
          layoutDeviceUuid, tvDeviceModel, tvDeviceUuid);
    }
    // getResourceName converts the numeric id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
