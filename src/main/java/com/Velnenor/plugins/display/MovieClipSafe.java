package com.Velnenor.plugins.display;

/**
 * Base of screens that own movie clips and release them through delMc.
 */
public class MovieClipSafe extends DisplayObjectContainer {
}
