package com.soldato.mathcalculate.tools;

import com.soldato.mathcalculate.adapter.DataAdapter;

import java.util.List;

public class AdapterUtil {
    /**
     * Page 1 replaces the adapter's data, a later page adds to it; then the list is redrawn.
     */
    public static <T> void notifyAdapter(DataAdapter<T> adapter, int page, List<T> list) {
        // Only page 1 clears; any other page, 0 included, appends.
        if (page == 1) {
            adapter.getData().clear();
        }
        adapter.getData().addAll(list);
        // Redraws the whole list, not just the added rows.
        adapter.notifyDataSetChanged();
    }
}
