/*
 * Builds a LayoutAnimationController whose rows slide horizontally into place over 300 ms, each
 * starting 30 ms (0.1 of the duration) after the one before.
 */
package com.telnotix.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

/**
 * List row animations: 1001 slides rows in from the right (going down a level), 1002 from the left
 * (going back up).
 */
public class AnimationHelper {

    public static LayoutAnimationController createLayoutAnimation(Context context, int type) {
        // Only 1002 starts rows one parent width to the left; any other type starts them from the
        // right.
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, type == 1002 ? -1f : 1f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        slide.setDuration(300);
        return new LayoutAnimationController(slide, 0.1f);
    }
}
