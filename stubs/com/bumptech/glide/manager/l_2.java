// Stand-in for Glide's request-manager fragment under its renamed name (only printed).
package com.bumptech.glide.manager;

public class l_2 {
}
