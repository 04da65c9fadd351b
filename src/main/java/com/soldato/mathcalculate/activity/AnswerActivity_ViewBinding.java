/*
 * Looks up each of an AnswerActivity's views by id under a root view, casts it to the declared
 * class and writes it straight into the activity's package-visible fields. unbind() later clears
 * those same fields. The activity's content view must be in place before construction, or the
 * lookups fail. A binding object can clear its views only once: the first unbind() drops the
 * target, and any later call throws. Whoever creates the binding keeps it as an Unbinder and calls
 * unbind() when the views are torn down.
 */
package com.soldato.mathcalculate.activity;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldato.mathcalculate.R;
import com.unco.library.PainterView;

public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(). A null value means the bindings are
   * already cleared, which is how unbind() detects and refuses a second call.
   */
  private AnswerActivity target;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's hierarchy is
    // found. The window content must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the field when the id
    // is absent or the view is not of the given class. Because assignment runs top to bottom, a
    // failure partway leaves the earlier fields already set and the later ones untouched.
    target.answer_titlebg = Utils.findRequiredViewAsType(source, R.id.answer_titlebg, "field 'answer_titlebg'", LinearLayout.class);
    target.answer_timebg = Utils.findRequiredViewAsType(source, R.id.answer_timebg, "field 'answer_timebg'", LinearLayout.class);
    // The current_ and current_f groups alternate LinearLayout and ImageView across positions 1 to
    // 5. Changing a view's type in the layout means changing both the class argument here and the
    // field's type in the activity.
    target.current_1 = Utils.findRequiredViewAsType(source, R.id.current_1, "field 'current_1'", LinearLayout.class);
    target.current_2 = Utils.findRequiredViewAsType(source, R.id.current_2, "field 'current_2'", ImageView.class);
    target.current_3 = Utils.findRequiredViewAsType(source, R.id.current_3, "field 'current_3'", LinearLayout.class);
    target.current_4 = Utils.findRequiredViewAsType(source, R.id.current_4, "field 'current_4'", ImageView.class);
    target.current_5 = Utils.findRequiredViewAsType(source, R.id.current_5, "field 'current_5'", LinearLayout.class);
    target.current_f1 = Utils.findRequiredViewAsType(source, R.id.current_f1, "field 'current_f1'", LinearLayout.class);
    target.current_f2 = Utils.findRequiredViewAsType(source, R.id.current_f2, "field 'current_f2'", ImageView.class);
    target.current_f3 = Utils.findRequiredViewAsType(source, R.id.current_f3, "field 'current_f3'", LinearLayout.class);
    target.current_f4 = Utils.findRequiredViewAsType(source, R.id.current_f4, "field 'current_f4'", ImageView.class);
    target.current_f5 = Utils.findRequiredViewAsType(source, R.id.current_f5, "field 'current_f5'", LinearLayout.class);
    target.answer_next = Utils.findRequiredViewAsType(source, R.id.answer_next, "field 'answer_next'", ImageView.class);
    target.answer_dc = Utils.findRequiredViewAsType(source, R.id.answer_dc, "field 'answer_dc'", ImageView.class);
    target.grid_board = Utils.findRequiredViewAsType(source, R.id.grid_board, "field 'grid_board'", GridLayout.class);
    target.painter_box = Utils.findRequiredViewAsType(source, R.id.painter_box, "field 'painter_box'", ConstraintLayout.class);
    // This is the only field whose name differs from its id: field mPainterView is bound to
    // R.id.painter. Renaming either side must keep this pairing.
    target.mPainterView = Utils.findRequiredViewAsType(source, R.id.painter, "field 'mPainterView'", PainterView.class);
    target.painter_ok = Utils.findRequiredViewAsType(source, R.id.painter_ok, "field 'painter_ok'", ImageView.class);
    target.painter_clear = Utils.findRequiredViewAsType(source, R.id.painter_clear, "field 'painter_clear'", ImageView.class);
    target.button_sel = Utils.findRequiredViewAsType(source, R.id.button_sel, "field 'button_sel'", ToggleButton.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.title_time = Utils.findRequiredViewAsType(source, R.id.title_time, "field 'title_time'", TextView.class);
    target.answer_back = Utils.findRequiredViewAsType(source, R.id.answer_back, "field 'answer_back'", ImageView.class);
    target.symbol_big = Utils.findRequiredViewAsType(source, R.id.symbol_big, "field 'symbol_big'", ImageView.class);
    target.symbol_small = Utils.findRequiredViewAsType(source, R.id.symbol_small, "field 'symbol_small'", ImageView.class);
    target.symbol_qeual = Utils.findRequiredViewAsType(source, R.id.symbol_qeual, "field 'symbol_qeual'", ImageView.class);
    target.symbol_ok = Utils.findRequiredViewAsType(source, R.id.symbol_ok, "field 'symbol_ok'", ImageView.class);
    // topic_box2 is looked up before topic_box1 and topic_box3. Each lookup is independent, so the
    // order only decides which missing field is reported first.
    target.topic_box2 = Utils.findRequiredViewAsType(source, R.id.topic_box2, "field 'topic_box2'", ConstraintLayout.class);
    target.topic_box1 = Utils.findRequiredViewAsType(source, R.id.topic_box1, "field 'topic_box1'", ConstraintLayout.class);
    target.topic_box3 = Utils.findRequiredViewAsType(source, R.id.topic_box3, "field 'topic_box3'", ConstraintLayout.class);
    target.symbol_box = Utils.findRequiredViewAsType(source, R.id.symbol_box, "field 'symbol_box'", ConstraintLayout.class);
    target.topic2_top = Utils.findRequiredViewAsType(source, R.id.topic2_top, "field 'topic2_top'", LinearLayout.class);
    target.symbol_1 = Utils.findRequiredViewAsType(source, R.id.symbol_1, "field 'symbol_1'", LinearLayout.class);
    target.symbol_3 = Utils.findRequiredViewAsType(source, R.id.symbol_3, "field 'symbol_3'", LinearLayout.class);
    target.symbol_2 = Utils.findRequiredViewAsType(source, R.id.symbol_2, "field 'symbol_2'", ImageView.class);
    target.symbol_f1 = Utils.findRequiredViewAsType(source, R.id.symbol_f1, "field 'symbol_f1'", LinearLayout.class);
    target.symbol_f3 = Utils.findRequiredViewAsType(source, R.id.symbol_f3, "field 'symbol_f3'", LinearLayout.class);
    target.symbol_f2 = Utils.findRequiredViewAsType(source, R.id.symbol_f2, "field 'symbol_f2'", ImageView.class);
    target.answer_da = Utils.findRequiredViewAsType(source, R.id.answer_da, "field 'answer_da'", LinearLayout.class);
    target.toast_tv = Utils.findRequiredViewAsType(source, R.id.toast_tv, "field 'toast_tv'", TextView.class);
    target.topic2_dc = Utils.findRequiredViewAsType(source, R.id.topic2_dc, "field 'topic2_dc'", ImageView.class);
    target.symbol_dc = Utils.findRequiredViewAsType(source, R.id.symbol_dc, "field 'symbol_dc'", ImageView.class);
    // From here the carry_ views are bound like the rest. carry_rv only receives the RecyclerView
    // reference; no adapter or layout manager is set here.
    target.carry_box = Utils.findRequiredViewAsType(source, R.id.carry_box, "field 'carry_box'", ConstraintLayout.class);
    target.carry_gg = Utils.findRequiredViewAsType(source, R.id.carry_gg, "field 'carry_gg'", ImageView.class);
    target.carry_boxbg = Utils.findRequiredViewAsType(source, R.id.carry_boxbg, "field 'carry_boxbg'", ConstraintLayout.class);
    target.carry_lh = Utils.findRequiredViewAsType(source, R.id.carry_lh, "field 'carry_lh'", ImageView.class);
    target.carry_top = Utils.findRequiredViewAsType(source, R.id.carry_top, "field 'carry_top'", ImageView.class);
    target.carry_title = Utils.findRequiredViewAsType(source, R.id.carry_title, "field 'carry_title'", TextView.class);
    target.carry_tvleft = Utils.findRequiredViewAsType(source, R.id.carry_tvleft, "field 'carry_tvleft'", TextView.class);
    target.carry_tvright = Utils.findRequiredViewAsType(source, R.id.carry_tvright, "field 'carry_tvright'", TextView.class);
    target.carry_again = Utils.findRequiredViewAsType(source, R.id.carry_again, "field 'carry_again'", ImageView.class);
    target.carry_assess = Utils.findRequiredViewAsType(source, R.id.carry_assess, "field 'carry_assess'", ImageView.class);
    target.carry_share = Utils.findRequiredViewAsType(source, R.id.carry_share, "field 'carry_share'", ImageView.class);
    target.carry_rv = Utils.findRequiredViewAsType(source, R.id.carry_rv, "field 'carry_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field. The clearing below still reaches
    // the activity, while any later call finds null and throws.
    AnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null every field the constructor assigned, in the same order, so the activity stops
    // holding views after unbinding. A field added to the constructor must also be cleared here,
    // or its view stays referenced.
    target.answer_titlebg = null;
    target.answer_timebg = null;
    target.current_1 = null;
    target.current_2 = null;
    target.current_3 = null;
    target.current_4 = null;
    target.current_5 = null;
    target.current_f1 = null;
    target.current_f2 = null;
    target.current_f3 = null;
    target.current_f4 = null;
    target.current_f5 = null;
    target.answer_next = null;
    target.answer_dc = null;
    target.grid_board = null;
    target.painter_box = null;
    target.mPainterView = null;
    target.painter_ok = null;
    target.painter_clear = null;
    target.button_sel = null;
    target.title_text = null;
    target.title_time = null;
    target.answer_back = null;
    target.symbol_big = null;
    target.symbol_small = null;
    target.symbol_qeual = null;
    target.symbol_ok = null;
    target.topic_box2 = null;
    target.topic_box1 = null;
    target.topic_box3 = null;
    target.symbol_box = null;
    target.topic2_top = null;
    target.symbol_1 = null;
    target.symbol_3 = null;
    target.symbol_2 = null;
    target.symbol_f1 = null;
    target.symbol_f3 = null;
    target.symbol_f2 = null;
    target.answer_da = null;
    target.toast_tv = null;
    target.topic2_dc = null;
    target.symbol_dc = null;
    target.carry_box = null;
    target.carry_gg = null;
    target.carry_boxbg = null;
    target.carry_lh = null;
    target.carry_top = null;
    target.carry_title = null;
    target.carry_tvleft = null;
    target.carry_tvright = null;
    target.carry_again = null;
    target.carry_assess = null;
    target.carry_share = null;
    target.carry_rv = null;
  }
}
