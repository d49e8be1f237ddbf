package app.core;

import dralalio.launcher.R;

/** Attribute arrays in the order their readers index them. */
public abstract class Styleables {
    /** 0 gravity, 1 anchor, 2 anchorGravity, 3 behavior, 4 dodgeInsetEdges, 5 insetEdge, 6 keyline. */
    public static final int[] coordinatorLayoutParams = {
            android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
            R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge,
            R.attr.layout_keyline};
}
