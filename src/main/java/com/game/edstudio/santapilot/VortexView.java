package com.game.edstudio.santapilot;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class VortexView extends GLSurfaceView {
	public Start activity = null;
	public AdManager game = null;

	public VortexView(Context context, AttributeSet attrs) {
		super(context, attrs);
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

	@Override 
	public boolean onTouchEvent(MotionEvent event){
		HitTest hit = game.hitTest;
		switch(SoundManager.state)
		{
		case 1:
		{

			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{

				HitTest.contains(-0.5,(float)0.3,(float)(hit.game.primaryButton.getWidth()/2.0f),(float)(hit.game.primaryButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1);
				if(HitTest.contains(-0.5,(float)0.3,(float)(hit.game.privacyButtons[0].getWidth()/2.0f),(float)(hit.game.privacyButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.privacyOpened = 1;
				}

				if(HitTest.contains((float)0.33,(float)0.5,(float)(hit.game.mainButtons[0].getWidth()/2.0f),(float)(hit.game.mainButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.menuOpened = 1;
					SoundManager.playClick(hit.game.activity);
				}
				if(HitTest.contains((float)0.03,(float)0.1,(float)(hit.game.mainButtons[0].getWidth()/2.0f),(float)(hit.game.mainButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.flagA = 1;
					SoundManager.playClick(hit.game.activity);
				}
				if(HitTest.contains((float)0.68,(float)0.1,(float)(hit.game.mainButtons[0].getWidth()/2.0f),(float)(hit.game.mainButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.flagB = 1;
					SoundManager.playClick(hit.game.activity);
				}
				hit.game.pressedButton = hit.game.touchSlotA = hit.game.touchSlotB = hit.game.touchSlotD = hit.game.touchSlotF = hit.game.touchSlotC = hit.game.touchSlotE = 0;
				HitTest.contains((float)0.8,(float)-0.73,(float)(hit.game.levelButtons[0].getWidth()/2.0f),(float)(hit.game.levelButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01);
				HitTest.contains((float)0.68,(float)-0.73,(float)(hit.game.modeButtons[0].getWidth()/2.0f),(float)(hit.game.modeButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01);
				HitTest.contains((float)0.54,(float)-0.73,(float)(hit.game.tabButtons[0].getWidth()/2.0f),(float)(hit.game.tabButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01);
				HitTest.contains((float)0.26,(float)-0.73,(float)(hit.game.sideButtons[0].getWidth()/2.0f),(float)(hit.game.sideButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01);
				HitTest.contains((float)0.12,(float)-0.73,(float)(hit.game.soundButtons[0].getWidth()/2.0f),(float)(hit.game.soundButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01);
				HitTest.contains((float)0.0,(float)-0.73,(float)(hit.game.helpButtons[0].getWidth()/2.0f),(float)(hit.game.helpButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01);
			}

			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				if(HitTest.contains((float)0.6,(float)0.8,(float)(hit.game.privacyButtons[0].getWidth()/2.0f),(float)(hit.game.privacyButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.privacyOpened = 0;
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("http://games.example/privacypolicy.html"));
					hit.game.activity.startActivity(intent);
				}
				if(HitTest.contains((float)0.33,(float)0.7,(float)(hit.game.mainButtons[0].getWidth()/2.0f),(float)(hit.game.mainButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.menuOpened = 0;
					SoundManager.state = 6;
				}
				if(SoundManager.state != 20)
				{
					HitTest.contains((float)0.34,(float)-0.3,(float)(hit.game.mainButtons[0].getWidth()/2.0f),(float)(hit.game.mainButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1);
				}
				if(hit.game.flagA == 1)
				{
					SoundManager.state = 20;
					hit.game.flagA = 0;
				}
				if(hit.game.pendingExit == 1)
				{
					hit.game.pendingExit = 0;
				}
				hit.game.pressedButton = hit.game.touchSlotA = hit.game.touchSlotB = hit.game.touchSlotD = hit.game.touchSlotF = hit.game.touchSlotC = hit.game.touchSlotE = 0;
			}
			return true;
		}
		case 2:
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				 hit.game.touchSlotB = hit.game.touchSlotA = 0;
				if(HitTest.contains((float)0.75,(float)(-0.5),(float)(hit.game.menuItems[0].getWidth()/2.0f),(float)(hit.game.menuItems[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					SoundManager.playClick(hit.game.activity);
					hit.game.touchSlotB = 1;
				}
				if(HitTest.contains((float)0.46,(float)(-0.5),(float)(hit.game.menuItems[0].getWidth()/2.0f),(float)(hit.game.menuItems[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),0.05))
				{
					SoundManager.playClick(hit.game.activity);
					hit.game.touchSlotA = 1;
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				if(HitTest.contains((float)0.75,(float)(-0.5),(float)(hit.game.menuItems[0].getWidth()/2.0f),(float)(hit.game.menuItems[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					hit.screen++;
					if(hit.screen == 3)
						hit.screen = 0;
					hit.game.refresh();
					SoundManager.state = 1;
				}
				if(HitTest.contains((float)0.46,(float)(-0.5),(float)(hit.game.menuItems[0].getWidth()/2.0f),(float)(hit.game.menuItems[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					SoundManager.playMusic(hit.game.activity);
					hit.game.startRequested = 1;
					hit.screen++;
					if(hit.screen == 3)
						hit.screen = 0;
					SoundManager.state = 9;
					hit.game.refresh();
				}
				 hit.game.touchSlotB = hit.game.touchSlotA = 0;
			}
			return true;
		}
		case 4:
		{
			hit.game.touchSlotC = 0;
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				hit.game.touchSlotB = hit.game.touchSlotA = 0;
				if(HitTest.contains((float)0.6,(float)0.0,(float)(hit.game.soundButtons[0].getWidth()/2.0f),(float)(hit.game.soundButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					hit.game.touchSlotC = 1;
					SoundManager.playClick(hit.game.activity);
				}
				if(HitTest.contains((float)0.75,(float)(-0.5),(float)(hit.game.menuItems[0].getWidth()/2.0f),(float)(hit.game.menuItems[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					SoundManager.playClick(hit.game.activity);
					hit.game.touchSlotB = 1;
				}
				if(HitTest.contains((float)0.46,(float)(-0.5),(float)(hit.game.menuItems[0].getWidth()/2.0f),(float)(hit.game.menuItems[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					SoundManager.playClick(hit.game.activity);
					hit.game.touchSlotA = 1;
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				if(HitTest.contains((float)0.6,(float)0.0,(float)(hit.game.soundButtons[0].getWidth()/2.0f),(float)(hit.game.soundButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					SoundManager.musicEnabled ^= true;
					SoundManager.soundEnabled ^= true;
				}
				if(HitTest.contains((float)0.75,(float)(-0.5),(float)(hit.game.menuItems[0].getWidth()/2.0f),(float)(hit.game.menuItems[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					SoundManager.state = 1;
				}
				if(HitTest.contains((float)0.46,(float)(-0.5),(float)(hit.game.menuItems[0].getWidth()/2.0f),(float)(hit.game.menuItems[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					SoundManager.state = 9;
					if(SoundManager.musicEnabled)
						SoundManager.playMusic(hit.game.activity);
					else
						SoundManager.stopMusic();
				}
				hit.game.touchSlotB = hit.game.touchSlotA = 0;
			}
			hit.game.touchSlotC = 0;
			return true;
		}
		case 11:
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				hit.game.touchSlotB = 0;

				if(HitTest.contains((float)0.6,(float)(-0.8),(float)(hit.game.backButton.getWidth()/2.0f),(float)(hit.game.backButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.touchSlotB = 1;
					SoundManager.playClick(hit.game.activity);
				}

			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				if(HitTest.contains((float)0.45,(float)(-0.544),(float)(hit.game.nextButtons[0].getWidth()/2.0f),(float)(hit.game.nextButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					Log.e("LLLLLLLLLLLLLL ", "LLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLL "+hit.game.level);
					SoundManager.playMusic(hit.game.activity);
					hit.game.level++;
					SoundManager.state = 9;
					hit.game.refresh();
				}

				hit.game.touchSlotB = 0;
			}
			return true;
		}

		case 15:
		{

			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				hit.game.touchSlotB = 0;

				if(HitTest.contains((float)0.6,(float)(-0.8),(float)(hit.game.menuItems[0].getWidth()/2.0f),(float)(hit.game.menuItems[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					SoundManager.playClick(hit.game.activity);
					hit.game.touchSlotB = 1;
				}

			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{

				if(HitTest.contains((float)0.6,(float)(-0.8),(float)(hit.game.menuItems[0].getWidth()/2.0f),(float)(hit.game.menuItems[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					hit.game.refresh();
					SoundManager.state = 1;
				}

				hit.game.touchSlotB = 0;

			}
			return true;
		}
		case 20:
		{
			HitTest.contains(-0.5,(float)0.3,(float)(hit.game.primaryButton.getWidth()/2.0f),(float)(hit.game.primaryButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1);
			if(HitTest.contains((float)0.33,(float)0.5,(float)(hit.game.modeButtons[0].getWidth()/2.0f),(float)(hit.game.modeButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
			{
				hit.pressedOption = 1;
				SoundManager.state = 8;
			}
			if(HitTest.contains((float)0.03,(float)0.1,(float)(hit.game.tabButtons[0].getWidth()/2.0f),(float)(hit.game.tabButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
			{
				hit.pressedOption = 2;
				SoundManager.state = 5;
			}
			if(HitTest.contains((float)0.68,(float)0.1,(float)(hit.game.helpButtons[0].getWidth()/2.0f),(float)(hit.game.helpButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
			{
				hit.pressedOption = 3;
				SoundManager.state = 10;
			}
			if(HitTest.contains((float)0.34,(float)-0.3,(float)(hit.game.optionButtons[0].getWidth()/2.0f),(float)(hit.game.optionButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
			{
				hit.pressedOption = 4;
			}
			if(HitTest.contains((float)0.9,(float)-0.88,(float)(hit.game.optionButtons[0].getWidth()/2.0f),(float)(hit.game.optionButtons[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
			{
				hit.pressedOption = 5;
				SoundManager.state = 1;
			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				switch(hit.pressedOption)
				{
				case 4:
					// toggles music and sound together
					if(hit.audioOn)
					{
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
			hit.pressedOption = 0;
			return true;
		}
		case 9:
		{

			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{ 	
				if(HitTest.contains((float)-0.8,(float)(-0.8),(float)(hit.game.panel.getWidth()/4.0f),(float)(hit.game.panel.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(!hit.game.holdingRight)
						hit.game.holdingLeft = true;
				}
				if(HitTest.contains((float)0.8,(float)(-0.8),(float)(hit.game.panel.getWidth()/4.0f),(float)(hit.game.panel.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(!hit.game.holdingLeft)
						hit.game.holdingRight = true;
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				hit.game.holdingLeft = false;
				hit.game.holdingRight = false;
				if(HitTest.contains((float)0.92,(float)0.73,(float)(hit.game.closeButton.getWidth()/2.0f),(float)(hit.game.closeButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(!hit.game.holdingLeft)
					{
						SoundManager.stopMusic();
						SoundManager.releaseSounds();
						SoundManager.state = 4;
						return true;
					}
				}

			}

			return true;
		}

		case 5:
		case 8:
		case 10:
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				if(HitTest.contains((float)-0.7,(float)0.3,(float)(hit.game.primaryButton.getWidth()/2.0f),(float)(hit.game.primaryButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.10))
				{
					hit.game.pressedPanel = 1;
					SoundManager.playClick(hit.game.activity);

				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP && hit.game.pressedPanel != 1)
			{

				if(HitTest.contains((float)0.9,(float)(-0.85),(float)(hit.game.backButton.getWidth()/2.0f),(float)(hit.game.backButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					SoundManager.playClick(hit.game.activity);
					if(SoundManager.state == 5 || SoundManager.state == 8 || SoundManager.state == 10)
					{
						SoundManager.state = 20;
					}
				}
			}
			return true;
		}
		case 6:
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				if(HitTest.contains((float)-0.5,(float)0.18,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 1;
					hit.game.pressedTarget = 2;
				}
				if(HitTest.contains((float)0.1,(float)0.18,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 2;
					hit.game.pressedTarget = 4;
				}
				if(HitTest.contains((float)-0.8,(float)0.58,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 3;
					hit.game.pressedTarget = 1;
				}
				if(HitTest.contains((float)-0.2,(float)0.58,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 4;
					hit.game.pressedTarget = 3;
				}
				if(HitTest.contains((float)0.4,(float)0.58,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 5;
					hit.game.pressedTarget = 5;
				}
				if(HitTest.contains((float)0.7,(float)0.18,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 6;
					hit.game.pressedTarget = 6;
				}
				if(HitTest.contains((float)0.9,(float)-0.85,(float)(hit.game.backButton.getWidth()/2.0f),(float)(hit.game.backButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1) && hit.game.inputEnabled)
				{
					hit.game.pressedButton = 1;
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				if(HitTest.contains((float)-0.5,(float)0.18,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(hit.game.inputEnabled)
					{
						Log.e("", "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
						SoundManager.playMusic(hit.game.activity);
						hit.game.level = 7;
						SoundManager.state = 16;
						SoundManager.stopMusic();
						hit.game.startRequested = 1;
					}
				}
				if(HitTest.contains((float)0.1,(float)0.18,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.score >= 19)
					{
						SoundManager.playMusic(hit.game.activity);
						hit.game.level = 19;
						SoundManager.state = 16;
						SoundManager.stopMusic();
						hit.game.startRequested = 1;
					}
					}
				}
				if(HitTest.contains((float)-0.8,(float)0.58,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(hit.game.inputEnabled)
					{
					SoundManager.playMusic(hit.game.activity);
					hit.game.level = 1;
					SoundManager.state = 16;
					SoundManager.stopMusic();
					hit.game.startRequested = 1;
					}
				}
				if(HitTest.contains((float)-0.2,(float)0.58,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.score >= 13)
					{
						SoundManager.playMusic(hit.game.activity);
						hit.game.level = 13;
						SoundManager.state = 16;
						SoundManager.stopMusic();
						hit.game.startRequested = 1;
					}
					}
				}
				if(HitTest.contains((float)0.4,(float)0.58,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.score >= 25)
					{
						SoundManager.playMusic(hit.game.activity);
						hit.game.level = 25;
						SoundManager.state = 16;
						SoundManager.stopMusic();
						hit.game.startRequested = 1;
					}
					}
				}
				if(HitTest.contains((float)0.7,(float)0.18,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.01))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.score >= 31)
					{
						SoundManager.playMusic(hit.game.activity);
						hit.game.level = 31;
						SoundManager.state = 16;
						SoundManager.stopMusic();
						hit.game.startRequested = 1;
					}
					}
				}
				if(HitTest.contains((float)0.9,(float)-0.85,(float)(hit.game.backButton.getWidth()/2.0f),(float)(hit.game.backButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.1))
				{
					if(hit.game.inputEnabled)
					{
					SoundManager.state = 1;
					SoundManager.stopMusic();
					}
				}
				break;
			}
			return true;
		}
		case 16:
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN && hit.game.pressedButton == 0)
			{
				if(HitTest.contains((float)-0.3,(float)0.03,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					hit.game.pressedButton = 2;
				}
				if(HitTest.contains((float)0.1,(float)0.03,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					hit.game.pressedButton = 4;
				}
				if(HitTest.contains((float)-0.5,(float)0.33,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					hit.game.pressedButton = 1;
				}
				if(HitTest.contains((float)-0.1,(float)0.33,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					hit.game.pressedButton = 3;
				}
				if(HitTest.contains((float)0.3,(float)0.33,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					hit.game.pressedButton = 5;
				}
				if(HitTest.contains((float)0.5,(float)0.03,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					hit.game.pressedButton = 6;
				}
				if(HitTest.contains((float)0.9,(float)-0.85,(float)(hit.game.backButton.getWidth()/2.0f),(float)(hit.game.backButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					SoundManager.state = 6;
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				hit.game.pressedButton = 0;
				// first level of the chosen group
				if(hit.game.pressedTarget == 1)
				{
					 hit.playBase = 1;
				}
				if(hit.game.pressedTarget == 2)
				{
					 hit.playBase = 7;
				}
				if(hit.game.pressedTarget == 3)
				{
					 hit.playBase = 13;
				}
				if(hit.game.pressedTarget == 4)
				{
					 hit.playBase = 19;
				}
				if(hit.game.pressedTarget == 5)
				{
					 hit.playBase = 25;
				}
				if(hit.game.pressedTarget == 6)
				{
					 hit.playBase = 31;
				}
				if(HitTest.contains((float)-0.3,(float)0.03,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.score >=  hit.playBase+1)
					{
						SoundManager.playMusic(hit.game.activity);
						hit.game.level =  hit.playBase+1;
						SoundManager.state = 9;
						hit.game.startRequested = 1;
						hit.game.refresh();
					}
					}
				}
				if(HitTest.contains((float)0.1,(float)0.03,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.score >=  hit.playBase+3)
					{
						SoundManager.playMusic(hit.game.activity);
						hit.game.level =  hit.playBase+3;
						SoundManager.state = 9;
						hit.game.startRequested = 1;
						hit.game.refresh();
					}
					}
				}
				if(HitTest.contains((float)-0.5,(float)0.33,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					{
						SoundManager.playMusic(hit.game.activity);
						hit.game.level =  hit.playBase;
						SoundManager.state = 9;
						hit.game.startRequested = 1;
						 hit.game.refresh();
					}
				}
				if(HitTest.contains((float)-0.1,(float)0.33,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled) {
					if(hit.game.score >=  hit.playBase+2)
					{
						SoundManager.playMusic(hit.game.activity);
						hit.game.level =  hit.playBase+2;
						SoundManager.state = 9;
						hit.game.startRequested = 1;
						hit.game.refresh();
					}
					}
				}

				if(HitTest.contains((float)0.3,(float)0.33,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					{
					if(hit.game.score >=  hit.playBase+4)
					{
						SoundManager.playMusic(hit.game.activity);
						hit.game.level =  hit.playBase+4;
						SoundManager.state = 9;
						hit.game.startRequested = 1;
						hit.game.refresh();
					}
					}
				}

				if(HitTest.contains((float)0.5,(float)0.03,(float)(hit.game.boardButton.getWidth()/2.0f),(float)(hit.game.boardButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{

					if(hit.game.inputEnabled)
					{
					if(hit.game.score >=  hit.playBase+5)
					{
						SoundManager.playMusic(hit.game.activity);
						hit.game.level =  hit.playBase+5;
						SoundManager.state = 9;
						hit.game.startRequested = 1;
						hit.game.refresh();
					}
					}
				}

				if(HitTest.contains((float)0.9,(float)-0.85,(float)(hit.game.backButton.getWidth()/2.0f),(float)(hit.game.backButton.getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
				{
					if(hit.game.inputEnabled)
					SoundManager.stopMusic();
				}
				break;
			}
			return true;
		}
		case 7:
		{
				hit.handleTouch(event);
			return true;
		}
		case 17:
		{
			hit.game.pressedButton = 0;
			hit.game.pressedButton = 0;
			if(HitTest.contains((float)0.9,(float)-0.85,(float)(hit.game.menuItems[0].getWidth()/2.0f),(float)(hit.game.menuItems[0].getHeight()/2.0f),HitTest.toWorldX(event.getX()),HitTest.toWorldY(event.getY()),(float)0.05))
			{
				hit.game.pressedButton = 1;
			}
			event.getAction();
			return true;
		}
		default:
			return true;
		}
		// reached after a release on the level selection screens
		hit.game.pressedButton = 0;
		return true;
	}

}
