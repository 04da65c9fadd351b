/*
 * Looks up GameActivity's six tile layouts and its back button by id, writes them into the
 * activity's fields, and sets them back to null in unbind(). A missing id or mismatched class
 * throws IllegalStateException during construction.
 */
package com.soldato.mathcalculate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldato.mathcalculate.R;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.target = target;

    // Each tabN field is bound from the game_tabN id. GameActivity adds all six to its list and
    // sets a listener on each, so none may be missing from the layout.
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.game_tab1, "field 'tab1'", LinearLayout.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.game_tab2, "field 'tab2'", LinearLayout.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.game_tab3, "field 'tab3'", LinearLayout.class);
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.game_tab4, "field 'tab4'", LinearLayout.class);
    target.tab5 = Utils.findRequiredViewAsType(source, R.id.game_tab5, "field 'tab5'", LinearLayout.class);
    target.tab6 = Utils.findRequiredViewAsType(source, R.id.game_tab6, "field 'tab6'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    // A null target means unbind() has already run once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab5 = null;
    target.tab6 = null;
    target.back = null;
  }
}
