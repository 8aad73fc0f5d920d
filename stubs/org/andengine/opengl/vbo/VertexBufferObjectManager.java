/* Stand-in for AndEngine's VertexBufferObjectManager (stubs/): there is no GL. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
