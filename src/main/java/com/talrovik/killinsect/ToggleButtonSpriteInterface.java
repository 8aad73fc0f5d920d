/*
 * Receives clicks on a ToggleButtonSprite as separate on and off calls with touch coordinates.
 */
package com.talrovik.killinsect;

public interface ToggleButtonSpriteInterface 
{
	public void onOnClick(ToggleButtonSprite toggleButtonSprite, float x, float y);

	public void onOffClick(ToggleButtonSprite toggleButtonSprite, float x, float y);
}
