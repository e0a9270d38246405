/*
 * Gives typed access to the features list layout: a LinearLayout root holding eight Icon images,
 * four more image views, a GIF view, a connection status text, featuresLayout and sixteen
 * LinearLayouts that come in plain and "1" pairs. inflate builds the tree and passes it to bind,
 * which looks up all thirty-one children in a fixed order and builds the binding only when every
 * one is present. The private constructor only stores what bind found, so callers reach the views
 * through the public final fields instead of searching by id.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * The suppression only silences the IDE nullability inspection for this class and changes nothing
 * at run time.
 */
@SuppressWarnings("NullableProblems")
public final class LayoutFeaturesListBinding implements ViewBinding {
  /**
   * Is the same object bind received, cast to LinearLayout, and getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight Icon fields are found by their exact capitalised ids, so renaming one of those ids
   * in the layout removes its R.id constant and this class stops compiling until bind matches
   * again.
   */
  @NonNull
  public final ImageView IconAlertPref;

  @NonNull
  public final ImageView IconFindHeadset;

  @NonNull
  public final ImageView IconFindPhone;

  @NonNull
  public final ImageView IconNeverForgot;

  @NonNull
  public final ImageView IconSoundPref;

  @NonNull
  public final ImageView IconVoiceCommand;

  @NonNull
  public final ImageView IconVoicePrompt;

  @NonNull
  public final ImageView Iconbattery;

  /**
   * Found by id below the root, so it is a separate view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout featuresLayout;

  /**
   * Comes from the pl.droidsonroids.gif library rather than the platform, and it is the only field
   * of that type.
   */
  @NonNull
  public final GifImageView gifDiscovering;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView ivRemoteControl;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivZello;

  /**
   * Each plain layout field has a twin ending in 1 with its own id, and bind checks both
   * separately, so the layout must declare both of every pair.
   */
  @NonNull
  public final LinearLayout layoutAlertPref;

  @NonNull
  public final LinearLayout layoutAlertPref1;

  @NonNull
  public final LinearLayout layoutBassBooster;

  @NonNull
  public final LinearLayout layoutBassBooster1;

  @NonNull
  public final LinearLayout layoutBatteryCapacity;

  @NonNull
  public final LinearLayout layoutBatteryCapacity1;

  @NonNull
  public final LinearLayout layoutFindHeadset;

  @NonNull
  public final LinearLayout layoutFindHeadset1;

  @NonNull
  public final LinearLayout layoutFindPhone;

  @NonNull
  public final LinearLayout layoutFindPhone1;

  @NonNull
  public final LinearLayout layoutNeverForgetAlert;

  @NonNull
  public final LinearLayout layoutNeverForgetAlert1;

  @NonNull
  public final LinearLayout layoutVoiceCommand;

  @NonNull
  public final LinearLayout layoutVoiceCommand1;

  @NonNull
  public final LinearLayout layoutVoicePrompt;

  @NonNull
  public final LinearLayout layoutVoicePrompt1;

  /**
   * This is the last lookup in bind, so its id is reported only when every other child is present.
   */
  @NonNull
  public final TextView tvConnectionStatus;

