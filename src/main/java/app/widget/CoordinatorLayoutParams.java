/*
 * Holds the per-child layout settings of a CoordinatorLayout: gravity, anchor id and gravity,
 * keyline, inset edges, a behavior object of type c_2, and mutable per-child state such as anchor
 * views, nested-scroll flags and a reusable rect. The attribute-set constructor reads the styled
 * attributes and, when a behavior class name is given, turns it into a full class name, fetches
 * its two-argument constructor through a per-thread cache and instantiates it. The other
 * constructors take sizes and margins from their argument or use wrap-content, then apply the same
 * defaults.
 */
package app.widget;

import A.c_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import standin.androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int insetOffsetX;
    public int insetOffsetY;
    public View anchorView;
    public View anchorDirectChild;
    public boolean blockingInteraction;
    /**
     * Read by nestedScrollAccepted for scroll type 0, while the next flag serves type 1.
     */
    public boolean nestedScrollAcceptedTouch;
    public boolean nestedScrollAcceptedNonTouch;
    /**
     * True whenever the behavior attribute is present in XML, even if its value is empty and
     * behavior stays null.
     */
    public boolean behaviorResolved = false;
    public int gravity;
    public int anchorGravity;
    public int keyline;
    public int anchorId;
    public int insetEdge;
    public int dodgeInsetEdges;
    /**
     * Final, and every constructor allocates a fresh Rect, so instances never share one.
     */
    public final Rect lastChildRect;
    public c_2 behavior;

    public CoordinatorLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        super(-2, -2);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.lastChildRect = new Rect();
    }

    public CoordinatorLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.lastChildRect = new Rect();
        // The indices 0 to 6 read below are positions in the styleable array z.a_2.b and must
        // follow that array's order.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, z.a_2.b);
        this.gravity = obtainStyledAttributes.getInteger(0, 0);
        // A missing anchor attribute yields -1, the same default the other constructors set.
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
        this.keyline = obtainStyledAttributes.getInteger(6, -1);
        this.insetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(4, 0);
        final boolean hasValue = obtainStyledAttributes.hasValue(3);
        this.behaviorResolved = hasValue;
        if (hasValue) {
            String str = obtainStyledAttributes.getString(3);
            final String widgetPackage = CoordinatorLayout.B;
            c_2 resolved;
            // A null or empty class name leaves behavior null, though behaviorResolved is already
            // true.
            if (TextUtils.isEmpty(str)) {
                resolved = null;
            }
            else {
                // A leading dot is relative to the app package; a bare name is relative to the widget package.
                if (str.startsWith(".")) {
                    // For example, app package "x.y" and value ".Foo" give "x.y.Foo".
                    str = context.getPackageName() + str;
                }
                else if (str.indexOf(46) < 0) {
                    final String packagePrefix = CoordinatorLayout.B;
                    // With an empty prefix the bare name is left as it is and loaded unqualified.
                    if (!TextUtils.isEmpty(packagePrefix)) {
                        str = packagePrefix + "." + str;
                    }
                }
                try {
                    // The map of class name to constructor is per thread and created lazily, so
                    // each thread reflects once per name and no locking is needed.
                    final ThreadLocal constructors = CoordinatorLayout.D_3;
                    Map map = (Map)constructors.get();
                    if (map == null) {
                        map = new HashMap();
                        constructors.set(map);
                    }
                    Constructor constructor = (Constructor)map.get(str);
                    if (constructor == null) {
                        // The constructor is looked up with the parameter types in
                        // CoordinatorLayout.C and later invoked with (context, set), so those
                        // types must accept exactly these two arguments.
                        constructor = Class.forName(str, false, context.getClassLoader()).getConstructor(CoordinatorLayout.C);
                        constructor.setAccessible(true);
                        map.put(str, constructor);
                    }
                    resolved = (c_2)constructor.newInstance(context, set);
                }
                catch (Exception ex) {
                    // Any failure lands here and is rethrown unchecked, naming the resolved class:
                    // class not found, no matching constructor, an exception inside it, or a
                    // result that is not a c_2.
                    throw new RuntimeException(C1.a_2.s("Could not inflate Behavior subclass ", str), ex);
                }
            }
            this.behavior = resolved;
        }
        // Recycled only after every read; the behavior got the raw AttributeSet, not this
        // TypedArray.
        obtainStyledAttributes.recycle();
        final c_2 attached = this.behavior;
        // c(this) runs only when a behavior was created, so an absent or empty attribute skips it.
        if (attached != null) {
            attached.c(this);
        }
    }

    public CoordinatorLayoutParams(final CoordinatorLayoutParams coordinatorLayoutParams) {
        super((ViewGroup.MarginLayoutParams)coordinatorLayoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.lastChildRect = new Rect();
    }

    public CoordinatorLayoutParams(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.lastChildRect = new Rect();
    }

    public CoordinatorLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.lastChildRect = new Rect();
    }

    /**
     * Type 0 returns the touch flag and 1 the non-touch flag; any other value, such as 2, returns
     * false.
     */
    public final boolean nestedScrollAccepted(final int n) {
        if (n == 0) {
            return this.nestedScrollAcceptedTouch;
        }
        if (n != 1) {
            return false;
        }
        return this.nestedScrollAcceptedNonTouch;
    }
}
