package com.Velnenor.plugins.UI;

/** Center places the window in the middle of its layer on show; Custom leaves it where it was set. */
public enum UILayFixType {
	Center, Custom
}
