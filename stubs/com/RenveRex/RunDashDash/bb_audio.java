// Stand-in for Monkey's mojo.audio module: the sound device makes no sound; it keeps each
// channel's and the music's state.
package com.RenveRex.RunDashDash;

class bb_audio{
	static c_Sound[] g_chanSound=new c_Sound[32];
	static float[] g_chanRate=new float[32];
	static float[] g_chanVolume=new float[32];
	static float[] g_chanPan=new float[32];
	static boolean[] g_chanPlaying=new boolean[32];
	static String g_musicPath="";
	static boolean g_musicPlaying;
	static boolean g_musicPaused;
	static float g_musicVolume=1.0f;
	// An effect in data/<path>, or null when there is none.
	public static c_Sound g_LoadSound(String t_path){
		return bb_audio.class.getResource("/data/"+t_path)==null ? null : new c_Sound(t_path);
	}
	/**
	 * The flags are ignored here, so flag 1, which loops the sound in Mojo, only marks the channel
	 * as playing.
	 */
	public static void g_PlaySound(c_Sound t_sound,int t_chan,int t_flags){
		g_chanSound[t_chan]=t_sound;
		g_chanRate[t_chan]=1.0f;
		g_chanVolume[t_chan]=1.0f;
		g_chanPan[t_chan]=0.0f;
		g_chanPlaying[t_chan]=true;
	}
	public static void g_StopChannel(int t_chan){
		g_chanPlaying[t_chan]=false;
	}
	public static void g_SetChannelRate(int t_chan,float t_rate){
		g_chanRate[t_chan]=t_rate;
	}
	public static void g_SetChannelVolume(int t_chan,float t_volume){
		g_chanVolume[t_chan]=t_volume;
	}
	public static void g_SetChannelPan(int t_chan,float t_pan){
		g_chanPan[t_chan]=t_pan;
	}
	public static void g_PlayMusic(String t_path,int t_flags){
		g_musicPath=t_path;
		g_musicPlaying=true;
		g_musicPaused=false;
	}
	public static void g_StopMusic(){
		g_musicPlaying=false;
		g_musicPaused=false;
	}
	public static void g_PauseMusic(){
		g_musicPaused=g_musicPlaying;
	}
	public static void g_ResumeMusic(){
		g_musicPaused=false;
	}
	public static void g_SetMusicVolume(float t_volume){
		g_musicVolume=t_volume;
	}
}
