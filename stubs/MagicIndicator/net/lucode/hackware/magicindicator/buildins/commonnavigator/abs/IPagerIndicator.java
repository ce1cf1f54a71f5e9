/*
 * Stand-in for the MagicIndicator library, which no registry serves: own code written from this
 * app's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The marker under the selected title; implementations are Views laid over the row of titles with
 * the same size and coordinates.
 */
public interface IPagerIndicator {

    /**
     * The title views, in order, after they have been laid out.
     */
    void onTitlesLaidOut(List<View> titles);

    /**
     * Moves the marker to the given title.
     */
    void onPageSelected(int position);
}
