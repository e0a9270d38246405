/*
 * Binds ManualPairingActivity's annotated fields to views found under a root view, and sends
 * clicks on three of them to setPaired, setSearch and setBtnAddModel through debouncing listeners,
 * which drop rapid repeat taps. The single-argument constructor uses the window's decor view as
 * the root. Each lookup fails with an exception that names the field when the id is missing or the
 * view has the wrong type. unbind undoes this once: it clears the fields, detaches the listeners,
 * and a second call throws.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class ManualPairingActivity_ViewBinding implements Unbinder {
  private ManualPairingActivity target;

  /**
   * Kept only so that unbind can remove the click listeners it set.
   */
  private View pairedClickView;
  private View searchClickView;
  private View addClickView;

  public ManualPairingActivity_ViewBinding(ManualPairingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManualPairingActivity_ViewBinding(final ManualPairingActivity target, View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewflipper_pair_device, "field 'viewFlipper'", ViewFlipper.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_pair_device_alert, "field 'tvAlert'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_pair_paired, "field 'tvPair' and method 'setPaired'");
    target.tvPair = Utils.castView(view, R.id.tv_pair_paired, "field 'tvPair'", TextView.class);
    pairedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPaired();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pair_search, "field 'tvSearch' and method 'setSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_pair_search, "field 'tvSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView because setSearch takes one; castParam reports a
        // mismatch by method and parameter position.
        target.setSearch(Utils.castParam(p0, "doClick", 0, "setSearch", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_new_device, "field 'btnAddModel' and method 'setBtnAddModel'");
    target.btnAddModel = Utils.castView(view, R.id.btn_add_new_device, "field 'btnAddModel'", Button.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnAddModel();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_paired_devices, "field 'listView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManualPairingActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.tvAlert = null;
    target.tvPair = null;
    target.tvSearch = null;
    target.btnAddModel = null;
    target.listView = null;
    target.swipeRefreshLayout = null;

    pairedClickView.setOnClickListener(null);
    pairedClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
