/*
 * Keeps the shared, copyable state behind a container drawable: indexed child drawables with a
 * state spec each, resources, density and cached sizes. Children enter through a, are built from
 * deferred constant states by c in bulk or by d one at a time, and are measured by b; f picks the
 * first child whose spec matches a state set, and newDrawable hands this state to a new e_2.
 */
package j;

import V.k_2;
import V.l_2;
import V.y_2;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.StateSet;

import t3.o0;

public final class b_2 extends Drawable.ConstantState {
    public boolean i;
    public boolean l;
    public boolean w;
    public int y;
    public int z;
    public final g_2 a;
    public Resources b;
    public int c;
    public int d;
    public int e;
    public boolean u;
    public boolean v;
    public int x;
    public boolean A;
    public ColorFilter B;
    public boolean C;
    public ColorStateList D;
    public PorterDuff.Mode E;
    public boolean F;
    public boolean G;
    public Rect k;
    public boolean j_3;
    public int n;
    public int o;
    public int p;
    public int q;
    public boolean m;
    public int s;
    public boolean r;
    public boolean t;
    /**
     * Child slots; only the first h are in use, and a slot stays null while its child waits in f
     * under the same index.
     */
    public Drawable[] g;
    public int h;
    public SparseArray f;
    public int[][] H;
    public k_2 I;
    public y_2 J;

    public b_2(b_2 orig, e_2 owner, Resources res) {
        this.i = false;
        this.l = false;
        this.w = true;
        this.y = 0;
        this.z = 0;
        this.a = owner;
        // Resources come from the argument, else from the source state, else stay null.
        this.b = res != null ? res : orig != null ? orig.b : null;
        int density = orig != null ? orig.c : 0;
        int e0 = g_2.e0;
        if (res != null) {
            density = res.getDisplayMetrics().densityDpi;
        }
        // Zero density, with neither resources nor a nonzero source density, falls back to 160
        // dpi.
        if (density == 0) {
            density = 160;
        }
        this.c = density;
        if (orig != null) {
            this.d = orig.d;
            this.e = orig.e;
            this.u = true;
            this.v = true;
            this.i = orig.i;
            this.l = orig.l;
            this.w = orig.w;
            this.x = orig.x;
            this.y = orig.y;
            this.z = orig.z;
            this.A = orig.A;
            this.B = orig.B;
            this.C = orig.C;
            this.D = orig.D;
            this.E = orig.E;
            this.F = orig.F;
            this.G = orig.G;
            // The cached rect k and sizes n to q depend on density, so they carry over only when
            // the source used the same dpi and stay unset otherwise.
            if (orig.c == density) {
                if (orig.j_3) {
                    this.k = orig.k != null ? new Rect(orig.k) : null;
                    this.j_3 = true;
                }
                if (orig.m) {
                    this.n = orig.n;
                    this.o = orig.o;
                    this.p = orig.p;
                    this.q = orig.q;
                    this.m = true;
                }
            }
            if (orig.r) {
                this.s = orig.s;
                this.r = true;
            }
            if (orig.t) {
                this.t = true;
            }
            Drawable[] origDrawables = orig.g;
            // A fresh slot array and a cloned or new deferred map keep later additions and
            // removals here from touching the source.
            this.g = new Drawable[origDrawables.length];
            this.h = orig.h;
            SparseArray origDelayed = orig.f;
            if (origDelayed != null) {
                this.f = origDelayed.clone();
            } else {
                this.f = new SparseArray<>(this.h);
            }
            int count = this.h;
            // Children with a constant state are recreated lazily from it.
            for (int i = 0; i < count; i++) {
                Drawable drawable = origDrawables[i];
                if (drawable != null) {
                    Drawable.ConstantState constantState = drawable.getConstantState();
                    if (constantState != null) {
                        this.f.put(i, constantState);
                    } else {
                        // A child without a constant state can't be recreated, so this same
                        // instance is shared with the source.
                        this.g[i] = origDrawables[i];
                    }
                }
            }
        } else {
            this.g = new Drawable[10];
            this.h = 0;
        }
        if (orig != null) {
            this.H = orig.H;
        } else {
            this.H = new int[this.g.length][];
        }
        if (orig != null) {
            this.I = orig.I;
            this.J = orig.J;
        } else {
            this.I = new k_2();
            this.J = new y_2();
        }
    }

    /**
     * Appends a child and returns its slot; when full, g and H both grow by ten, so with h and the
     * length both 10 the arrays become 20 long and the child lands in slot 10.
     */
    public final int a(Drawable dr) {
        int pos = this.h;
        if (pos >= this.g.length) {
            int newSize = pos + 10;
            Drawable[] newDrawables = new Drawable[newSize];
            Drawable[] drawables = this.g;
            if (drawables != null) {
                System.arraycopy(drawables, 0, newDrawables, 0, pos);
            }
            this.g = newDrawables;
            int[][] newStateSets = new int[newSize][];
            System.arraycopy(this.H, 0, newStateSets, 0, pos);
            this.H = newStateSets;
        }
        // The child is mutated so it no longer shares state with other drawables from the same
        // resource, hidden, and wired to the owner for invalidation.
        dr.mutate();
        dr.setVisible(false, true);
        dr.setCallback(this.a);
        this.g[pos] = dr;
        this.h++;
        this.e = dr.getChangingConfigurations() | this.e;
        // A new child voids every cached value, so the flags drop and b must run again before n to
        // q are trusted.
        this.r = false;
        this.t = false;
        this.k = null;
        this.j_3 = false;
        this.m = false;
        this.u = false;
        return pos;
    }

