/*
 * Stand-in for the MagicIndicator library, which no registry serves: own code written from this
 * app's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that reports the bounds of its content (e.g. the text), in its parent's coordinates, so
 * an indicator can match the content instead of the whole cell.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
