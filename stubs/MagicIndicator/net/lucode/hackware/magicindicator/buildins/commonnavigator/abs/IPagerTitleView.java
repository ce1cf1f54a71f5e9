/*
 * Stand-in for the MagicIndicator library, which no registry serves: own code written from this
 * app's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator};
 * implementations are Views. The navigator tells each title when it becomes (de)selected, and, for
 * the titles involved in a change, how far the move has gone (leave/enter percent 0..1).
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
