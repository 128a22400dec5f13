/*
 * The base for windows that can be shown and hidden; UIWnd implements both.
 */
package com.Velnenor.plugins.UI;

import com.Velnenor.plugins.display.DisplayObjectContainer;

public abstract class UISprite extends DisplayObjectContainer {
	public abstract void show();
	public abstract void hide();
}
