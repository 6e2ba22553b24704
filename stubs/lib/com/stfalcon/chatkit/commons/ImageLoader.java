// Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves: loads a message's image.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
