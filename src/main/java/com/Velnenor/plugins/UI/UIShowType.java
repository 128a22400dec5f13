/*
 * The opening animation that UIWnd.show plays: none, scale up, or a side shake.
 */
package com.Velnenor.plugins.UI;

public enum UIShowType {
	NONE, SCALE, SHAKE
}
