// Stand-in for a Glide manager listener interface under its renamed name.
package com.bumptech.glide.manager;

public interface n_2 {
    void onEvent(int event);
}
