/*
 * Binds the test screen's layout, R.layout.activity_test_main, to sixteen typed fields (six
 * buttons and ten text views), held with the RelativeLayout root. inflate builds the tree and
 * always passes its root to bind, and bind may also wrap a tree built elsewhere. bind looks up the
 * sixteen ids one at a time in declaration order and builds the holder only when every one is
 * found, so no field of a returned holder is null. When one is absent, it throws at once naming
 * that id, and the later ids are not looked up.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivityTestMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLed1;

  @NonNull
  public final Button btLed2;

  @NonNull
  public final Button btPause;

  @NonNull
  public final Button btPlay;

  @NonNull
  public final Button btVolMin;

  @NonNull
  public final Button btVolPlus;

  @NonNull
  public final TextView tvBatt;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvEqw;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvLed;

  @NonNull
  public final TextView tvProx;

  @NonNull
  public final TextView tvRemote;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusBond;

  @NonNull
  public final TextView tvUpg;

  /**
   * Takes the root first, then the sixteen views in the order bind looks them up. The argument
   * order must match the field list: apart from the root, the views share only two types, so
   * swapping two arguments of the same type would still compile.
   */
  private ActivityTestMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btLed1,
      @NonNull Button btLed2, @NonNull Button btPause, @NonNull Button btPlay,
      @NonNull Button btVolMin, @NonNull Button btVolPlus, @NonNull TextView tvBatt,
      @NonNull TextView tvBattery, @NonNull TextView tvEqw, @NonNull TextView tvFind,
      @NonNull TextView tvLed, @NonNull TextView tvProx, @NonNull TextView tvRemote,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusBond, @NonNull TextView tvUpg) {
    this.rootView = rootView;
    this.btLed1 = btLed1;
    this.btLed2 = btLed2;
    this.btPause = btPause;
    this.btPlay = btPlay;
    this.btVolMin = btVolMin;
    this.btVolPlus = btVolPlus;
    this.tvBatt = tvBatt;
    this.tvBattery = tvBattery;
    this.tvEqw = tvEqw;
    this.tvFind = tvFind;
    this.tvLed = tvLed;
    this.tvProx = tvProx;
    this.tvRemote = tvRemote;
    this.tvStatus = tvStatus;
    this.tvStatusBond = tvStatusBond;
    this.tvUpg = tvUpg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached tree whose root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root, which bind
    // needs. A null parent is allowed here.
    View root = inflater.inflate(R.layout.activity_test_main, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if bt_pause and tv_led are both absent, the third lookup breaks out first, so
    // the message names bt_pause and tv_led is never checked.
    missingId: {
      id = R.id.bt_led1;
      // Each lookup searches only the root's descendants, not the root itself, and yields null on
      // no match, which the check below turns into a break.
      Button btLed1 = ViewBindings.findChildViewById(rootView, id);
      if (btLed1 == null) {
        break missingId;
      }

      id = R.id.bt_led2;
      Button btLed2 = ViewBindings.findChildViewById(rootView, id);
      if (btLed2 == null) {
        break missingId;
      }

      id = R.id.bt_pause;
      Button btPause = ViewBindings.findChildViewById(rootView, id);
      if (btPause == null) {
        break missingId;
      }

      id = R.id.bt_play;
      Button btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.bt_vol_min;
      Button btVolMin = ViewBindings.findChildViewById(rootView, id);
      if (btVolMin == null) {
        break missingId;
      }

      id = R.id.bt_vol_plus;
      Button btVolPlus = ViewBindings.findChildViewById(rootView, id);
      if (btVolPlus == null) {
        break missingId;
      }

      id = R.id.tv_batt;
      TextView tvBatt = ViewBindings.findChildViewById(rootView, id);
      if (tvBatt == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_eqw;
      TextView tvEqw = ViewBindings.findChildViewById(rootView, id);
      if (tvEqw == null) {
        break missingId;
      }

      id = R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_led;
      TextView tvLed = ViewBindings.findChildViewById(rootView, id);
      if (tvLed == null) {
        break missingId;
      }

      id = R.id.tv_prox;
      TextView tvProx = ViewBindings.findChildViewById(rootView, id);
      if (tvProx == null) {
        break missingId;
      }

      id = R.id.tv_remote;
      TextView tvRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvRemote == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_bond;
      TextView tvStatusBond = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBond == null) {
        break missingId;
      }

      id = R.id.tv_upg;
      TextView tvUpg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException, after all
      // sixteen lookups have passed.
      return new ActivityTestMainBinding((RelativeLayout) rootView, btLed1, btLed2, btPause, btPlay,
          btVolMin, btVolPlus, tvBatt, tvBattery, tvEqw, tvFind, tvLed, tvProx, tvRemote, tvStatus,
          tvStatusBond, tvUpg);
    }
    // Names the first missing view, e.g. "Missing required view with ID:
    // com.nordatec.ixchange:id/tv_upg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
