package com.talrovik.killinsect;

import com.talrovik.killinsect.Managers.ResourcesManager;

import org.andengine.engine.Engine;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;

/**
 * A grid of numbered level boxes, fitted to the given width and height, shown on a scene.
 */
public class LevelSelector
{
	private static final int COLUMNS = 5;

	private final int mLevelCount;
	private final int mFirstLevel;
	private final int mWidth;
	private final int mHeight;
	private final Scene mScene;

	public LevelSelector(int pLevelCount, int pFirstLevel, int pWidth, int pHeight, Scene pScene, Engine pEngine)
	{
		mLevelCount = pLevelCount;
		mFirstLevel = pFirstLevel;
		mWidth = pWidth;
		mHeight = pHeight;
		mScene = pScene;
	}

	public void show()
	{
		int rows = (mLevelCount + COLUMNS - 1) / COLUMNS;
		float cellWidth = mWidth / (float) COLUMNS;
		float cellHeight = mHeight / (float) rows;
		for (int i = 0; i < mLevelCount; i++)
		{
			// Level boxes fill the grid from the top row down, left to right.
			float x = cellWidth * (i % COLUMNS + 0.5f);
			float y = mHeight - cellHeight * (i / COLUMNS + 0.5f);
			Rectangle box = new Rectangle(x, y, cellWidth * 0.8f, cellHeight * 0.8f, ResourcesManager.getInstance().vbom);
			box.attachChild(new Text(box.getWidth() / 2, box.getHeight() / 2, ResourcesManager.getInstance().scoreFont,
					String.valueOf(mFirstLevel + i), ResourcesManager.getInstance().vbom));
			mScene.attachChild(box);
		}
	}
}
