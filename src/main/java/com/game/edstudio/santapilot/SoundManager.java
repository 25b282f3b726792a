/*
 * Holds the game's audio in static MediaPlayer slots: one looping background track and several
 * effect players created from raw resources. loadSounds fills every empty slot up front. Each play
 * method also creates its player when the slot is null. releaseSounds frees the effect players and
 * nulls their slots, so the next play call recreates them. Effect methods return at once when
 * soundEnabled is false, and they never restart a player that is already playing, so a call made
 * during playback is dropped. Every method swallows exceptions, so a failed create stays silent.
 * The class also holds shared values such as the Random that Spark uses.
 */
package com.game.edstudio.santapilot;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Random;

public final class SoundManager {
    	
	/**
	 * Shared random generator; Spark draws all of its starting values from it.
	 */
	public static Random random=new Random();
	public static float touchX;
	public static float touchY;
	/**
	 * ExitConfirmListener resets this to 0 when it finishes the activity.
	 */
	public static int state=0;
	private static MediaPlayer bgMusic = null;
	public static boolean soundEnabled=true;
	public static boolean musicEnabled=true;
		
	private static MediaPlayer clickSound = null;
	private static MediaPlayer blastSound = null;
	private static MediaPlayer planefallSound = null;
	private static MediaPlayer ringSound = null;
	private static MediaPlayer coinSound = null;
	private static MediaPlayer spareSound = null;
	private static MediaPlayer coinSound2 = null;
	private static MediaPlayer coinSound3 = null;
	public static boolean paused = false;
	
	
	public static float volumeStep=0.04f;
	
	/**
	 * Only null slots are filled, so calling this again keeps the existing players. An exception
	 * silently stops the remaining creates.
	 */
	public final static void loadSounds(Context app)
    {   
        try{
	         if(bgMusic == null)
	         {
	        	 bgMusic = MediaPlayer.create(app, R.raw.gamebg);
	         }

	         if(clickSound== null )
	         {
	        	clickSound = MediaPlayer.create(app, R.raw.click);
	         }
	         if(blastSound== null )
	         {
	        	 blastSound = MediaPlayer.create(app, R.raw.blast);
	         }
	         if(planefallSound== null )
	         {
	        	 planefallSound = MediaPlayer.create(app, R.raw.planefall);
	         }
	         if(ringSound== null )
	         {
	        	 ringSound = MediaPlayer.create(app, R.raw.ringcross);
	         }
	         if(coinSound== null )
	         {
	        	 coinSound = MediaPlayer.create(app, R.raw.coin);
	         }
	         if(coinSound2== null )
	         {
	        	 // Three players of the same clip let up to three coin sounds overlap; see
	        	 // playCoin.
	        	 coinSound2 = MediaPlayer.create(app, R.raw.coin);
	         }
	         if(coinSound3== null )
	         {
	        	 coinSound3 = MediaPlayer.create(app, R.raw.coin);
	         }
        }catch (Exception e) {
		}
    }
	
	public final static void playMusic(Context app)
	{
		try  
		{
			// The effect players are released before the music starts. The play methods recreate
			// them on their next call.
			releaseSounds();
			if(SoundManager.musicEnabled)
			{
				if(bgMusic == null && bgMusic== null  )
				{
					bgMusic = MediaPlayer.create(app, R.raw.gamebg);
				}
					
					// Skipping start while the track is playing keeps it from restarting. Looping
					// is set again here because pauseMusic turns it off.
					if(!bgMusic.isPlaying())
					{
						bgMusic.setLooping(true);
						bgMusic.start();
					}
			}
		} catch (Exception e) {
		}
	}
	
	
	public final static void releaseSounds()
	{
		try 
	    {
			// Each player is stopped, released and nulled in turn. If one throws, the players
			// after it stay unreleased.
			if(clickSound!= null)  
        	{
				clickSound.stop();
        		clickSound.release();
        		clickSound= null;
        	}
			
			if(blastSound!= null)  
        	{
				blastSound.stop();
        		blastSound.release();
        		blastSound= null;
        	}
			
			if(planefallSound!= null)  
        	{
        		planefallSound.stop();
        		planefallSound.release();
        		planefallSound= null;
        	}
			if(ringSound!= null)  
        	{
        		ringSound.stop();
        		ringSound.release();
        		ringSound= null;
        	}
			if(coinSound!= null)  
        	{
        		coinSound.stop();
        		coinSound.release();
        		coinSound= null;
        	}
			
			if(spareSound!= null)  
        	{
        		spareSound.stop();
        		spareSound.release();
        		spareSound= null;
        	}
			
			if(coinSound2!= null)  
        	{
        		coinSound2.stop();
        		coinSound2.release();
        		coinSound2= null;
        	}
			if(coinSound3!= null)  
        	{
        		coinSound3.stop();
        		coinSound3.release();
        		coinSound3= null;
        	}
			
         } catch (Exception ex)  
         {
         }
	}
	
