/*
 * Fills one result row for a counting round from its record, using the base adapter's cached
 * views.
 */
package com.soldato.mathcalculate.adapter;

import android.view.View;

import com.soldato.mathcalculate.bean.CarryBean;
import com.soldato.mathcalculate.tools.ImageFromAssets;

/**
 * Counting rounds: the picture, its count and the mark.
 */
public class CarryAdapter extends DataAdapter<CarryBean> {
    @Override
    protected void bind(Holder holder, CarryBean item) {
        // Set explicitly because rows are recycled and the other adapters never touch this view.
        holder.img.setVisibility(View.VISIBLE);
        holder.img.setImageBitmap(ImageFromAssets.getImageFromAssets(holder.itemView.getContext(), item.getAmount_str()));
        // Shows the right count, not the typed one, e.g. "= 7".
        holder.text.setText("= " + item.getAnswer());
        holder.setMark(item.getAnswer_dc());
    }
}
