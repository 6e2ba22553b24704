/*
 * Gives RecyclerView rows clicks by putting a click listener on each child view as it is attached.
 * A tap looks up the child's adapter position at that moment and forwards it to the listener given
 * to setOnItemClickListener. Call addTo, then chain the setter.
 */
package com.global.imac.global360.ui.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Gives a RecyclerView item clicks: each row that is attached reports its position when tapped. */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }

    private OnItemClickListener onItemClickListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // The listener field is read when a row is tapped, not when it is attached, so a
                // listener set after rows appear still gets their taps.
                view.setOnClickListener(v -> {
                    int position = recyclerView.getChildAdapterPosition(v);
                    // NO_POSITION comes back for a row that is being removed or is not yet bound;
                    // such a tap is dropped, as is any tap made while no listener is set.
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClicked(recyclerView, position, v);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