  /**
   * Private, so bind is the only way to create a binding, which is what makes the non-null
   * annotations hold; arguments must arrive in exactly this order, because many neighbouring
   * parameters share a type and a swapped pair would still compile.
   */
  private LayoutFeaturesListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IconAlertPref, @NonNull ImageView IconFindHeadset,
      @NonNull ImageView IconFindPhone, @NonNull ImageView IconNeverForgot,
      @NonNull ImageView IconSoundPref, @NonNull ImageView IconVoiceCommand,
      @NonNull ImageView IconVoicePrompt, @NonNull ImageView Iconbattery,
      @NonNull LinearLayout featuresLayout, @NonNull GifImageView gifDiscovering,
      @NonNull ImageView imgProduct, @NonNull ImageView ivRemoteControl,
      @NonNull ImageView ivSettings, @NonNull ImageView ivZello,
      @NonNull LinearLayout layoutAlertPref, @NonNull LinearLayout layoutAlertPref1,
      @NonNull LinearLayout layoutBassBooster, @NonNull LinearLayout layoutBassBooster1,
      @NonNull LinearLayout layoutBatteryCapacity, @NonNull LinearLayout layoutBatteryCapacity1,
      @NonNull LinearLayout layoutFindHeadset, @NonNull LinearLayout layoutFindHeadset1,
      @NonNull LinearLayout layoutFindPhone, @NonNull LinearLayout layoutFindPhone1,
      @NonNull LinearLayout layoutNeverForgetAlert, @NonNull LinearLayout layoutNeverForgetAlert1,
      @NonNull LinearLayout layoutVoiceCommand, @NonNull LinearLayout layoutVoiceCommand1,
      @NonNull LinearLayout layoutVoicePrompt, @NonNull LinearLayout layoutVoicePrompt1,
      @NonNull TextView tvConnectionStatus) {
    this.rootView = rootView;
    this.IconAlertPref = IconAlertPref;
    this.IconFindHeadset = IconFindHeadset;
    this.IconFindPhone = IconFindPhone;
    this.IconNeverForgot = IconNeverForgot;
    this.IconSoundPref = IconSoundPref;
    this.IconVoiceCommand = IconVoiceCommand;
    this.IconVoicePrompt = IconVoicePrompt;
    this.Iconbattery = Iconbattery;
    this.featuresLayout = featuresLayout;
    this.gifDiscovering = gifDiscovering;
    this.imgProduct = imgProduct;
    this.ivRemoteControl = ivRemoteControl;
    this.ivSettings = ivSettings;
    this.ivZello = ivZello;
    this.layoutAlertPref = layoutAlertPref;
    this.layoutAlertPref1 = layoutAlertPref1;
    this.layoutBassBooster = layoutBassBooster;
    this.layoutBassBooster1 = layoutBassBooster1;
    this.layoutBatteryCapacity = layoutBatteryCapacity;
    this.layoutBatteryCapacity1 = layoutBatteryCapacity1;
    this.layoutFindHeadset = layoutFindHeadset;
    this.layoutFindHeadset1 = layoutFindHeadset1;
    this.layoutFindPhone = layoutFindPhone;
    this.layoutFindPhone1 = layoutFindPhone1;
    this.layoutNeverForgetAlert = layoutNeverForgetAlert;
    this.layoutNeverForgetAlert1 = layoutNeverForgetAlert1;
    this.layoutVoiceCommand = layoutVoiceCommand;
    this.layoutVoiceCommand1 = layoutVoiceCommand1;
    this.layoutVoicePrompt = layoutVoicePrompt;
    this.layoutVoicePrompt1 = layoutVoicePrompt1;
    this.tvConnectionStatus = tvConnectionStatus;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get LinearLayout methods
   * without casting.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element are not turned into layout
   * params at this point.
   */
  @NonNull
  public static LayoutFeaturesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeaturesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only asks the inflater for layout params suited to
    // parent; the addView below attaches the view, and it throws NullPointerException if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_features_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one made by inflate, as long as every required child
   * sits somewhere below rootView.
   */
  @NonNull
  public static LayoutFeaturesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // If both IconAlertPref and tv_connection_status are absent, the break at this first check
      // leaves id = R.id.IconAlertPref, and the later lookups never run.
      id = R.id.IconAlertPref;
      // The result type comes from the variable, so a view with this id that is not an ImageView
      // throws ClassCastException here instead of breaking out.
      ImageView IconAlertPref = ViewBindings.findChildViewById(rootView, id);
      if (IconAlertPref == null) {
        break missingId;
      }

      id = R.id.IconFindHeadset;
      ImageView IconFindHeadset = ViewBindings.findChildViewById(rootView, id);
      if (IconFindHeadset == null) {
        break missingId;
      }

      id = R.id.IconFindPhone;
      ImageView IconFindPhone = ViewBindings.findChildViewById(rootView, id);
      if (IconFindPhone == null) {
        break missingId;
      }

      id = R.id.IconNeverForgot;
      ImageView IconNeverForgot = ViewBindings.findChildViewById(rootView, id);
      if (IconNeverForgot == null) {
        break missingId;
      }

      id = R.id.IconSoundPref;
      ImageView IconSoundPref = ViewBindings.findChildViewById(rootView, id);
      if (IconSoundPref == null) {
        break missingId;
      }

      id = R.id.IconVoiceCommand;
      ImageView IconVoiceCommand = ViewBindings.findChildViewById(rootView, id);
      if (IconVoiceCommand == null) {
        break missingId;
      }

      id = R.id.IconVoicePrompt;
      ImageView IconVoicePrompt = ViewBindings.findChildViewById(rootView, id);
      if (IconVoicePrompt == null) {
        break missingId;
      }

      id = R.id.Iconbattery;
      ImageView Iconbattery = ViewBindings.findChildViewById(rootView, id);
      if (Iconbattery == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so this id must be on a descendant and
      // not on the root LinearLayout.
      id = R.id.features_layout;
      LinearLayout featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.gif_discovering;
      // A view with this id that is an ImageView but not a GifImageView fails the same cast.
      GifImageView gifDiscovering = ViewBindings.findChildViewById(rootView, id);
      if (gifDiscovering == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.iv_remote_control;
      ImageView ivRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteControl == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_zello;
      ImageView ivZello = ViewBindings.findChildViewById(rootView, id);
      if (ivZello == null) {
        break missingId;
      }

      // Each pair, such as layout_alert_pref and layout_alert_pref1, is checked one after the
      // other, so a missing 1 view is reported only when its plain twin and every earlier view
      // exist.
      id = R.id.layout_alert_pref;
      LinearLayout layoutAlertPref = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertPref == null) {
        break missingId;
      }

      id = R.id.layout_alert_pref1;
      LinearLayout layoutAlertPref1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertPref1 == null) {
        break missingId;
      }

      id = R.id.layout_bass_booster;
      LinearLayout layoutBassBooster = ViewBindings.findChildViewById(rootView, id);
      if (layoutBassBooster == null) {
        break missingId;
      }

      id = R.id.layout_bass_booster1;
      LinearLayout layoutBassBooster1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBassBooster1 == null) {
        break missingId;
      }

      id = R.id.layout_battery_capacity;
      LinearLayout layoutBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.layout_battery_capacity1;
      LinearLayout layoutBatteryCapacity1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryCapacity1 == null) {
        break missingId;
      }

      id = R.id.layout_find_headset;
      LinearLayout layoutFindHeadset = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindHeadset == null) {
        break missingId;
      }

      id = R.id.layout_find_headset1;
      LinearLayout layoutFindHeadset1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindHeadset1 == null) {
        break missingId;
      }

      id = R.id.layout_find_phone;
      LinearLayout layoutFindPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindPhone == null) {
        break missingId;
      }

      id = R.id.layout_find_phone1;
      LinearLayout layoutFindPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindPhone1 == null) {
        break missingId;
      }

      id = R.id.layout_never_forget_alert;
      LinearLayout layoutNeverForgetAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeverForgetAlert == null) {
        break missingId;
      }

      id = R.id.layout_never_forget_alert1;
      LinearLayout layoutNeverForgetAlert1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeverForgetAlert1 == null) {
        break missingId;
      }

      id = R.id.layout_voice_command;
      LinearLayout layoutVoiceCommand = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceCommand == null) {
        break missingId;
      }

      id = R.id.layout_voice_command1;
      LinearLayout layoutVoiceCommand1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceCommand1 == null) {
        break missingId;
      }

      id = R.id.layout_voice_prompt;
      LinearLayout layoutVoicePrompt = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoicePrompt == null) {
        break missingId;
      }

      id = R.id.layout_voice_prompt1;
      LinearLayout layoutVoicePrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoicePrompt1 == null) {
        break missingId;
      }

      id = R.id.tv_connection_status;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, after all
      // thirty-one lookups have already succeeded.
      return new LayoutFeaturesListBinding((LinearLayout) rootView, IconAlertPref, IconFindHeadset,
          IconFindPhone, IconNeverForgot, IconSoundPref, IconVoiceCommand, IconVoicePrompt,
          Iconbattery, featuresLayout, gifDiscovering, imgProduct, ivRemoteControl, ivSettings,
          ivZello, layoutAlertPref, layoutAlertPref1, layoutBassBooster, layoutBassBooster1,
          layoutBatteryCapacity, layoutBatteryCapacity1, layoutFindHeadset, layoutFindHeadset1,
          layoutFindPhone, layoutFindPhone1, layoutNeverForgetAlert, layoutNeverForgetAlert1,
          layoutVoiceCommand, layoutVoiceCommand1, layoutVoicePrompt, layoutVoicePrompt1,
          tvConnectionStatus);
    }
    // The message holds the full resource name, e.g.
    // "com.nordatec.ixchange:id/tv_connection_status" when only the last view is absent;
    // getResourceName throws Resources.NotFoundException for an id with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
