package com.RenveRex.RunDashDash;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

// Starts the game as the host does, headless, with its save file in a test's folder, and plays
// frames with input set through the bb_input stand-in.
final class Harness{
	/**
	 * The folder of the latest boot; saved() reads the file from it.
	 */
	static Path g_dir;
	// bb_.bbMain() and p_OnCreate, before any update.
	static c_MyApp boot(Path t_dir){
		g_dir=t_dir;
		// bb_app.g_StatePath reads this property, so each test's saves stay in its own temporary
		// folder.
		System.setProperty("RunDashDash.save",t_dir.resolve("state.txt").toString());
		Arrays.fill(bb_input.g_keys,0);
		bb_input.g_ResetHits();
		Arrays.fill(bb_input.g_touches,0);
		for(int[] t_port : bb_input.g_joyButtons){
			Arrays.fill(t_port,0);
		}
		for(float[] t_port : bb_input.g_joySticks){
			Arrays.fill(t_port,0.0f);
		}
		// Parks the mouse outside the 640x480 screen.
		bb_input.g_mouseX=-100.0f;
		bb_input.g_mouseY=-100.0f;
		Arrays.fill(bb_audio.g_chanSound,null);
		bb_audio.g_StopMusic();
		bb_app.g_deviceWidth=640;
		bb_app.g_deviceHeight=480;
		bb_.bbMain();
		c_MyApp t_app=(c_MyApp)bb_app.g_app;
		t_app.p_OnCreate();
		return t_app;
	}
	// Boots and runs the loader through to the main menu.
	static c_MyApp start(Path t_dir){
		c_MyApp t_app=boot(t_dir);
		frames(t_app,20);
		return t_app;
	}
	// From the menu, starts a game of the selected type and lets its first layout settle.
	static c_MyApp play(Path t_dir){
		c_MyApp t_app=start(t_dir);
		press(t_app,13);
		frames(t_app,60);
		return t_app;
	}
	// Jumps from the bottom onto the floor above and runs until that landing has scored.
	static void scoreOnce(c_MyApp t_app){
		press(t_app,90);
		for(int t_i=0;t_i<200 && t_app.m_Score==0;t_i++){
			frames(t_app,1);
		}
	}
	// From the menu, moves the focus to the options cog, opens the panel and lets it slide in.
	static void openOptions(c_MyApp t_app){
		press(t_app,37);
		press(t_app,13);
		frames(t_app,35);
	}
	// In game, pauses, lets the menu slide in and chooses Quit Game.
	static void quitGame(c_MyApp t_app){
		press(t_app,27);
		frames(t_app,15);
		press(t_app,38);
		press(t_app,13);
	}
	static void frames(c_MyApp t_app,int t_n){
		for(int t_i=0;t_i<t_n;t_i++){
			t_app.p_OnUpdate();
			// Hits are cleared after each update, so a key set for one frame counts as a new hit
			// in one update only.
			bb_input.g_ResetHits();
			t_app.p_OnRender();
		}
	}
	// Holds a key for a frame, then releases it for one.
	static void press(c_MyApp t_app,int t_key){
		bb_input.g_SetKey(t_key,1);
		frames(t_app,1);
		bb_input.g_SetKey(t_key,0);
		frames(t_app,1);
	}
	// A tap of the mouse at a point of the 640x480 screen.
	static void tap(c_MyApp t_app,float t_x,float t_y){
		bb_input.g_mouseX=t_x;
		bb_input.g_mouseY=t_y;
		press(t_app,1);
	}
	// The saved string's "|" fields.
	static String[] saved() throws IOException{
		// The -1 limit keeps empty trailing fields, so the indexes match the game's field layout
		// even when the last fields are empty.
		return Files.readString(g_dir.resolve("state.txt")).split("\\|",-1);
	}
	// How many of the channels last played the given effect.
	static int played(String t_path){
		int t_n=0;
		for(c_Sound t_s : bb_audio.g_chanSound){
			if(t_s!=null && t_s.m_path.equals(t_path)){
				t_n++;
			}
		}
		return t_n;
	}
}