    /**
     * Materializes deferred children via c first so no slot it reads is still waiting in f, then
     * keeps the largest of each size. Intrinsic maxima start at -1, so widths 24, -1 and 48 give n
     * = 48 while all -1 stays -1; minimums start at 0.
     */
    public final void b() {
        this.m = true;
        c();
        int count = this.h;
        Drawable[] drawables = this.g;
        this.o = -1;
        this.n = -1;
        this.q = 0;
        this.p = 0;
        for (int i = 0; i < count; i++) {
            Drawable d = drawables[i];
            int intrinsicWidth = d.getIntrinsicWidth();
            if (intrinsicWidth > this.n) {
                this.n = intrinsicWidth;
            }
            int intrinsicHeight = d.getIntrinsicHeight();
            if (intrinsicHeight > this.o) {
                this.o = intrinsicHeight;
            }
            int minimumWidth = d.getMinimumWidth();
            if (minimumWidth > this.p) {
                this.p = minimumWidth;
            }
            int minimumHeight = d.getMinimumHeight();
            if (minimumHeight > this.q) {
                this.q = minimumHeight;
            }
        }
    }

    /**
     * Builds every deferred child from its constant state with resources b, passes x to o0.b on
     * API 23 and above, mutates it and sets the owner as callback, then drops f so later calls
     * return at once.
     */
    public final void c() {
        SparseArray delayedDrawables = this.f;
        if (delayedDrawables != null) {
            int size = delayedDrawables.size();
            for (int i = 0; i < size; i++) {
                int pos = this.f.keyAt(i);
                Drawable.ConstantState cs = (Drawable.ConstantState) this.f.valueAt(i);
                Drawable[] drawables = this.g;
                Drawable dr = cs.newDrawable(this.b);
                if (Build.VERSION.SDK_INT >= 23) {
                    o0.b(dr, this.x);
                }
                Drawable mutated = dr.mutate();
                mutated.setCallback(this.a);
                drawables[pos] = mutated;
            }
            this.f = null;
        }
    }

    /**
     * Built children are checked through G1.a_2.b and empty slots through their deferred constant
     * state, so nothing is inflated just to answer.
     */
    @Override
    public final boolean canApplyTheme() {
        int count = this.h;
        Drawable[] drawables = this.g;
        for (int pos = 0; pos < count; pos++) {
            Drawable drawable = drawables[pos];
            if (drawable != null) {
                if (G1.a_2.b(drawable)) {
                    return true;
                }
            } else {
                Drawable.ConstantState state = (Drawable.ConstantState) this.f.get(pos);
                if (state != null && state.canApplyTheme()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the built child at index or builds it from its deferred constant state, which then
     * leaves f; f becomes null once empty. Returns null when the slot is empty and nothing is
     * deferred for it.
     */
    public final Drawable d(int index) {
        Drawable result = this.g[index];
        if (result != null) {
            return result;
        }
        SparseArray delayedDrawables = this.f;
        if (delayedDrawables != null) {
            int pos = delayedDrawables.indexOfKey(index);
            if (pos >= 0) {
                Drawable created = ((Drawable.ConstantState) this.f.valueAt(pos)).newDrawable(this.b);
                if (Build.VERSION.SDK_INT >= 23) {
                    o0.b(created, this.x);
                }
                Drawable mutated = created.mutate();
                mutated.setCallback(this.a);
                this.g[index] = mutated;
                this.f.removeAt(pos);
                if (this.f.size() == 0) {
                    this.f = null;
                }
                return mutated;
            }
        }
        return null;
    }

    // Cached id for the given state, or 0 when none is stored.
    public final int e(int state) {
        int result = 0;
        // Negative states skip the lookup and give 0; otherwise state is searched among J's first
        // V_3 keys, and a hit counts unless its value is l_2.b.
        if (state >= 0) {
            y_2 lookup = this.J;
            Object value = 0;
            int[] keys = lookup.T;
            int index = W.a_2.a(lookup.V_3, state, keys);
            if (index >= 0) {
                Object found = lookup.U[index];
                if (found != l_2.b) {
                    value = found;
                }
            }
            result = (Integer) value;
        }
        return result;
    }

    /**
     * Scans slots in order, so the earliest matching spec wins when several match; -1 means no
     * slot matches.
     */
    public final int f(int[] stateSet) {
        int[][] stateSets = this.H;
        int count = this.h;
        for (int i = 0; i < count; i++) {
            if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getChangingConfigurations() {
        return this.d | this.e;
    }

    /**
     * Each call wraps this same state in a new e_2, passing null resources here and the given ones
     * in the overload below.
     */
    @Override
    public final Drawable newDrawable() {
        return new e_2(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new e_2(this, res);
    }
}
