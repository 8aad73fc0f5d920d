/* Stand-in for AndEngine's FontManager (stubs/): there is no GL. */
package org.andengine.opengl.font;

public class FontManager {
}
