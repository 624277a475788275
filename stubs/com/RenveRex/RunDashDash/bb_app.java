// Stand-in for Monkey's mojo.app module: device size, clock, update rate and the saved state file.
package com.RenveRex.RunDashDash;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class bb_app{
	// The running app (set by c_App.m_App_new), the device size the host keeps to its window, and
	// the update rate the host runs at.
	static c_App g_app;
	static int g_deviceWidth=640;
	static int g_deviceHeight=480;
	static int g_updateRate=60;
	static final long g_start=System.nanoTime();
	public static int g_DeviceWidth(){
		return g_deviceWidth;
	}
	public static int g_DeviceHeight(){
		return g_deviceHeight;
	}
	public static int g_Millisecs(){
		return (int)((System.nanoTime()-g_start)/1000000L);
	}
	public static void g_SetUpdateRate(int t_rate){
		g_updateRate=t_rate;
	}
	// The save file: the system property RunDashDash.save, else .RunDashDash.sav in the home folder.
	static Path g_StatePath(){
		return Paths.get(System.getProperty("RunDashDash.save",System.getProperty("user.home")+"/.RunDashDash.sav"));
	}
	public static String g_LoadState(){
		try{
			return new String(Files.readAllBytes(g_StatePath()),StandardCharsets.UTF_8);
		}catch(IOException e){
			return "";
		}
	}
	public static void g_SaveState(String t_state){
		try{
			Files.write(g_StatePath(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			bb_std_lang.print("SaveState failed: "+e.getMessage());
		}
	}
}
