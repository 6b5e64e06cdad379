/*
 * Builds one fixed 40 dp square per entry of colors, and all squares share the click listener
 * passed in. Each bind draws a new GradientDrawable: a 4 dp black stroke on the swatch at
 * selectedPosition, and a 1 dp light grey stroke elsewhere. ColorItemClickListener reads the tag,
 * changes selectedPosition and then redraws.
 */
package com.syledor.tapatalkpro.forum.createforum;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import util.DimensionUtils;

/**
 * The colour picker's swatches, one plain square a colour. The one at selectedPosition is framed
 * and selected. Each swatch's position is its tag.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * This is the caller's list itself, and its size is the item count.
     */
    public final ArrayList<Integer> colors;
    public final View.OnClickListener clickListener;
    /**
     * -1 means no swatch is selected, which OkButtonListener takes as nothing to report.
     */
    public int selectedPosition = -1;

    public ColorAdapter(Context context, ArrayList<Integer> colors, View.OnClickListener clickListener) {
        this.context = context;
        this.colors = colors;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(context);
        int size = DimensionUtils.dpToPx(context, 40);
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        swatch.setOnClickListener(clickListener);
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean selected = position == selectedPosition;
        GradientDrawable swatch = new GradientDrawable();
        swatch.setColor(colors.get(position));
        swatch.setStroke(DimensionUtils.dpToPx(context, selected ? 4 : 1), selected ? Color.BLACK : Color.LTGRAY);
        holder.itemView.setBackground(swatch);
        holder.itemView.setSelected(selected);
        // Set on every bind because recycled holders move between positions; the click listener
        // casts it back to Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
