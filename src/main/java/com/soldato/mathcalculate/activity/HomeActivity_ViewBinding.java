/*
 * Looks up each of HomeActivity's home-screen views by ID in a source view and assigns it to the
 * matching field on the activity; unbind later nulls every one of those fields. BaseActivity calls
 * ButterKnife.bind after setContentView, and that order matters: before the layout is set, the
 * lookups find nothing and throw. One instance serves one bind and one unbind; a second unbind
 * throws.
 */
package com.soldato.mathcalculate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldato.mathcalculate.R;
import com.soldato.mathcalculate.view.WrapContentHeightViewPager;

/**
 * Binds HomeActivity's views; one instance serves a single bind/unbind cycle.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set when binding and nulled on unbind; null is how unbind tells that the bindings were already
   * cleared.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the whole window's view tree, so the layout must already be the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, using the quoted description in its message, when the ID is
    // missing from the tree or the view is not of the given class, so the layout must hold every
    // ID below with the matching view type.
    target.home_tq = Utils.findRequiredViewAsType(source, R.id.home_tq, "field 'home_tq'", ImageView.class);
    target.home_1 = Utils.findRequiredViewAsType(source, R.id.home_1, "field 'home_1'", ImageView.class);
    target.home_2 = Utils.findRequiredViewAsType(source, R.id.home_2, "field 'home_2'", ImageView.class);
    target.home_3 = Utils.findRequiredViewAsType(source, R.id.home_3, "field 'home_3'", ImageView.class);
    target.home_jm = Utils.findRequiredViewAsType(source, R.id.home_jm, "field 'home_jm'", ImageView.class);
    target.home_cc = Utils.findRequiredViewAsType(source, R.id.home_cc, "field 'home_cc'", ImageView.class);
    target.home_sel = Utils.findRequiredViewAsType(source, R.id.home_sel, "field 'home_sel'", ImageView.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.out, "field 'out'", ImageView.class);
    target.mi_game = Utils.findRequiredViewAsType(source, R.id.mi_game, "field 'mi_game'", ImageView.class);
    // The layout must declare this pager as a WrapContentHeightViewPager, not a plain ViewPager,
    // or the cast fails.
    target.home_vp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'home_vp'", WrapContentHeightViewPager.class);
    target.home_left = Utils.findRequiredViewAsType(source, R.id.home_left, "field 'home_left'", ImageView.class);
    target.home_right = Utils.findRequiredViewAsType(source, R.id.home_right, "field 'home_right'", ImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    target.vip2 = Utils.findRequiredViewAsType(source, R.id.vip2, "field 'vip2'", ImageView.class);
    target.vip3 = Utils.findRequiredViewAsType(source, R.id.vip3, "field 'vip3'", ImageView.class);
    target.release = Utils.findRequiredViewAsType(source, R.id.release, "field 'release'", ImageView.class);
    target.goon = Utils.findRequiredViewAsType(source, R.id.goon, "field 'goon'", ImageView.class);
    target.home_lh = Utils.findRequiredViewAsType(source, R.id.home_lh, "field 'home_lh'", ImageView.class);
    // home_selbox and home_outbg are ConstraintLayouts and home_out a RelativeLayout; changing
    // their container type in the layout needs the same change here.
    target.home_selbox = Utils.findRequiredViewAsType(source, R.id.home_selbox, "field 'home_selbox'", ConstraintLayout.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.home_outbg = Utils.findRequiredViewAsType(source, R.id.home_outbg, "field 'home_outbg'", ConstraintLayout.class);
    target.home_out = Utils.findRequiredViewAsType(source, R.id.home_out, "field 'home_out'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clears below still reach
    // the activity.
    HomeActivity target = this.target;
    // A second unbind finds null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above needs its clear here, so the activity drops its view references once
    // unbound.
    target.home_tq = null;
    target.home_1 = null;
    target.home_2 = null;
    target.home_3 = null;
    target.home_jm = null;
    target.home_cc = null;
    target.home_sel = null;
    target.out = null;
    target.mi_game = null;
    target.home_vp = null;
    target.home_left = null;
    target.home_right = null;
    target.vip = null;
    target.vip2 = null;
    target.vip3 = null;
    target.release = null;
    target.goon = null;
    target.home_lh = null;
    target.home_selbox = null;
    target.setting = null;
    target.home_outbg = null;
    target.home_out = null;
  }
}
