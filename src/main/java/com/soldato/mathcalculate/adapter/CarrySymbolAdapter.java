package com.soldato.mathcalculate.adapter;

import com.soldato.mathcalculate.bean.CarryBean;

/**
 * Comparison rounds: a, the chosen symbol, b and the mark.
 */
public class CarrySymbolAdapter extends DataAdapter<CarryBean> {
    /** Indexed by the choice code: 0 "=", 1 "<", 2 ">". */
    private static final String[] SYMBOLS = {"=", "<", ">"};

    @Override
    protected void bind(Holder holder, CarryBean bean) {
        int[] p = bean.getCarry_positions();
        // Choice -1 shows "?"; any other code must be 0 to 2 or the lookup goes out of bounds.
        String symbol = p[2] == -1 ? "?" : SYMBOLS[p[2]];
        holder.text.setText(p[0] + " " + symbol + " " + p[1]);
        holder.setMark(bean.getAnswer_dc());
    }
}
