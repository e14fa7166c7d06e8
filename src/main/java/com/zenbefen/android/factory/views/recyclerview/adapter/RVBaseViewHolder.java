/*
 * A ViewHolder that looks up views by id inside its item view on each call.
 */
package com.zenbefen.android.factory.views.recyclerview.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RVBaseViewHolder extends RecyclerView.ViewHolder {

    public RVBaseViewHolder(View itemView) {
        super(itemView);
    }

    public View retrieveView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /**
     * Throws ClassCastException when the view is not a TextView, and NullPointerException when no
     * view has the id.
     */
    public void setTextView(int viewId, String text) {
        ((TextView) retrieveView(viewId)).setText(text);
    }
}
