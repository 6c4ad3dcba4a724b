package com.yc.space.host;

/**
 * Declares no members; it is used as a marker type for registered lifecycles.
 */
public interface Lifecycle {

}
