/* Stand-in for AndEngine's IRendererListener (stubs/): nothing renders, so nothing is told. */
package org.andengine.opengl.view;

public interface IRendererListener {
}
