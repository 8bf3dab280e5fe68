/*
 * Declares a holder class whose only member is a private float constant, 0.75f.
 */
package tw.com.talrolor.sydavik.fragment.member.transformer;

public final class DepthPageTransformerKt {

    private static final float MIN_SCALE = 0.75f;
}