	public final static void pauseMusic()
	{
		try 
   	    {
	        if(bgMusic != null  ) 
	        {  
	        	// pause keeps the playback position, so the next playMusic resumes from there
	        	// rather than from the beginning.
	        	bgMusic.setLooping(false);
	        	bgMusic.pause();
		     }
        } catch (Exception ex)  
        {   
        }
	}
	
	public final static void playClick(Context mContext)
	{	
		if(!SoundManager.soundEnabled)
		{
			return;
		}
		try {
			if(SoundManager.soundEnabled)
			{
				if(clickSound== null )
				{
					clickSound = MediaPlayer.create(mContext, R.raw.click);
				}
				
				// A click that arrives while the previous click is still playing is dropped, not
				// restarted.
				if(!clickSound.isPlaying())
				{ 
					clickSound.start(); 
				}
			}
		}  catch (Exception ex){
		}  
	}
	
	public final static void playBlast(Context mContext)
	{
		if(!SoundManager.soundEnabled)
		{
			return;
		}
		try 
		{
			if(blastSound== null )
			{
				blastSound = MediaPlayer.create(mContext, R.raw.blast);
			}
			if(!blastSound.isPlaying() && SoundManager.soundEnabled  )
			{ 
				blastSound.start();
			}
			
		} catch (Exception ex)
		{
		}	
	}
	
	public final static void playPlaneFall(Context mContext)
	{
		if(!SoundManager.soundEnabled)
		{
			return;
		}
		try {
			if(SoundManager.soundEnabled)
			{
			
				if(planefallSound== null )
				{
					planefallSound = MediaPlayer.create(mContext, R.raw.planefall);
				}
				if(!planefallSound.isPlaying())
				{ 
					planefallSound.start();
				}
			}
		}  catch (Exception ex)
		{	
		}	
	}
	
	public final static void playRingCross(Context mContext)
	{
		if(!SoundManager.soundEnabled)
		{
			return;
		}
		try {
			if(ringSound== null )
			{
				ringSound = MediaPlayer.create(mContext, R.raw.ringcross);
			}
			if(!ringSound.isPlaying() && SoundManager.soundEnabled  )
			{ 
				ringSound.start();
			}
		
		} catch (Exception ex)
		{
		}	
	}
	
	/**
	 * Tries coinSound, then coinSound2, then coinSound3, and starts the first one that is idle. If
	 * all three are playing, the call is dropped. For example, three quick coins use all three
	 * players, and a fourth coin during that time is silent.
	 */
	public final static void playCoin(Context mContext)
	{
		if(!SoundManager.soundEnabled)
		{
			return;
		}	
		try {
			
			if(coinSound== null )
			{
				coinSound = MediaPlayer.create(mContext, R.raw.coin);
			}
			if(!coinSound.isPlaying() && SoundManager.soundEnabled  )
			{ 
				coinSound.start();
			} else
			{
				if(SoundManager.soundEnabled)
				{
					if(coinSound2== null )
					{
						coinSound2 = MediaPlayer.create(mContext, R.raw.coin);
					}
					if(!coinSound2.isPlaying() && SoundManager.soundEnabled  )
					{ 
						coinSound2.start();
					}  else
					{
						if(SoundManager.soundEnabled)
						{
							if(coinSound3== null )
							{
								coinSound3 = MediaPlayer.create(mContext, R.raw.coin);
							}
							if(!coinSound3.isPlaying() && SoundManager.soundEnabled  )
							{ 
								coinSound3.start();
							}
						}
					}
				}
			}
		
		}  catch (Exception ex)
		{
		}
	}
}
