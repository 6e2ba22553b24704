package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for LoadingButtonAndroid's CircularProgressButton (br.com.simplepass:loading-button-android),
 * which no registry serves: while animating it is disabled and shows an ellipsis; reverting brings
 * its text back.
 */
public class CircularProgressButton extends AppCompatButton {

    private CharSequence idleText;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        if (idleText == null) idleText = getText();
        setEnabled(false);
        setText("…");
    }

    public void revertAnimation() {
        if (idleText != null) setText(idleText);
        idleText = null;
        setEnabled(true);
    }
}
