/* Stand-in for AndEngine's HorizontalAlign (stubs/). */
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	LEFT, CENTER
}
