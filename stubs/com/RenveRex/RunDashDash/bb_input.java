// Stand-in for Monkey's mojo.input module: key, mouse, touch, joystick and tilt state that the
// host fills from its window and a test may fill directly. Key codes are Monkey's; the left mouse
// button is key 1.
package com.RenveRex.RunDashDash;

import java.util.ArrayDeque;
import java.util.Arrays;

class bb_input{
	static int[] g_keys=new int[512];
	static int[] g_hits=new int[512];
	static float g_mouseX;
	static float g_mouseY;
	// Touches 1..9; touch 0 is the mouse on a desktop.
	static int[] g_touches=new int[10];
	static float[] g_touchXs=new float[10];
	static float[] g_touchYs=new float[10];
	// No joystick or tilt sensor on a desktop: these stay 0 unless a test sets them.
	static int[][] g_joyButtons=new int[4][32];
	static int[][] g_joyHits=new int[4][32];
	static float[][] g_joySticks=new float[4][4];
	static float g_accelX;
	static float g_accelY;
	static boolean g_keyboardOn;
	static ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();
	// The host's and tests' feed: a key (or mouse button 1) going down or up, and a typed character.
	static void g_SetKey(int t_key,int t_down){
		if(t_key<0 || t_key>=g_keys.length){
			return;
		}
		if(t_down!=0 && g_keys[t_key]==0){
			g_hits[t_key]+=1;
		}
		g_keys[t_key]=t_down;
	}
	static void g_TypeChar(int t_char){
		if(g_keyboardOn){
			g_chars.add(t_char);
		}
	}
	// Called after each update: hits count presses since the previous update.
	static void g_ResetHits(){
		Arrays.fill(g_hits,0);
		for(int[] t_port : g_joyHits){
			Arrays.fill(t_port,0);
		}
	}
	public static int g_KeyDown(int t_key){
		return g_keys[t_key];
	}
	public static int g_KeyHit(int t_key){
		return g_hits[t_key];
	}
	public static float g_MouseX(){
		return g_mouseX;
	}
	public static float g_MouseY(){
		return g_mouseY;
	}
	public static int g_MouseDown(int t_button){
		return g_keys[1+t_button];
	}
	public static int g_MouseHit(int t_button){
		return g_hits[1+t_button];
	}
	public static int g_TouchDown(int t_index){
		return t_index==0 ? g_MouseDown(0) : g_touches[t_index];
	}
	public static float g_TouchX(int t_index){
		return t_index==0 ? g_mouseX : g_touchXs[t_index];
	}
	public static float g_TouchY(int t_index){
		return t_index==0 ? g_mouseY : g_touchYs[t_index];
	}
	public static int g_JoyDown(int t_button,int t_port){
		return g_joyButtons[t_port][t_button];
	}
	public static int g_JoyHit(int t_button,int t_port){
		return g_joyHits[t_port][t_button];
	}
	public static float g_JoyX(int t_stick,int t_port){
		return g_joySticks[t_port][t_stick*2];
	}
	public static float g_JoyY(int t_stick,int t_port){
		return g_joySticks[t_port][t_stick*2+1];
	}
	public static float g_AccelX(){
		return g_accelX;
	}
	public static float g_AccelY(){
		return g_accelY;
	}
	public static void g_EnableKeyboard(){
		g_keyboardOn=true;
	}
	public static void g_DisableKeyboard(){
		g_keyboardOn=false;
		g_chars.clear();
	}
	public static int g_GetChar(){
		Integer t_c=g_chars.poll();
		return t_c==null ? 0 : t_c;
	}
}
