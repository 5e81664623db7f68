// Stand-in for PlaceholderAPI's PlaceholderHook, so that PluginPlaceholders compiles.
package me.clip.placeholderapi;

public abstract class PlaceholderHook {
}
