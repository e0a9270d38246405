/*
 * Connects a WarrantyRecord to its views. The constructor finds the list and the button by id,
 * stores them in the activity's fields and routes button clicks to setBtnAddModel through a
 * debouncing listener. unbind clears those fields and the listener and may be called only once.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class WarrantyRecord_ViewBinding implements Unbinder {
  private WarrantyRecord target;

  private View btnAddModelView;

  public WarrantyRecord_ViewBinding(WarrantyRecord target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WarrantyRecord_ViewBinding(final WarrantyRecord target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_warranty_record_devices, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_model, "field 'btnAddModel' and method 'setBtnAddModel'");
    target.btnAddModel = Utils.castView(view, R.id.btn_add_model, "field 'btnAddModel'", Button.class);
    // Kept so unbind can detach the click listener from the same view.
    btnAddModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnAddModel();
      }
    });
  }

  @Override
  public void unbind() {
    WarrantyRecord target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btnAddModel = null;

    btnAddModelView.setOnClickListener(null);
    btnAddModelView = null;
  }
}
