// Stand-in for Leanback's FadeAndShortSlide transition: a type only.
package androidx.leanback.transition;

/**
 * Not a transition here, unlike Leanback's FadeAndShortSlide.
 */
public class FadeAndShortSlide {
}
