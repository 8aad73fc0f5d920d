/* Stand-in for AndEngine's ITexture (stubs/): there is no GL; loading is only recorded. */
package org.andengine.opengl.texture;

public interface ITexture {

	void load();

	void unload();

	boolean isLoadedToHardware();
}
