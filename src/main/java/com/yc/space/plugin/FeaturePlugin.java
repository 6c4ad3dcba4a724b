package com.yc.space.plugin;

/**
 * An optional runtime feature, kept by FeatureManager.
 */
public interface FeaturePlugin {

	public String getName();

}
