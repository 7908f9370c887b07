/*
 * Runs an AnimationDrawable's frames by animating its currentIndex property with an
 * ObjectAnimator, forward from the first frame or backward from the last when reversed, paced by a
 * d_2 interpolator loaded with each frame's duration. The hooks c, b and d start, reverse and
 * cancel the animator, and a reports the reversible flag given at construction.
 */
package j;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import u3.u_2;

public final class c_2 extends u_2 {
    public final ObjectAnimator a;
    public final boolean b;

    public c_2(AnimationDrawable animationDrawable, boolean reversed, boolean reversible) {
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        int fromFrame = reversed ? numberOfFrames - 1 : 0;
        int toFrame = reversed ? 0 : numberOfFrames - 1;
        d_2 interpolator = new d_2();
        int frameCount = animationDrawable.getNumberOfFrames();
        interpolator.b = frameCount;
        int[] durations = interpolator.a;
        // The duration array is reused only when it already holds enough frames.
        if (durations == null || durations.length < frameCount) {
            interpolator.a = new int[frameCount];
        }
        int[] frameDurations = interpolator.a;
        int totalDuration = 0;
        for (int i = 0; i < frameCount; i++) {
            // When reversed, slot i takes frame count-1-i so timings follow playback order:
            // durations 100, 200, 300 become 300, 200, 100, totaling 600 ms.
            totalDuration += frameDurations[i] = animationDrawable.getDuration(reversed ? (frameCount - i) - 1 : i);
        }
        interpolator.c = totalDuration;
        ObjectAnimator animator = ObjectAnimator.ofInt(animationDrawable, "currentIndex", fromFrame, toFrame);
        animator.setAutoCancel(true);
        animator.setDuration(interpolator.c);
        animator.setInterpolator(interpolator);
        this.b = reversible;
        this.a = animator;
    }

    @Override
    public final boolean a() {
        return this.b;
    }

    @Override
    public final void b() {
        this.a.reverse();
    }

    @Override
    public final void c() {
        this.a.start();
    }

    @Override
    public final void d() {
        this.a.cancel();
    }
}
