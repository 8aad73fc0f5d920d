/* Stand-in for AndEngine's HUD (stubs/): the camera scene that the engine updates and touches before the scene. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
}
