/*
 * Binds the SearchingHeadset screen: the constructor finds the toolbar, title, start/stop button,
 * progress bar, status text and device picture in the source view and stores them in the target's
 * fields. Debounced clicks on the button go to setBtnStartStopScan and those on the remote-control
 * icon to setVolume. unbind clears the fields and detaches both listeners, and may run only once.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class SearchingHeadset_ViewBinding implements Unbinder {
  private SearchingHeadset target;

  private View btnStartStopScanView;

  private View remoteControlView;

  @UiThread
  public SearchingHeadset_ViewBinding(SearchingHeadset target) {
    // Roots the lookups at the window's decor view, so the content view must already be set, as
    // SearchingHeadset's onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchingHeadset_ViewBinding(final SearchingHeadset target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_stop_scan, "field 'btnStartStopScan' and method 'setBtnStartStopScan'");
    target.btnStartStopScan = Utils.castView(view, R.id.btn_stop_scan, "field 'btnStartStopScan'", Button.class);
    // Kept so unbind can remove the listener.
    btnStartStopScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnStartStopScan();
      }
    });
    target.progressBarScanning = Utils.findRequiredViewAsType(source, R.id.prograssbaar_scanning, "field 'progressBarScanning'", ProgressBar.class);
    target.tvScanningStatus = Utils.findRequiredViewAsType(source, R.id.tvScanningStatus, "field 'tvScanningStatus'", TextView.class);
    target.devicePicture = Utils.findRequiredViewAsType(source, R.id.iv_scan_device, "field 'devicePicture'", ImageView.class);
    // The remote-control icon has no field in the target; this view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_remote_control, "method 'setVolume'");
    remoteControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVolume();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchingHeadset target = this.target;
    // A second call throws because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.btnStartStopScan = null;
    target.progressBarScanning = null;
    target.tvScanningStatus = null;
    target.devicePicture = null;

    // Detaching the listeners keeps these views from calling into the released target.
    btnStartStopScanView.setOnClickListener(null);
    btnStartStopScanView = null;
    remoteControlView.setOnClickListener(null);
    remoteControlView = null;
  }
}
