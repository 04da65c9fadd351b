package com.soldato.mathcalculate.adapter;

import com.soldato.mathcalculate.bean.CarryBean;

/**
 * Equation rounds (item 2 addition, 3 subtraction, 4 sums): the equation as answered and the mark.
 */
public class CarryNumAdapter extends DataAdapter<CarryBean> {
    private final int item;

    public CarryNumAdapter(int item) {
        this.item = item;
    }

    @Override
    protected void bind(Holder holder, CarryBean bean) {
        int[] p = bean.getCarry_positions();
        // Item 3 shows minus; every other item shows plus.
        String operator = item == 3 ? " - " : " + ";
        // p needs three entries, read as p[0] op p[1] = p[2].
        holder.text.setText(number(p[0]) + operator + number(p[1]) + " = " + number(p[2]));
        holder.setMark(bean.getAnswer_dc());
    }

    /** A blank left unanswered (-1) shows as ?. */
    private static String number(int n) {
        return n == -1 ? "?" : String.valueOf(n);
    }
}
