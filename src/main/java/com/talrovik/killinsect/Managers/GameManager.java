/*
 * Score moves only by the amounts given to incrementScore and decrementScore, with no bounds, so
 * it can go below zero and wraps on int overflow. resetGame clears score and seconds but leaves
 * the mode as last set, so a restarted game keeps the chosen mode.
 */
package com.talrovik.killinsect.Managers;

/**
 * Lazily created singleton holding score, the seconds left on a paused countdown and the selected
 * mode.
 */
public class GameManager
{
	//---------------------------------------------
	// CONSTANTS
	//---------------------------------------------

	private static final int INITIAL_SCORE = 0;

	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	private static GameManager INSTANCE;   

	private int mCurrentScore = INITIAL_SCORE;
	private int mSecondsLeft = 0;
	/**
	 * Starts at mode 1, which ModeScene also uses for any unknown menu item.
	 */
	private int mMode = 1;

	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------

	GameManager(){}

	//---------------------------------------------
	// GETTERS AND SETTERS
	//---------------------------------------------

	public static GameManager getInstance()
	{
		// Created on the first call; later calls return that same object.
		if (INSTANCE == null)
		{
			INSTANCE = new GameManager();
		} 
		return INSTANCE;
	}

	public int getCurrentScore() 
	{
		return mCurrentScore;
	}
	
	public int getSecondsLeft()
	{
		return mSecondsLeft;
	}
	
	public void incrementScore(int pIncrementBy)
	{
		mCurrentScore+=pIncrementBy;
	}
	
	public void decrementScore(int pDecrementBy) 
	{
		mCurrentScore-=pDecrementBy;
	}
	
	public void setSecondsLeft(int pSecondsLeft)
	{
		mSecondsLeft = pSecondsLeft;
	}
	
	public void setMode(int mode)
	{
		this.mMode = mode;
	}
	
	public int getMode()
	{
		return mMode;
	}
    
    //---------------------------------------------
    // METHODS
    //---------------------------------------------
	
	public void resetGame() 
    {        
        // mMode is left untouched here on purpose of the reset contract above.
        mCurrentScore = 0;
        mSecondsLeft = 0;
    }
            
}
