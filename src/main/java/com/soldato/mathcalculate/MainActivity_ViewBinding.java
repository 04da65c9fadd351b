/*
 * Wires MainActivity's fields and click handling for ButterKnife. The constructor looks up each
 * required view under the source view, assigns the nine fields, and sets debouncing listeners on
 * five views that all forward to onViewClicked. Those five views are kept in fields so unbind can
 * detach their listeners. unbind nulls every field and can run only once.
 */
package com.soldato.mathcalculate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View zcBoxView;

  private View leftTextView;

  private View rightTextView;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", ImageView.class);
    target.main_ply = Utils.findRequiredViewAsType(source, R.id.main_ply, "field 'main_ply'", ImageView.class);
    target.main_yun1 = Utils.findRequiredViewAsType(source, R.id.main_yun1, "field 'main_yun1'", ImageView.class);
    target.main_yun2 = Utils.findRequiredViewAsType(source, R.id.main_yun2, "field 'main_yun2'", ImageView.class);
    target.main_yun3 = Utils.findRequiredViewAsType(source, R.id.main_yun3, "field 'main_yun3'", ImageView.class);
    target.main_yun4 = Utils.findRequiredViewAsType(source, R.id.main_yun4, "field 'main_yun4'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content_text = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", TextView.class);
    // zc_box is both a field and a click target, so it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.zc_box, "field 'zc_box' and method 'onViewClicked'");
    target.zc_box = Utils.castView(view, R.id.zc_box, "field 'zc_box'", RelativeLayout.class);
    zcBoxView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_text, right_text, left_btn and right_btn are not activity fields, so only their View is
    // kept, for unbind.
    view = Utils.findRequiredView(source, R.id.left_text, "method 'onViewClicked'");
    leftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes any second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title = null;
    target.main_ply = null;
    target.main_yun1 = null;
    target.main_yun2 = null;
    target.main_yun3 = null;
    target.main_yun4 = null;
    target.title = null;
    target.content_text = null;
    target.zc_box = null;

    // Removing the listeners stops these views from reaching the activity through target.
    zcBoxView.setOnClickListener(null);
    zcBoxView = null;
    leftTextView.setOnClickListener(null);
    leftTextView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
