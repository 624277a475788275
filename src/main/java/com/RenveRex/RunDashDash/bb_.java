/*
 * Holds the game's settings as static fields that the rest of the program and the tests read and
 * change, and bbMain, which only builds the c_MyApp. The host, like Harness, then takes the object
 * from bb_app.g_app and calls p_OnCreate and then the update and render calls.
 */
package com.RenveRex.RunDashDash;

// The game's own globals and its start, for a desktop build at the 640x480 design size.
class bb_{
	public static int g_rawscrw=640;
	public static int g_rawscrh=480;
	public static float g_jscrw=640.0f;
	public static float g_jscrh=480.0f;
	/**
	 * The pixels trimmed from each side of the device when the design is fitted to it; the tests
	 * set 64 for an Ouya, which fits a 1080-high screen at 952.
	 */
	public static float g_overscan=0.0f;
	public static int g_isOuya=0;
	public static int g_iCadeControls=0;
	public static int g_OnScreenControls=1;
	public static int g_AccelerometerControls=0;
	public static int g_HasMusicStream=1;
	public static int g_UseHDImages=0;
	public static int g_DebugMode=0;
	public static int g_FadeOutStyle=2;
	public static int g_J_On_Allow=1;
	public static int g_J_On_Able=0;
	public static int g_GameNum=1;
	// Name and description of game types 1..3, slowest first.
	public static String[] g_MenuSet=new String[]{"Jog","Slow and steady","Run","A faster pace","Dash","As fast as it gets"};
	// Ends in an empty entry, as a list split from text that ends in its separator; p_Menu wraps by length-1.
	public static String[] g_CreditText=new String[]{"Run Dash Dash","by RenveRex","Written in Monkey X","Thanks for playing!",""};
	public static int bbMain(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
