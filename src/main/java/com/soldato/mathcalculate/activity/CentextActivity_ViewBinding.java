/*
 * Looks up CentextActivity's eight views by id under a root view (the window's decor view by
 * default) and writes them into the activity's fields. unbind() sets those fields back to null. A
 * missing id or a view of the wrong class throws IllegalStateException during construction. A
 * second unbind() call throws because the target has already been cleared.
 */
package com.soldato.mathcalculate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldato.mathcalculate.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CentextActivity_ViewBinding implements Unbinder {
  private CentextActivity target;

  @UiThread
  public CentextActivity_ViewBinding(CentextActivity target) {
    // The decor view covers the whole window, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CentextActivity_ViewBinding(CentextActivity target, View source) {
    this.target = target;

    // The view at R.id.titleBar must be a CommonTitleBar, or the cast check in
    // findRequiredViewAsType throws.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.yijian = Utils.findRequiredViewAsType(source, R.id.yijian, "field 'yijian'", LinearLayout.class);
    target.guanyu = Utils.findRequiredViewAsType(source, R.id.guanyu, "field 'guanyu'", LinearLayout.class);
    target.edit_yj = Utils.findRequiredViewAsType(source, R.id.edit_yj, "field 'edit_yj'", EditText.class);
    target.edit_sj = Utils.findRequiredViewAsType(source, R.id.edit_sj, "field 'edit_sj'", EditText.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", CardView.class);
    target.centext_tv = Utils.findRequiredViewAsType(source, R.id.centext_tv, "field 'centext_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CentextActivity target = this.target;
    // A null target means unbind() has already run once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields the constructor set; any newly bound field needs a matching
    // line here.
    target.titleBar = null;
    target.text = null;
    target.yijian = null;
    target.guanyu = null;
    target.edit_yj = null;
    target.edit_sj = null;
    target.from = null;
    target.centext_tv = null;
  }
}
