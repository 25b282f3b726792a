/*
 * Routes touches on a GL surface through a screen state machine held in the static
 * SoundManager.state. onTouchEvent switches on that value and tests the touch point against fixed
 * button rectangles with HitTest.contains. On a release it writes the next state, the level number
 * or the sound flags. Presses usually set flag fields on the object at hit.game on ACTION_DOWN,
 * and several cases clear them again on ACTION_UP. The game field must be assigned before the
 * first touch arrives, and state 7 hands the whole event to hit.handleTouch.
 */
package com.game.edstudio.santapilot;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Extends GLSurfaceView to override input callbacks; key events are passed straight to the
 * superclass unchanged.
 */
public class VortexView extends GLSurfaceView {
	/**
	 * Set from the constructor's context, so it is non-null whenever the view was built through
	 * this constructor.
	 */
	public Start activity = null;
	/**
	 * Starts null and is not set in this class; onTouchEvent reads game.hitTest at once, so it
	 * must be assigned before any touch reaches the view or that touch throws
	 * NullPointerException.
	 */
	public AdManager game = null;

	public VortexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The cast throws ClassCastException if the view is inflated with a context that is not a
		// Start, for instance a wrapping context.
		activity = (Start)context;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event){
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Every path ends in return true, so the view consumes each event and keeps receiving the rest
	 * of the gesture, including ACTION_MOVE, which most cases ignore. Cases 6 and 16 may instead
	 * break out of the switch on a release and finish in the shared code after it.
	 */
	@Override 
	public boolean onTouchEvent(MotionEvent event){
		// hit carries per-screen fields (screen, pressedOption, audioOn, firstLevel) and leads to
		// the game object at hit.game, which every case below uses.
		HitTest hit = game.hitTest;
		// Values without a case fall to default, and the touch is swallowed with no effect.
		switch(SoundManager.state)
		{
		// A DOWN records which regions were pressed in flag fields, and the matching UP acts on
		// the privacy, play and settings regions.
		case 1:
		{

			// getAction() is compared without masking, so secondary-pointer events such as
			// ACTION_POINTER_DOWN never match here. Only the first finger's down and the last
			// finger's up count, in this and every other case.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{

				HitTest.contains(-0.5,(float)0.3,(float)(hit.game.item.getWidth()/2.0f),(float)(hit.game.item.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1);
				// Each test passes a centre in world units, half the image width and height, the
				// touch point converted by toWorldX/toWorldY, and a small final value (0.1 here,
				// 0.01 or 0.05 elsewhere).
				if(HitTest.contains((float)0.6,(float)0.8,(float)(hit.game.privacyButtons[0].getWidth()/2.0f),(float)(hit.game.privacyButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.privacyPressed = 1;
				}

				// The click sounds at once on DOWN; the state change waits for the UP below.
				if(HitTest.contains((float)0.33,(float)0.5,(float)(hit.game.playButtons[0].getWidth()/2.0f),(float)(hit.game.playButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.playPressed = 1;
					SoundManager.playClick(hit.game.context);
				}
				// Sized from the play image, so this region matches play's size but is centred at
				// (0.03, 0.1).
				if(HitTest.contains((float)0.03,(float)0.1,(float)(hit.game.playButtons[0].getWidth()/2.0f),(float)(hit.game.playButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.settingsPressed = 1;
					SoundManager.playClick(hit.game.context);
				}
				if(HitTest.contains((float)0.68,(float)0.1,(float)(hit.game.playButtons[0].getWidth()/2.0f),(float)(hit.game.playButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.flagB = 1;
					SoundManager.playClick(hit.game.context);
				}
				// Clears the shared press fields on every DOWN in this state, so a value left from
				// another screen does not carry into this one.
				hit.game.pressedButton = hit.game.touchSlotA = hit.game.touchSlotB = hit.game.touchSlotD = hit.game.touchSlotF = hit.game.touchSlotC = hit.game.touchSlotE = 0;
				HitTest.contains((float)0.8,(float)-0.73,(float)(hit.game.settingButtons[0].getWidth()/2.0f),(float)(hit.game.settingButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01);
				HitTest.contains((float)0.68,(float)-0.73,(float)(hit.game.infoButtons[0].getWidth()/2.0f),(float)(hit.game.infoButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01);
				HitTest.contains((float)0.54,(float)-0.73,(float)(hit.game.helpButtons[0].getWidth()/2.0f),(float)(hit.game.helpButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01);
				HitTest.contains((float)0.26,(float)-0.73,(float)(hit.game.musicButtons[0].getWidth()/2.0f),(float)(hit.game.musicButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01);
				HitTest.contains((float)0.12,(float)-0.73,(float)(hit.game.soundButtons[0].getWidth()/2.0f),(float)(hit.game.soundButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01);
				HitTest.contains((float)0.0,(float)-0.73,(float)(hit.game.highScoreButtons[0].getWidth()/2.0f),(float)(hit.game.highScoreButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01);
			}

			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				// The release is tested against the region again, so lifting outside it skips the
				// browser launch. privacyPressed then stays 1 until something else clears it.
				if(HitTest.contains((float)0.6,(float)0.8,(float)(hit.game.privacyButtons[0].getWidth()/2.0f),(float)(hit.game.privacyButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.privacyPressed = 0;
					// ACTION_VIEW with a web address lets the system pick an app; startActivity
					// throws ActivityNotFoundException if no app can handle it.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("http://games.example/privacypolicy.html"));
					hit.game.context.startActivity(intent);
				}
				if(HitTest.contains((float)0.33,(float)0.5,(float)(hit.game.playButtons[0].getWidth()/2.0f),(float)(hit.game.playButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.playPressed = 0;
					// Moves to state 6, whose handler below lets the player pick one of six level
					// groups.
					SoundManager.state = 6;
				}
				if(SoundManager.state != 20)
				{
					HitTest.contains((float)0.34,(float)-0.3,(float)(hit.game.playButtons[0].getWidth()/2.0f),(float)(hit.game.playButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1);
				}
				// Decided by the flag set on DOWN, not by the release position, so a press that
				// began on settings reaches state 20 wherever it ends. This runs after the play
				// check, so pressing settings and lifting over play ends in state 20, not 6.
				if(hit.game.settingsPressed == 1)
				{
					SoundManager.state = 20;
					hit.game.settingsPressed = 0;
				}
				// Cleared on any release in this state without further action.
				if(hit.game.pendingExit == 1)
				{
					hit.game.pendingExit = 0;
				}
				// Mirrors the reset done on DOWN, so every one of these fields is 0 once the
				// finger lifts.
				hit.game.pressedButton = hit.game.touchSlotA = hit.game.touchSlotB = hit.game.touchSlotD = hit.game.touchSlotF = hit.game.touchSlotC = hit.game.touchSlotE = 0;
			}
			return true;
		}
		// Two buttons share the menuButtons image, centred at x 0.75 and 0.46 on y -0.5;
		// touchSlotB and touchSlotA mark which one is held.
		case 2:
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				 hit.game.touchSlotB = hit.game.touchSlotA = 0;
				if(HitTest.contains((float)0.75,(float)(-0.5),(float)(hit.game.menuButtons[0].getWidth()/2.0f),(float)(hit.game.menuButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					SoundManager.playClick(hit.game.context);
					hit.game.touchSlotB = 1;
				}
				if(HitTest.contains((float)0.46,(float)(-0.5),(float)(hit.game.menuButtons[0].getWidth()/2.0f),(float)(hit.game.menuButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),0.05))
				{
					SoundManager.playClick(hit.game.context);
					hit.game.touchSlotA = 1;
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				if(HitTest.contains((float)0.75,(float)(-0.5),(float)(hit.game.menuButtons[0].getWidth()/2.0f),(float)(hit.game.menuButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					// hit.screen cycles 0, 1, 2: from 2 it becomes 3 and is set back to 0. The
					// level is then reset and the state returns to 1.
					hit.screen++;
					if(hit.screen == 3)
						hit.screen = 0;
					hit.game.resetLevel();
					SoundManager.state = 1;
				}
				if(HitTest.contains((float)0.46,(float)(-0.5),(float)(hit.game.menuButtons[0].getWidth()/2.0f),(float)(hit.game.menuButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					// Music starts and startRequested is raised before the state becomes 9;
					// resetLevel runs last here, after the state change, unlike the other button.
					SoundManager.playMusic(hit.game.context);
					hit.game.startRequested = 1;
					hit.screen++;
					if(hit.screen == 3)
						hit.screen = 0;
					SoundManager.state = 9;
					hit.game.resetLevel();
				}
				 hit.game.touchSlotB = hit.game.touchSlotA = 0;
			}
			return true;
		}
		case 4:
		{
			// touchSlotC is cleared at entry and again before returning, so the 1 set on DOWN does
			// not outlast this call.
			hit.game.touchSlotC = 0;
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				hit.game.touchSlotB = hit.game.touchSlotA = 0;
				// Tests in this state pass 0.01 as the final value, where state 2 passes 0.05 for
				// the same menu buttons.
				if(HitTest.contains((float)0.6,(float)0.0,(float)(hit.game.soundButtons[0].getWidth()/2.0f),(float)(hit.game.soundButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					hit.game.touchSlotC = 1;
					SoundManager.playClick(hit.game.context);
				}
				if(HitTest.contains((float)0.75,(float)(-0.5),(float)(hit.game.menuButtons[0].getWidth()/2.0f),(float)(hit.game.menuButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					SoundManager.playClick(hit.game.context);
					hit.game.touchSlotB = 1;
				}
				if(HitTest.contains((float)0.46,(float)(-0.5),(float)(hit.game.menuButtons[0].getWidth()/2.0f),(float)(hit.game.menuButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					SoundManager.playClick(hit.game.context);
					hit.game.touchSlotA = 1;
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				if(HitTest.contains((float)0.6,(float)0.0,(float)(hit.game.soundButtons[0].getWidth()/2.0f),(float)(hit.game.soundButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					// Each flag is flipped on its own with XOR, so if the two ever differ they
					// stay different after every toggle.
					SoundManager.musicEnabled ^= true;
					SoundManager.soundEnabled ^= true;
				}
				if(HitTest.contains((float)0.75,(float)(-0.5),(float)(hit.game.menuButtons[0].getWidth()/2.0f),(float)(hit.game.menuButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					// Returns to state 1 with no level reset.
					SoundManager.state = 1;
				}
				if(HitTest.contains((float)0.46,(float)(-0.5),(float)(hit.game.menuButtons[0].getWidth()/2.0f),(float)(hit.game.menuButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					// Resumes state 9 and matches the music to musicEnabled. For example, after
					// sound is toggled off here, the return pauses music instead of playing it.
					SoundManager.state = 9;
					if(SoundManager.musicEnabled)
						SoundManager.playMusic(hit.game.context);
					else
						SoundManager.pauseMusic();
				}
				hit.game.touchSlotB = hit.game.touchSlotA = 0;
			}
			hit.game.touchSlotC = 0;
			return true;
		}
		// A single button; on release the level rises by one before resetLevel, so the reset runs
		// with the new number, e.g. level 4 becomes 5 and then is reset.
		case 11:
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				hit.game.touchSlotB = 0;

				if(HitTest.contains((float)0.45,(float)(-0.544),(float)(hit.game.nextLevelButtons[0].getWidth()/2.0f),(float)(hit.game.nextLevelButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.touchSlotB = 1;
					SoundManager.playClick(hit.game.context);
				}

			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				if(HitTest.contains((float)0.45,(float)(-0.544),(float)(hit.game.nextLevelButtons[0].getWidth()/2.0f),(float)(hit.game.nextLevelButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					Log.e("LLLLLLLLLLLLLL ", "LLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLL "+hit.game.level);
					SoundManager.playMusic(hit.game.context);
					hit.game.level++;
					SoundManager.state = 9;
					hit.game.resetLevel();
				}

				hit.game.touchSlotB = 0;
			}
			return true;
		}

		// One button at (0.6, -0.8); releasing over it resets the level and returns to state 1,
		// and touchSlotB is cleared on every release.
		case 15:
		{

			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				hit.game.touchSlotB = 0;

				if(HitTest.contains((float)0.6,(float)(-0.8),(float)(hit.game.menuButtons[0].getWidth()/2.0f),(float)(hit.game.menuButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					SoundManager.playClick(hit.game.context);
					hit.game.touchSlotB = 1;
				}

			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{

				if(HitTest.contains((float)0.6,(float)(-0.8),(float)(hit.game.menuButtons[0].getWidth()/2.0f),(float)(hit.game.menuButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.resetLevel();
					SoundManager.state = 1;
				}

				hit.game.touchSlotB = 0;

			}
			return true;
		}
		// Here the region tests run on every action, DOWN, MOVE and UP alike. Touching the info,
		// help, high-score or (0.9, -0.88) region therefore switches state immediately, and the
		// following UP is handled by the new state's case.
		case 20:
		{
			HitTest.contains(-0.5,(float)0.3,(float)(hit.game.item.getWidth()/2.0f),(float)(hit.game.item.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1);
			if(HitTest.contains((float)0.33,(float)0.5,(float)(hit.game.infoButtons[0].getWidth()/2.0f),(float)(hit.game.infoButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
			{
				hit.pressedOption = 1;
				SoundManager.state = 8;
			}
			if(HitTest.contains((float)0.03,(float)0.1,(float)(hit.game.helpButtons[0].getWidth()/2.0f),(float)(hit.game.helpButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
			{
				hit.pressedOption = 2;
				SoundManager.state = 5;
			}
			if(HitTest.contains((float)0.68,(float)0.1,(float)(hit.game.highScoreButtons[0].getWidth()/2.0f),(float)(hit.game.highScoreButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
			{
				hit.pressedOption = 3;
				SoundManager.state = 10;
			}
			// Option 4 changes no state, so its effect waits for the UP check below; only a
			// release inside this region toggles audio.
			if(HitTest.contains((float)0.34,(float)-0.3,(float)(hit.game.soundOnButtons[0].getWidth()/2.0f),(float)(hit.game.soundOnButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
			{
				hit.pressedOption = 4;
			}
			if(HitTest.contains((float)0.9,(float)-0.88,(float)(hit.game.soundOnButtons[0].getWidth()/2.0f),(float)(hit.game.soundOnButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
			{
				hit.pressedOption = 5;
				SoundManager.state = 1;
			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				// pressedOption comes from this same event's position, so the toggle happens only
				// when the finger lifts inside the option 4 region.
				switch(hit.pressedOption)
				{
				case 4:
					// toggles music and sound together
					if(hit.audioOn)
					{
						// Both flags are written from hit.audioOn rather than flipped, so after
						// this toggle they are always equal. For example, audioOn true turns both
						// off and stores false.
						SoundManager.musicEnabled = false;
						SoundManager.soundEnabled = false;
						hit.audioOn = false;
						break;
					}
					SoundManager.musicEnabled = true;
					SoundManager.soundEnabled = true;
					hit.audioOn = true;
					break;
				default:
					break;
				}
			}
			// Cleared on every event, so a value from one touch never reaches the next.
			hit.pressedOption = 0;
			return true;
		}
		// The left and right control regions sit at x -0.8 and 0.8, y -0.8. Each passes a quarter
		// of the board width as its horizontal extent, where other buttons pass half an image
		// width.
		case 9:
		{

			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{ 	
				if(HitTest.contains((float)-0.8,(float)(-0.8),(float)(hit.game.board.getWidth()/4.0f),(float)(hit.game.board.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					// A side is taken only if the other is not already held, so these checks never
					// set holdingLeft and holdingRight together.
					if(!hit.game.holdingRight)
						hit.game.holdingLeft = true;
				}
				if(HitTest.contains((float)0.8,(float)(-0.8),(float)(hit.game.board.getWidth()/4.0f),(float)(hit.game.board.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(!hit.game.holdingLeft)
						hit.game.holdingRight = true;
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				// Any final release clears both sides, stopping movement whichever region the
				// finger left.
				hit.game.holdingLeft = false;
				hit.game.holdingRight = false;
				if(HitTest.contains((float)0.92,(float)0.73,(float)(hit.game.pauseButton.getWidth()/2.0f),(float)(hit.game.pauseButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(!hit.game.holdingLeft)
					{
						// Pauses music and releases the sounds before switching to state 4, whose
						// handler above can resume into state 9.
						SoundManager.pauseMusic();
						SoundManager.releaseSounds();
						SoundManager.state = 4;
						return true;
					}
				}

			}

			return true;
		}

		// Three screens share one handler. The item region at (-0.7, 0.3) sets pressedPanel on
		// DOWN, and a later UP is ignored while pressedPanel is 1, so a touch that starts on the
		// item cannot trigger back.
		case 5:
		case 8:
		case 10:
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				hit.game.pressedPanel = 0;
				if(HitTest.contains((float)-0.7,(float)0.3,(float)(hit.game.item.getWidth()/2.0f),(float)(hit.game.item.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.10))
				{
					hit.game.pressedPanel = 1;
					SoundManager.playClick(hit.game.context);

				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP && hit.game.pressedPanel != 1)
			{

				// Back returns to state 20, the screen whose regions lead into 5, 8 and 10.
				if(HitTest.contains((float)0.9,(float)(-0.85),(float)(hit.game.back.getWidth()/2.0f),(float)(hit.game.back.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					SoundManager.playClick(hit.game.context);
					if(SoundManager.state == 5 || SoundManager.state == 8 || SoundManager.state == 10)
					{
						SoundManager.state = 20;
					}
				}
			}
			return true;
		}
		// DOWN maps each region to a pressedButton and a selectedWorld: (-0.8, 0.58) gives world
		// 1, (-0.5, 0.18) world 2, (-0.2, 0.58) world 3, (0.1, 0.18) world 4, (0.4, 0.58) world 5
		// and (0.7, 0.18) world 6. All of them are ignored while inputEnabled is false.
		case 6:
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				if(HitTest.contains((float)-0.5,(float)0.18,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 1;
					hit.game.selectedWorld = 2;
				}
				if(HitTest.contains((float)0.1,(float)0.18,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 2;
					hit.game.selectedWorld = 4;
				}
				if(HitTest.contains((float)-0.8,(float)0.58,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 3;
					hit.game.selectedWorld = 1;
				}
				if(HitTest.contains((float)-0.2,(float)0.58,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 4;
					hit.game.selectedWorld = 3;
				}
				if(HitTest.contains((float)0.4,(float)0.58,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 5;
					hit.game.selectedWorld = 5;
				}
				if(HitTest.contains((float)0.7,(float)0.18,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 6;
					hit.game.selectedWorld = 6;
				}
				// The back region also sets pressedButton to 1, the same value as the world 2
				// region.
				if(HitTest.contains((float)0.9,(float)-0.85,(float)(hit.game.back.getWidth()/2.0f),(float)(hit.game.back.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 1;
				}
			}
			// On UP each group opens at its first level, 6 × (world − 1) + 1, giving 1, 7, 13, 19,
			// 25 and 31. A group opens only when savedLevel has reached that level, except world
			// 1, which has no check.
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				if(HitTest.contains((float)-0.5,(float)0.18,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					// Example: a savedLevel of 10 opens this group, which needs 7, but not the one
					// at (0.1, 0.18), which needs 19.
					if(hit.game.inputEnabled && hit.game.savedLevel >= 7)
					{
						Log.e("", "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
						// Music is started and then paused in the same step, before the state
						// becomes 16.
						SoundManager.playMusic(hit.game.context);
						hit.game.level = 7;
						// State 16 then lists this group's six levels using the selectedWorld set
						// on the DOWN of this same touch.
						SoundManager.state = 16;
						SoundManager.pauseMusic();
						hit.game.startRequested = 1;
					}
				}
				if(HitTest.contains((float)0.1,(float)0.18,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.savedLevel >= 19)
					{
						SoundManager.playMusic(hit.game.context);
						hit.game.level = 19;
						SoundManager.state = 16;
						SoundManager.pauseMusic();
						hit.game.startRequested = 1;
					}
					}
				}
				if(HitTest.contains((float)-0.8,(float)0.58,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(hit.game.inputEnabled)
					{
					SoundManager.playMusic(hit.game.context);
					hit.game.level = 1;
					SoundManager.state = 16;
					SoundManager.pauseMusic();
					hit.game.startRequested = 1;
					}
				}
				if(HitTest.contains((float)-0.2,(float)0.58,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.savedLevel >= 13)
					{
						SoundManager.playMusic(hit.game.context);
						hit.game.level = 13;
						SoundManager.state = 16;
						SoundManager.pauseMusic();
						hit.game.startRequested = 1;
					}
					}
				}
				if(HitTest.contains((float)0.4,(float)0.58,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.savedLevel >= 25)
					{
						SoundManager.playMusic(hit.game.context);
						hit.game.level = 25;
						SoundManager.state = 16;
						SoundManager.pauseMusic();
						hit.game.startRequested = 1;
					}
					}
				}
				if(HitTest.contains((float)0.7,(float)0.18,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.savedLevel >= 31)
					{
						SoundManager.playMusic(hit.game.context);
						hit.game.level = 31;
						SoundManager.state = 16;
						SoundManager.pauseMusic();
						hit.game.startRequested = 1;
					}
					}
				}
				if(HitTest.contains((float)0.9,(float)-0.85,(float)(hit.game.back.getWidth()/2.0f),(float)(hit.game.back.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					// Back returns to state 1 with music paused, still only while inputEnabled is
					// true.
					if(hit.game.inputEnabled)
					{
					SoundManager.state = 1;
					SoundManager.pauseMusic();
					}
				}
				// break leaves the switch instead of returning, so control reaches the code after
				// it, which clears pressedButton. A DOWN returns earlier and keeps its button
				// value.
				break;
			}
			return true;
		}
		// Presses register only while pressedButton is 0, which the shared code after the switch
		// restores after each release in state 6.
		case 16:
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN && hit.game.pressedButton == 0)
			{
				if(HitTest.contains((float)-0.3,(float)0.03,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					hit.game.pressedButton = 2;
				}
				if(HitTest.contains((float)0.1,(float)0.03,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					hit.game.pressedButton = 4;
				}
				if(HitTest.contains((float)-0.5,(float)0.33,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					hit.game.pressedButton = 1;
				}
				if(HitTest.contains((float)-0.1,(float)0.33,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					hit.game.pressedButton = 3;
				}
				if(HitTest.contains((float)0.3,(float)0.33,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					hit.game.pressedButton = 5;
				}
				if(HitTest.contains((float)0.5,(float)0.03,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					hit.game.pressedButton = 6;
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				// Cleared before any check. If selectedWorld is outside 1 to 6, none of the
				// assignments below match, and firstLevel keeps its previous value.
				hit.game.pressedButton = 0;
				// first level of the chosen group
				if(hit.game.selectedWorld == 1)
				{
					 hit.firstLevel = 1;
				}
				if(hit.game.selectedWorld == 2)
				{
					 hit.firstLevel = 7;
				}
				if(hit.game.selectedWorld == 3)
				{
					 hit.firstLevel = 13;
				}
				if(hit.game.selectedWorld == 4)
				{
					 hit.firstLevel = 19;
				}
				if(hit.game.selectedWorld == 5)
				{
					 hit.firstLevel = 25;
				}
				if(hit.game.selectedWorld == 6)
				{
					 hit.firstLevel = 31;
				}
				// Each region adds a fixed offset to firstLevel: (-0.5, 0.33) adds 0, (-0.3, 0.03)
				// adds 1, (-0.1, 0.33) adds 2, (0.1, 0.03) adds 3, (0.3, 0.33) adds 4 and (0.5,
				// 0.03) adds 5. Example: selectedWorld 3 gives firstLevel 13, so this region
				// starts level 14 only when savedLevel is at least 14.
				if(HitTest.contains((float)-0.3,(float)0.03,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.savedLevel >=  hit.firstLevel+1)
					{
						// Music starts, the state becomes 9 and startRequested is raised before
						// resetLevel runs with the chosen level.
						SoundManager.playMusic(hit.game.context);
						hit.game.level =  hit.firstLevel+1;
						SoundManager.state = 9;
						hit.game.startRequested = 1;
						hit.game.resetLevel();
					}
					}
				}
				if(HitTest.contains((float)0.1,(float)0.03,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.savedLevel >=  hit.firstLevel+3)
					{
						SoundManager.playMusic(hit.game.context);
						hit.game.level =  hit.firstLevel+3;
						SoundManager.state = 9;
						hit.game.startRequested = 1;
						hit.game.resetLevel();
					}
					}
				}
				// A group's first level needs no savedLevel check, matching world 1 in state 6.
				if(HitTest.contains((float)-0.5,(float)0.33,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					{
						SoundManager.playMusic(hit.game.context);
						hit.game.level =  hit.firstLevel;
						SoundManager.state = 9;
						hit.game.startRequested = 1;
						 hit.game.resetLevel();
					}
				}
				if(HitTest.contains((float)-0.1,(float)0.33,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled) {
					if(hit.game.savedLevel >=  hit.firstLevel+2)
					{
						SoundManager.playMusic(hit.game.context);
						hit.game.level =  hit.firstLevel+2;
						SoundManager.state = 9;
						hit.game.startRequested = 1;
						hit.game.resetLevel();
					}
					}
				}

				if(HitTest.contains((float)0.3,(float)0.33,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.savedLevel >=  hit.firstLevel+4)
					{
						SoundManager.playMusic(hit.game.context);
						hit.game.level =  hit.firstLevel+4;
						SoundManager.state = 9;
						hit.game.startRequested = 1;
						hit.game.resetLevel();
					}
					}
				}

				if(HitTest.contains((float)0.5,(float)0.03,(float)(hit.game.world.getWidth()/2.0f),(float)(hit.game.world.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{

					if(hit.game.inputEnabled)
					{
					if(hit.game.savedLevel >=  hit.firstLevel+5)
					{
						SoundManager.playMusic(hit.game.context);
						hit.game.level =  hit.firstLevel+5;
						SoundManager.state = 9;
						hit.game.startRequested = 1;
						hit.game.resetLevel();
					}
					}
				}

				// Back returns to state 6 with music paused.
				if(HitTest.contains((float)0.9,(float)-0.85,(float)(hit.game.back.getWidth()/2.0f),(float)(hit.game.back.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					{
					SoundManager.pauseMusic();
					SoundManager.state = 6;
					}
				}
				// As in state 6, break falls through to the shared reset after the switch.
				break;
			}
			return true;
		}
		// This state is handled entirely by hit.handleTouch; the view only forwards the event and
		// consumes it.
		case 7:
		{
				hit.handleTouch(event);
			return true;
		}
		// On every action pressedButton ends as 1 while the touch is inside the region at (0.9,
		// -0.85) and 0 otherwise, with no state change here.
		case 17:
		{
			hit.game.pressedButton = 0;
			hit.game.pressedButton = 0;
			if(HitTest.contains((float)0.9,(float)-0.85,(float)(hit.game.menuButtons[0].getWidth()/2.0f),(float)(hit.game.menuButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
			{
				hit.game.pressedButton = 1;
			}
			event.getAction();
			return true;
		}
		// Unlisted states consume the touch and change nothing.
		default:
			return true;
		}
		// reached after a release on the level selection screens
		hit.game.pressedButton = 0;
		return true;
	}

}
