/*
 * Adapts an Animatable to the start and stop hooks c and d inherited from u_2. With a equal to 0
 * it calls start and stop directly; any other a casts b to u2.d_2 first, which throws if b is not
 * that type.
 */
package j;

import android.graphics.drawable.Animatable;

import u3.u_2;

public final class a_2 extends u_2 {
    public final int a;
    public final Animatable b;

    public a_2(Animatable animatable, int i) {
        this.a = i;
        this.b = animatable;
    }

    @Override
    public final void c() {
        switch (this.a) {
            case 0:
                this.b.start();
                break;
            default:
                ((u2.d_2) this.b).start();
                break;
        }
    }

    @Override
    public final void d() {
        switch (this.a) {
            case 0:
                this.b.stop();
                break;
            default:
                ((u2.d_2) this.b).stop();
                break;
        }
    }
}
