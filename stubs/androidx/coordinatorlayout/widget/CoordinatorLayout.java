// Stand-in for AndroidX's CoordinatorLayout: a type only.
package androidx.coordinatorlayout.widget;

/**
 * Not a ViewGroup here, unlike AndroidX's CoordinatorLayout.
 */
public class CoordinatorLayout {
}
