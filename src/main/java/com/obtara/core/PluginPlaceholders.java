/*
 * Empty subclass of PlaceholderAPI's PlaceholderHook with no behaviour of its own.
 */
package com.obtara.core;

import me.clip.placeholderapi.PlaceholderHook;

public class PluginPlaceholders extends PlaceholderHook {
	
}
