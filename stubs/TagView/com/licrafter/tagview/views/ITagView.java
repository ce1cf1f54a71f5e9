/*
 * Stand-in for the licrafter TagView library, which no registry serves: own code written from this
 * app's callers.
 */
package com.licrafter.tagview.views;

import com.licrafter.tagview.DIRECTION;

/**
 * A tag shown by a {@link com.licrafter.tagview.TagViewGroup}. Implementations must be Views; the
 * group places each one by its direction.
 */
public interface ITagView {

    void setDirection(DIRECTION direction);

    DIRECTION getDirection();
}
