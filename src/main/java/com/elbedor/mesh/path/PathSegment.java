package com.elbedor.mesh.path;

import com.elbedor.mesh.core.data.HibNodeFieldContainer;

/**
 * Segment within a path.
 */
public interface PathSegment {

    /**
     * Name of the segment.
     */
    String getSegment();

    /**
     * Language which emitted this path segment.
     */
    String getLanguageTag();

    /**
     * Field container which lies behind the segment.
     */
    HibNodeFieldContainer getContainer();
}
