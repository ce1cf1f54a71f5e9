/*
 * Stand-in for the MagicIndicator library, which no registry serves: own code written from this
 * app's callers.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * What a {@link net.lucode.hackware.magicindicator.MagicIndicator} shows; implementations are Views.
 */
public interface IPagerNavigator {

    /**
     * Called once the navigator has been added to its MagicIndicator.
     */
    void onAttachToMagicIndicator();

    /**
     * Only selection reaches a navigator here; the library's interface also has onPageScrolled,
     * onPageScrollStateChanged, onDetachFromMagicIndicator and notifyDataSetChanged.
     */
    void onPageSelected(int position);
}
