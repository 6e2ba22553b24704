// Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves: a text field with an
// attachment and a send button; it submits the text and reports when the user starts and stops
// typing.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {

    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface TypingListener {
        void onStartTyping();

        void onStopTyping();
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }

    /**
     * Fixed here; ChatKit reads this pause from the layout's delayTypingStatus attribute.
     */
    private static final long TYPING_PAUSE = 1500L;

    private final EditText input;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputListener inputListener;
    private TypingListener typingListener;
    private AttachmentsListener attachmentsListener;
    private boolean typing;
    private final Runnable stopTyping = () -> {
        typing = false;
        if (typingListener != null) typingListener.onStopTyping();
    };

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub always adds the attachment button and ignores the layout attributes; ChatKit
        // shows it only when showAttachmentButton is set, which is off by default.
        Button attachment = new Button(context);
        attachment.setText("+");
        attachment.setOnClickListener(v -> {
            if (attachmentsListener != null) attachmentsListener.onAddAttachments();
        });
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("Enviar");
        send.setOnClickListener(v -> {
            if (inputListener != null && input.getText().length() > 0 && inputListener.onSubmit(input.getText())) input.setText("");
        });
        addView(attachment);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) return;
                if (!typing && typingListener != null) typingListener.onStartTyping();
                typing = true;
                handler.removeCallbacks(stopTyping);
                handler.postDelayed(stopTyping, TYPING_PAUSE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public EditText getInputEditText() {
        return input;
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    public void setTypingListener(TypingListener listener) {
        typingListener = listener;
    }

    public void setAttachmentsListener(AttachmentsListener listener) {
        attachmentsListener = listener;
    }
}
