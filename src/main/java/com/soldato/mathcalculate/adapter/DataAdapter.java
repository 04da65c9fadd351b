/*
 * Serves as the base for the result-list adapters: it holds an in-memory list, inflates one
 * item_carry row per entry and leaves filling a row to the subclass's bind. Holder caches the
 * row's picture, text and mark views, and setMark loads the mark image by asset name. Callers
 * change the list through getData and must then notify, as AdapterUtil does.
 */
package com.soldato.mathcalculate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldato.mathcalculate.R;
import com.soldato.mathcalculate.tools.ImageFromAssets;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of records drawn as item_carry rows; AdapterUtil fills its data.
 */
public abstract class DataAdapter<T> extends RecyclerView.Adapter<DataAdapter.Holder> {
    private final List<T> data = new ArrayList<>();

    /**
     * Returns the live list, not a copy; changes appear only after a notify call.
     */
    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bind(holder, data.get(position));
    }

    protected abstract void bind(Holder holder, T item);

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView text;
        final ImageView dc;

        Holder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_img);
            text = itemView.findViewById(R.id.item_text);
            dc = itemView.findViewById(R.id.item_dc);
        }

        void setMark(String answerDc) {
            // A name missing from assets gives a null bitmap, which clears the mark.
            dc.setImageBitmap(ImageFromAssets.getImageFromAssets(itemView.getContext(), answerDc));
        }
    }
}
