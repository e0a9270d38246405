/*
 * Connects an Equalizer screen to its views: the toolbar and its title, five SliderLayout bars
 * with their five labels, a layout, a list, a save button and an image. Every lookup is required,
 * so a layout without one of these ids fails while the binding is built. Clicks on the save button
 * go to setSave and clicks on the image go to setVolume. Both go through a debouncing listener
 * that ignores a click arriving right after another. unbind clears every field and both listeners,
 * and it may run only once per binding.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.utils.SliderLayout;

public class Equalizer_ViewBinding implements Unbinder {
  private Equalizer target;

  /**
   * The two clickable views are kept here, apart from the screen's fields, so unbind can detach
   * their listeners.
   */
  private View btnSaveView;

  private View imgEQView;

  public Equalizer_ViewBinding(Equalizer target) {
    // Relies on the content view already being set, because the lookups search the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public Equalizer_ViewBinding(final Equalizer target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.seekbar_1, "field 'seekBar1'", SliderLayout.class);
    target.seekBar2 = Utils.findRequiredViewAsType(source, R.id.seekbar_2, "field 'seekBar2'", SliderLayout.class);
    target.seekBar3 = Utils.findRequiredViewAsType(source, R.id.seekbar_3, "field 'seekBar3'", SliderLayout.class);
    target.seekBar4 = Utils.findRequiredViewAsType(source, R.id.seekbar_4, "field 'seekBar4'", SliderLayout.class);
    target.seekBar5 = Utils.findRequiredViewAsType(source, R.id.seekbar_5, "field 'seekBar5'", SliderLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_equalizer_1, "field 'layout1'", LinearLayout.class);
    target.text_seek1 = Utils.findRequiredViewAsType(source, R.id.text_seek1, "field 'text_seek1'", TextView.class);
    target.text_seek2 = Utils.findRequiredViewAsType(source, R.id.text_seek2, "field 'text_seek2'", TextView.class);
    target.text_seek3 = Utils.findRequiredViewAsType(source, R.id.text_seek3, "field 'text_seek3'", TextView.class);
    target.text_seek4 = Utils.findRequiredViewAsType(source, R.id.text_seek4, "field 'text_seek4'", TextView.class);
    target.text_seek5 = Utils.findRequiredViewAsType(source, R.id.text_seek5, "field 'text_seek5'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    View view = Utils.findRequiredView(source, R.id.btn_equalizer_save, "field 'btnSave' and method 'setSave'");
    target.btnSave = Utils.castView(view, R.id.btn_equalizer_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Debounced, so a quick double tap on save reaches setSave only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSave();
      }
    });
    // The local view variable is reused for the second clickable view; btnSaveView already holds
    // the first one.
    view = Utils.findRequiredView(source, R.id.iv_equalizer_vc, "field 'imgEQ' and method 'setVolume'");
    target.imgEQ = Utils.castView(view, R.id.iv_equalizer_vc, "field 'imgEQ'", ImageView.class);
    imgEQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVolume();
      }
    });
    // The list is bound last and only as a field, with no listener attached here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.bandsList, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    Equalizer target = this.target;
    // Guards against a second call, which would otherwise reach listeners that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.seekBar1 = null;
    target.seekBar2 = null;
    target.seekBar3 = null;
    target.seekBar4 = null;
    target.seekBar5 = null;
    target.layout1 = null;
    target.text_seek1 = null;
    target.text_seek2 = null;
    target.text_seek3 = null;
    target.text_seek4 = null;
    target.text_seek5 = null;
    target.btnSave = null;
    target.imgEQ = null;
    target.listView = null;

    // Listeners are removed after the fields are cleared, using the views this object kept.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    imgEQView.setOnClickListener(null);
    imgEQView = null;
  }
}
