// Stand-in for AndroidX Activity's OnBackPressedDispatcherOwner: a type only.
package androidx.activity;

/**
 * Declares no getOnBackPressedDispatcher(), unlike the AndroidX interface.
 */
public interface OnBackPressedDispatcherOwner {
}
