/*
 * Lists messages as tappable text rows above a fixed "Ver más" button. It reports either a row
 * tap, with that row's message item, or a button tap to one listener. The rows live in their own
 * inner container, so refilling them never moves or removes the button.
 */
package com.global.imac.global360.ui.view.pleca;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.imac.global360.data.model.dataclasses.MessageContentItem;

import java.util.List;

/** The user's latest conversations on home, with a button to see all of them. */
public class UserHistoryPleca extends LinearLayout {

    public interface UserHistoryListener {
        void onSeeMoreClickListener();

        void onClickListener(Object object);
    }

    private UserHistoryListener userHistoryListener;
    private final LinearLayout rows;

    public UserHistoryPleca(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        // Added before the button, so rows always sit above it.
        addView(rows);
        Button seeMore = new Button(context);
        seeMore.setText("Ver más");
        seeMore.setOnClickListener(v -> {
            if (userHistoryListener != null) userHistoryListener.onSeeMoreClickListener();
        });
        addView(seeMore);
    }

    public void setUserHistoryListener(UserHistoryListener userHistoryListener) {
        this.userHistoryListener = userHistoryListener;
    }

    public void addItems(List<MessageContentItem> items) {
        rows.removeAllViews();
        for (MessageContentItem item : items) {
            TextView row = new TextView(getContext());
            // A name "Soporte" and a message "Hola" show as "Soporte: Hola".
            row.setText(item.getNombre() + ": " + item.getMensaje());
            row.setPadding(8, 8, 8, 8);
            row.setOnClickListener(v -> {
                // The item is passed as a plain Object, so a listener that needs its fields must
                // cast it back.
                if (userHistoryListener != null) userHistoryListener.onClickListener(item);
            });
            rows.addView(row);
        }
    }
}
