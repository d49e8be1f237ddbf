/*
 * Holds per-child settings for a coordinator layout: anchor, keyline, inset and dodge edges,
 * blocking flags and an optional behavior. Every constructor sets the same defaults, with anchorId
 * and keylineValue at -1 and the other int settings at 0. Only the Context and AttributeSet
 * constructor reads styled attributes; it builds the named behavior through a per-thread
 * constructor cache and then lets the behavior attach to these params.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayoutAccess;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Layout parameters for children of a coordinator layout, including an optional
 * behavior that is inflated from its class name.
 */
public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorBehavior behavior;

    public boolean isLaidOut;

    public View anchorView;
    public int anchorId;

    public int anchorGravity;
    public int keyline;

    public int keylineValue;
    public int insetEdge;
    public int dodgeInsetEdges;

    public final Rect insetsRect;
    public View dodgeView;

    public boolean didBlockTouch;
    public boolean didBlockNested;
    public boolean didAcceptNestedScroll;
    public int gravity;

    public int insetOffset;
    public boolean hasBehavior;

    public CoordinatorLayoutParams() {
        super(-2, -2);
        this.hasBehavior = false;
        this.keyline = 0;
        this.anchorGravity = 0;
        this.keylineValue = -1;
        // -1 equals View.NO_ID, which is also the fallback for getResourceId below.
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetsRect = new Rect();
    }

    /**
     * Returns the flag kept for type 0 or type 1; any other type gives false.
     */
    public final boolean getDidBlock(int type) {
        if (type == 0) {
            return this.didBlockTouch;
        }
        if (type == 1) {
            return this.didBlockNested;
        }
        return false;
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.hasBehavior = false;
        this.keyline = 0;
        this.anchorGravity = 0;
        this.keylineValue = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetsRect = new Rect();
        // The indices below are positions in the Styleables.coordinatorLayoutParams array and must
        // follow its order.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.coordinatorLayoutParams);
        this.keyline = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
        this.keylineValue = obtainStyledAttributes.getInteger(6, -1);
        this.insetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(4, 0);
        // The assignment records whether the attribute is present at all, so an empty value still
        // leaves hasBehavior true while behavior stays null.
        if (this.hasBehavior = obtainStyledAttributes.hasValue(3)) {
            final String string = obtainStyledAttributes.getString(3);
            final String widgetPackageName = CoordinatorLayoutAccess.WIDGET_PACKAGE_NAME;
            CoordinatorBehavior behavior;
            if (TextUtils.isEmpty((CharSequence)string)) {
            	behavior = null;
            }
            else {
            	// Relative names are resolved against the app package or the widget package
            	String string2;
            	// A leading dot is resolved against the app package: with package p.q, the value
            	// .Foo becomes p.q.Foo.
            	if(string.startsWith(".")) {
            		string2 = String.valueOf(context.getPackageName()) + string;
            	}
            	else if(string.indexOf('.') < 0) {
            		final String widgetPackageName2 = CoordinatorLayoutAccess.WIDGET_PACKAGE_NAME;
            		if (!TextUtils.isEmpty((CharSequence)widgetPackageName2)) {
            			string2 = String.valueOf(widgetPackageName2) + '.' + string;
            		}else {
                		string2 = string;
            		}
            	}else {
            		string2 = string;
            	}
            	try {
                	// Constructors are cached per thread by class name
                	final ThreadLocal constructors = CoordinatorLayoutAccess.sConstructors;
                	Map<String, Constructor<CoordinatorBehavior>> map = (Map<String, Constructor<CoordinatorBehavior>>) constructors.get();
                	// The map is created lazily on a thread's first inflation, so each thread
                	// keeps its own cache and needs no locking.
                	if (map == null) {
                	  map = new HashMap<>();
                	  constructors.set(map);
                	}
                	Constructor<CoordinatorBehavior> value2 = map.get(string2);
                	if (value2 == null) {
                	  // Loads the class without initializing it, through the context's class
                	  // loader, and needs a public constructor with CONSTRUCTOR_PARAMS; caching
                	  // that constructor under the resolved name skips this lookup next time.
                	  value2 = (Constructor<CoordinatorBehavior>)Class.forName(string2, false, context.getClassLoader()).getConstructor(CoordinatorLayoutAccess.CONSTRUCTOR_PARAMS);
                	  value2.setAccessible(true);
                	  map.put(string2, value2);
                	}
                	// CONSTRUCTOR_PARAMS must match this (context, attributeSet) argument list, or
                	// newInstance fails and the catch below reports it.
                	behavior = value2.newInstance(context, attributeSet);
                }
                catch (Exception ex) {
                	throw new RuntimeException(Strings.concat("Could not inflate Behavior subclass ", string2), ex);
                }
            }
            this.behavior = behavior;
        }
        obtainStyledAttributes.recycle();
        // This runs after recycle and after the field is set, so the callback sees these params
        // with behavior already assigned.
        if (this.behavior != null) {
            this.behavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(final ViewGroup.LayoutParams source) {
        super(source);
        this.hasBehavior = false;
        this.keyline = 0;
        this.anchorGravity = 0;
        this.keylineValue = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetsRect = new Rect();
    }

    /**
     * Only the base margin and size values come from layoutParams; its behavior, anchor, keyline
     * and inset settings are not copied here.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams layoutParams) {
        super(layoutParams);
        this.hasBehavior = false;
        this.keyline = 0;
        this.anchorGravity = 0;
        this.keylineValue = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetsRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.hasBehavior = false;
        this.keyline = 0;
        this.anchorGravity = 0;
        this.keylineValue = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetsRect = new Rect();
    }
}
