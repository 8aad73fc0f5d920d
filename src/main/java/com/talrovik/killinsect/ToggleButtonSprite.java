package com.talrovik.killinsect;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A two-tile button: tile 0 is on and tile 1 is off. Each tap (on its ACTION_UP) turns it to the
 * other tile and tells the listener which one it turned to.
 */
public class ToggleButtonSprite extends TiledSprite
{
	private ToggleButtonSpriteInterface mOnToggleClickListener;

	public ToggleButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void setOnToggleClickListener(ToggleButtonSpriteInterface pOnToggleClickListener)
	{
		mOnToggleClickListener = pOnToggleClickListener;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.isActionUp())
		{
			setCurrentTileIndex(1 - getCurrentTileIndex());
			if (mOnToggleClickListener != null)
			{
				if (getCurrentTileIndex() == 1)
					mOnToggleClickListener.onOffClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
				else
					mOnToggleClickListener.onOnClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}
}
