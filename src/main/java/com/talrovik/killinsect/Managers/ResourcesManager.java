/*
 * Singleton that holds the engine, activity, camera and vertex buffer manager, plus every texture
 * region and font the screens draw with, exposed as public fields. prepareManager must run first,
 * because every loader calls activity.getTextureManager(). Each graphics loader sets the factory's
 * shared asset base path, creates buildable atlases, adds image assets to them as regions, then
 * packs them with build and uploads them with load. The paired load and unload methods then
 * re-upload or free those atlases without rebuilding them. loadGameGraphics also pulls in the
 * layer and obstacle graphics, and unloadGameTextures frees all of them together.
 */
package com.talrovik.killinsect.Managers;

import android.graphics.Color;

import com.talrovik.killinsect.BaseActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
    
    /**
     * Ratio of the camera size to a 480x320 layout, so positions laid out for that size can be
     * scaled; with a hypothetical 800-wide camera, scalingFactorX would be 800 / 480 ≈ 1.667.
     */
    public   float scalingFactorX;
    public   float scalingFactorY;
  
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private static final ResourcesManager INSTANCE = new ResourcesManager();
    
    /**
     * Set only through prepareManager; they are null until it runs, and any loader called earlier
     * fails when it reaches activity.
     */
    public Engine engine;
    public BaseActivity activity;
    public Camera camera;
    public VertexBufferObjectManager vbom;
    
    /**
     * Made by loadMenuFonts, so they are null until the menu resources have loaded, even for the
     * game scenes.
     */
    public Font font;
    public Font scoreFont;
    public Font moregamesfont;
    //---------------------------------------------
    // TEXTURES 
    //---------------------------------------------
    
    
    public ITextureRegion loadingSceneTextureRegion;
    
    /**
     * Packed and uploaded by loadMenuGraphics; unloadMenuTextures and loadMenuTextures free and
     * re-upload it along with menulayerTextureAtlas2, and need it to be non-null.
     */
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    public ITextureRegion menu_background_region;
    public ITextureRegion play_region;
    public ITextureRegion instructions_region;
    public ITextureRegion highscore_region;
    public ITextureRegion aboutus_region;
    /**
     * Cut from music.png as 2 columns by 1 row, so it holds two tiles of equal width.
     */
    public TiledTextureRegion musicTextureRegion;
    
    private BuildableBitmapTextureAtlas menulayerTextureAtlas2;
    private BuildableBitmapTextureAtlas backButtonTextureAtlas;
    public ITextureRegion backButtonTextureRegion;
    /**
     * Neither unloadMenuTextures nor any other method here unloads this atlas or the back-button
     * atlas, so they stay resident after the menu is left.
     */
    private BuildableBitmapTextureAtlas loadingTextureAtlas;
    
    public ITextureRegion optionsBackgroundRegion;
    public ITextureRegion aboutUsBackgroundRegion;
    
    
    private BuildableBitmapTextureAtlas gameTextureAtlas;
    private BuildableBitmapTextureAtlas gameTextureAtlas2;
    public ITextureRegion game_background_region;
    public ITextureRegion stainTextureRegion;
    public ITextureRegion circleTextureRegion;
    public ITextureRegion playerTextureRegion;
    private BuildableBitmapTextureAtlas modeTextureAtlas;
    public ITextureRegion mode_1_region;
    public ITextureRegion mode_2_region;
    public ITextureRegion mode_3_region;
    public ITextureRegion mode_background_region;
    
    /**
     * Not assigned by any loader here, so it stays null.
     */
    public ITiledTextureRegion complete_stars_region;
    
    public ITextureRegion yellowStarTextureRegion;
    
    public ITextureRegion starTextureRegion;
    public ITextureRegion levelFailLayerBGTextureRegion;
    public ITextureRegion levelwonLayerBGTextureRegion;
    private BuildableBitmapTextureAtlas layerTextureAtlas;
    public ITextureRegion pauseButtonTextureRegion;
    public ITextureRegion resumeButtonTexureRegion;
    public ITextureRegion replayButtonTextureRegion;
    public ITextureRegion moreGamesTextureRegion;

    public ITextureRegion pauseLayerTextureRegion;
    
    /**
     * Tiled strips of 11 frames in one row, except honeybee_region with 12, all made by
     * loadObstacleGraphics.
     */
    public ITiledTextureRegion  ant_region;
    public ITiledTextureRegion  bee_region;
    public ITiledTextureRegion  bug_region;
    public ITiledTextureRegion  honeybee_region;
    public ITiledTextureRegion  snail_region;
    
    private BuildableBitmapTextureAtlas candyTextureAtlas;
    public ITextureRegion plate_region;
    
    public ITextureRegion candy1_region;
    public ITextureRegion candy2_region;
    public ITextureRegion candy3_region;
    public ITextureRegion candy4_region;
    public ITextureRegion candy5_region;
    public ITextureRegion candy6_region;

    private BuildableBitmapTextureAtlas bugTextureAtlas1;
    private BuildableBitmapTextureAtlas bugTextureAtlas2;

    public ITiledTextureRegion boomTiledTextureRegion;
    
    
    
    /**
     * Public and replaced with a fresh atlas on each loadLevelGraphics call.
     */
    public BuildableBitmapTextureAtlas levelTextureAtlas;
    public ITextureRegion levelTileTextureRegion;
    
    
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    
    public ResourcesManager() {
    	// The float literal forces float division; with an int constant and an int divisor the
    	// ratio would be truncated.
    	this.scalingFactorX = BaseActivity.CAMERA_WIDTH / 480f;
    	this.scalingFactorY = BaseActivity.CAMERA_HEIGHT/ 320f;
    }
    
    //---------------------------------------------
    // LOAD RESOURCES
    //---------------------------------------------
    
    
    public void loadMenuResources() {
        // Graphics come before fonts, but the two share no state; each sets its own factory base
        // path.
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }
    
    public void loadGameResources() {
        // loadGameGraphics also runs loadLayerGraphics and loadObstacleGraphics, so one call
        // readies every in-game atlas.
        loadGameGraphics();
        loadGameFonts();
        loadGameAudio();
    
    }    
    
    public void loadLevelResources()
	{
		// Runs loadLevelGraphics, which builds a new level atlas each time.
		loadLevelGraphics();
	}
    
    public void loadLayerGraphics() {
        
    	// Set before the early return as well, so later factory calls read from images/game/
    	// whichever branch runs.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/game/");
    	// Made on the first call only: the pause layer is loaded once and keeps these regions, so
    	// later calls load the same atlas again after unloadGameTextures has unloaded it.
    	if (layerTextureAtlas != null) {
    		layerTextureAtlas.load();
    		return;
    	}
    	// 2048x1024 atlas shared by the pause, resume and replay buttons and the paused-screen
    	// background.
    	layerTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR);
    	
        pauseButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(layerTextureAtlas, activity, "pause.png");
        resumeButtonTexureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(layerTextureAtlas, activity, "resume.png");
        replayButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(layerTextureAtlas, activity, "replay.png");
        
        // The regions only record where each image goes; build below packs them and load uploads
        // the pixels.
        pauseLayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(layerTextureAtlas, activity, "levelpausedbg.png");
        
        try {
            // The builder arguments are border spacing, spacing between sources and padding, so
            // each image here gets 1 pixel of gap from its neighbours; if packing fails, the
            // exception is printed and the atlas is never loaded.
            layerTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            layerTextureAtlas.load();
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
    }
    
    
    
    /**
     * Fills the singleton's references; it must run before any load method, since all of them use
     * activity.
     */
    public static void prepareManager(Engine engine, BaseActivity activity, Camera camera, VertexBufferObjectManager vbom)
    {
        getInstance().engine = engine; 
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }
    
    //---------------------------------------------
    // GRAPHICS
    //---------------------------------------------
    
    
    private void loadMenuGraphics() {
        
        // The factory's base path is static and shared, and the menu, game and mode atlases each
        // use a file named background.jpg, so this line decides which one is read.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/menu/");
        
        // One 1024x1024 atlas holds the background, the four buttons and the music toggle strip;
        // build fails if they do not fit.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "background.jpg");
       
        play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
        
        instructions_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "instruction.png");
        
        highscore_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "highscore.png");
        
        aboutus_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "aboutus.png");
        
        // Tiled region of 2 columns by 1 row, so the toggle can switch between the two halves of
        // music.png.
        musicTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "music.png", 2,1);
        
        
        // Separate 256x256 atlas for back.png, so it stays usable after unloadMenuTextures frees
        // the main menu atlas.
        backButtonTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        backButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backButtonTextureAtlas, activity, "back.png");
       
        
        // The loading background gets its own premultiplied-alpha atlas, so it is unaffected by
        // the menu unload and reload calls.
        loadingTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        loadingSceneTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingTextureAtlas, activity, "loadingbg.jpg");

        menulayerTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
     
        aboutUsBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menulayerTextureAtlas2, activity, "aboutusbg.jpg");
    
        optionsBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menulayerTextureAtlas2, activity, "optionsbackground.jpg");
    
        // Kept only in this local variable, so no unload method can reach this atlas and its
        // texture stays loaded.
        BuildableBitmapTextureAtlas menuMoreGamesAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        moreGamesTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuMoreGamesAtlas, activity, "moregames.png");
        
        
        try {
            
            // Zero spacing packs sources edge to edge. All five builds share one try, so if one
            // throws, the atlases after it are neither built nor loaded.
            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.menuTextureAtlas.load();
            
            this.backButtonTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            this.backButtonTextureAtlas.load();

            
            this.loadingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.loadingTextureAtlas.load();
            
            this.menulayerTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.menulayerTextureAtlas2.load();
            
             menuMoreGamesAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
             menuMoreGamesAtlas.load();
            
        } catch (TextureAtlasBuilderException e) {
            // The failure is only logged; the region fields stay assigned even though their atlas
            // may not be on the GPU.
            Debug.e(e);
        }
    }
    

    private void loadGameGraphics() {
        
        // The menu path set earlier would otherwise still apply, and the wrong background.jpg
        // would be loaded here.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/game/");
        
        // Nearest filtering samples single pixels, with no smoothing, when these regions are
        // scaled; the larger win and fail backgrounds go in the bilinear atlas below.
        gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 1024, TextureOptions.NEAREST_PREMULTIPLYALPHA);
        
        game_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "background.jpg");
        
        stainTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "stain1.png");
    
        circleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "circle.png");
      
        playerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "player.png");
      
        // 2048x2048 atlas for the level-won and level-failed backgrounds only.
        gameTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);

        levelwonLayerBGTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "levelwonbg.png");
        
        levelFailLayerBGTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "levelfailbg.png");

      
        try {
            
            // Both game atlases share one try, so a packing failure in the first also skips the
            // second.
            this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            this.gameTextureAtlas.load();
            
            this.gameTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            this.gameTextureAtlas2.load();
            
      
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }
        
        // Reloads the layer atlas if it already exists, or builds it on the first call.
        loadLayerGraphics();
        // Has to come after the base path above: loadObstacleGraphics sets no path itself and
        // reads from images/game/ only because the calls before it set it.
        loadObstacleGraphics();
    }
    
  
    private void loadObstacleGraphics() {
    	
    	// Three 2048x2048 atlases: ant and bee strips use nearest filtering, bug, honeybee and
    	// snail strips bilinear, and the plate and six candies a third bilinear atlas.
    	this.bugTextureAtlas1 = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(),  2048, 2048, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		this.bugTextureAtlas2 = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(),  2048, 2048,TextureOptions.BILINEAR);
		
		this.candyTextureAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 2048, 2048,TextureOptions. BILINEAR);
		
		// An 11-by-1 split divides ant.png's width into 11 equal frames; if the image width is not
		// a multiple of 11, the frame widths are rounded.
		this.ant_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bugTextureAtlas1, this.activity, "ant.png", 11, 1);
		
		this.bee_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bugTextureAtlas1, this.activity, "beexml.png",11, 1);
	    
		this.bug_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bugTextureAtlas2, this.activity, "bug.png", 11, 1);
		
		// Split into 12 columns, one more than the other insect strips, so its animations must
		// index 0 to 11.
		this.honeybee_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bugTextureAtlas2, this.activity, "honeybee.png", 12, 1);
		this.snail_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bugTextureAtlas2, this.activity, "snail.png",11, 1);
		
		// The plate and the six candies are plain regions in one atlas.
		this.plate_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.candyTextureAtlas, this.activity, "plate.png");
		this.candy1_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.candyTextureAtlas, this.activity, "candy1.png");
		this.candy2_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.candyTextureAtlas, this.activity, "candy2.png");
		this.candy3_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.candyTextureAtlas, this.activity, "candy3.png");
		this.candy4_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.candyTextureAtlas, this.activity, "candy4.png");
		this.candy5_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.candyTextureAtlas, this.activity, "candy5.png");
		this.candy6_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.candyTextureAtlas, this.activity, "candy6.png");
		
		
        try {
            
            // Each atlas is built with 1 pixel between sources, then uploaded; a failure is
            // printed, and the atlases after it are skipped.
            this.bugTextureAtlas1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            this.bugTextureAtlas1.load();
            
            this.bugTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            this.bugTextureAtlas2.load();
            
            this.candyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            this.candyTextureAtlas.load();
            
       } catch (TextureAtlasBuilderException e) {
        	e.printStackTrace();
        }
	}

	//---------------------------------------------
    // AUDIO
    //---------------------------------------------
 
    private void loadMenuAudio() {
        
    }
    

    private void loadGameAudio() {
        
    }
    
    //---------------------------------------------
    // TEXTURES AND FONTS
    //---------------------------------------------
    
    public void unloadMenuTextures() {
        // Frees the GPU copies only; the atlas objects and regions stay, so loadMenuTextures can
        // upload them again without building.
        menuTextureAtlas.unload(); 
        menulayerTextureAtlas2.unload();
    }
    
    public void loadMenuTextures() {
        // Throws NullPointerException if loadMenuGraphics has not run, since both fields are still
        // null then.
        menuTextureAtlas.load();
        menulayerTextureAtlas2.load();

    }
    
    public void loadModeTextures()
    {
    	// Needs loadModeGraphics to have run first, since modeTextureAtlas is only created there.
    	modeTextureAtlas.load();
    }
    
    public void unloadModeTextures()
    {
    	modeTextureAtlas.unload(); 
    }

    private void loadMenuFonts() {
        
        // Separate from the texture factory path; it applies to the FontFactory asset lookups
        // below.
        FontFactory.setAssetBasePath("fonts/");
        
        // Each font gets its own 256x256 texture, kept alive through the Font object.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size 50 with antialiasing, in opaque black like the other fonts.
        font = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "debris.ttf", 50, true, Color.BLACK);
        font.load();
        
        final ITexture scoreFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Same font file as moregamesfont but at size 20; each size is a separate Font on its own
        // texture.
        scoreFont = FontFactory.createFromAsset(activity.getFontManager(), scoreFontTexture, activity.getAssets(), "aispec_0.ttf", 20, true, Color.BLACK);
        scoreFont.load();
        
        final ITexture gameOverFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size 15 copy of the score font's file.
        moregamesfont = FontFactory.createFromAsset(activity.getFontManager(), gameOverFontTexture, activity.getAssets(), "aispec_0.ttf", 15, true, Color.BLACK);
        moregamesfont.load();
       
    }
    
    private void loadGameFonts() {
        
    }
    
    
    public void loadModeGraphics()
    {
    	// Mode screen images come from their own folder, including a third background.jpg.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/modes/");
    	// Each call makes a new atlas and drops the reference to the old one without unloading it.
    	modeTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);	
    	mode_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(modeTextureAtlas, activity, "background.jpg");
    
      
        mode_1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(modeTextureAtlas, activity, "mode1.png");
      
        mode_2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(modeTextureAtlas, activity, "mode2.png");
       
        mode_3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(modeTextureAtlas, activity, "mode3.png");
        
       
        try {
             // 1 pixel spacing between the background and the three mode buttons; a failure is
             // printed and the atlas stays unloaded.
             this.modeTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
          	 this.modeTextureAtlas.load();
         } catch (TextureAtlasBuilderException e) {
         	e.printStackTrace();
         }
    }

	public void loadLevelTextures() 
	{ 
		// Needs loadLevelGraphics to have run first, or levelTextureAtlas is null.
		levelTextureAtlas.load();
	} 
	public void unloadLevelTextures() 
	{ 
		// Frees the GPU texture but keeps the atlas, so loadLevelTextures can upload it again.
		levelTextureAtlas.unload();
	}
	
	
    
	
    /**
     * Needs loadGameGraphics to have run, since all six atlas fields must be non-null.
     */
    public void unloadGameTextures() {
        
       // Covers the game, layer and obstacle atlases.
       gameTextureAtlas.unload();
       // Only loadLayerGraphics reloads an existing atlas; the other five are recreated only by
       // another loadGameGraphics call.
       layerTextureAtlas.unload();
       gameTextureAtlas2.unload();
       bugTextureAtlas1.unload();
       bugTextureAtlas2.unload();
       candyTextureAtlas.unload();
    }
    
	public void loadLevelGraphics() 
	{
		// Sets the shared path to images/level/, so loaders called afterwards that set no path of
		// their own read from there.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/level/");
		// Created empty: no regions are added before build, so the packed texture has no images in
		// it.
		levelTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
		
		try {
	         // Packs with 1 pixel spacing and uploads; a failure is printed and the atlas stays
	         // unloaded.
	         this.levelTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
          	 this.levelTextureAtlas.load();
	         } catch (TextureAtlasBuilderException e) {
	         	e.printStackTrace();
	         }
		
	}
	
    
    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------
    
    public static ResourcesManager getInstance() {
        // INSTANCE is created when the class initialises, so the same object is returned every
        // time, and its scaling factors are fixed at that moment.
        return INSTANCE;
    }


}
